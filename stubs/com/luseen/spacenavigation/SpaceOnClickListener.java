// Stand-in for com.luseen.spacenavigation.SpaceOnClickListener (SpaceNavigationView library, not served on Maven Central).
package com.luseen.spacenavigation;

/**
 * Receives the clicks of a {@link SpaceNavigationView}.
 */
public interface SpaceOnClickListener {

    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
