package app.main;

/**
 * Holder passed to DrawerItemsTask; drawer is null until assigned.
 */
public final class DrawerMenu {
    public e.a.a.d drawer;
}
