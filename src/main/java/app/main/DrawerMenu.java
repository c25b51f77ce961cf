/*
 * Holds the navigation drawer; its field is null until assigned, and DrawerItemsTask receives this
 * holder.
 */
package app.main;

public final class DrawerMenu {
    public com.mikepenz.materialdrawer.Drawer drawer;
}
