// Stand-in for com.luseen.spacenavigation.SpaceItem (SpaceNavigationView library, not served on Maven Central).
package com.luseen.spacenavigation;

/**
 * One item of a {@link SpaceNavigationView}: a name and a drawable resource id.
 */
public class SpaceItem {

    private final String itemName;
    private final int itemIcon;

    public SpaceItem(String itemName, int itemIcon) {
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemIcon() {
        return itemIcon;
    }
}
