// Stand-in for com.luseen.spacenavigation.SpaceNavigationView (SpaceNavigationView library, not served on Maven Central).
package com.luseen.spacenavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar: one clickable view per {@link SpaceItem}, with a centre button in the middle.
 * The items before the middle go left of the centre button, the rest right of it. The selected
 * item is drawn in the accent colour, the others in grey.
 */
public class SpaceNavigationView extends LinearLayout {

    private static final int INACTIVE_COLOR = 0xFF757575;
    private static final int FALLBACK_ACTIVE_COLOR = 0xFF1565C0;
    private static final String CENTRE_LABEL = "+";

    /** The items, in the order they were added. */
    public final List<SpaceItem> spaceItems = new ArrayList<>();

    private final List<TextView> itemViews = new ArrayList<>();
    private final TextView centreButton;
    private final int activeColor;
    private int currentSelectedItem = 0;
    private SpaceOnClickListener spaceOnClickListener;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        activeColor = resolveAccentColor(context);
        // The library's centre button is a FloatingActionButton with an icon; here it is a
        // TextView labelled with CENTRE_LABEL.
        centreButton = new TextView(context);
        centreButton.setText(CENTRE_LABEL);
        centreButton.setContentDescription(CENTRE_LABEL);
        centreButton.setGravity(Gravity.CENTER);
        centreButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        centreButton.setTextColor(activeColor);
        centreButton.setClickable(true);
        centreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spaceOnClickListener != null) {
                    spaceOnClickListener.onCentreButtonClick();
                }
            }
        });
        rebuild();
    }

    private static int resolveAccentColor(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        try {
            return values.getColor(0, FALLBACK_ACTIVE_COLOR);
        } finally {
            values.recycle();
        }
    }

    public void addSpaceItem(SpaceItem spaceItem) {
        spaceItems.add(spaceItem);
        rebuild();
    }

    public void setSpaceOnClickListener(SpaceOnClickListener spaceOnClickListener) {
        this.spaceOnClickListener = spaceOnClickListener;
    }

    /** Paints the items; nothing saves a selection for this bar, so none is restored. */
    public void initWithSaveInstanceState(Bundle savedInstanceState) {
        paintItems();
    }

    public int getCurrentItem() {
        return currentSelectedItem;
    }

    /**
     * Updates the selection: selecting the current item again reports {@code onItemReselected};
     * selecting another one repaints the items and reports {@code onItemClick}. Indexes outside the
     * items clear the selection without a callback.
     */
    public void updateSpaceItems(int selectedIndex) {
        boolean isItem = selectedIndex >= 0 && selectedIndex < spaceItems.size();
        if (selectedIndex == currentSelectedItem) {
            if (isItem && spaceOnClickListener != null) {
                spaceOnClickListener.onItemReselected(selectedIndex, spaceItems.get(selectedIndex).getItemName());
            }
            return;
        }
        currentSelectedItem = selectedIndex;
        paintItems();
        if (isItem && spaceOnClickListener != null) {
            spaceOnClickListener.onItemClick(selectedIndex, spaceItems.get(selectedIndex).getItemName());
        }
    }

    private void rebuild() {
        removeAllViews();
        itemViews.clear();
        int centreAt = (spaceItems.size() + 1) / 2;
        for (int i = 0; i < spaceItems.size(); i++) {
            if (i == centreAt) {
                addView(centreButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            TextView itemView = buildItemView(i, spaceItems.get(i));
            itemViews.add(itemView);
            addView(itemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (centreAt >= spaceItems.size()) {
            addView(centreButton, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        paintItems();
    }

    private TextView buildItemView(final int index, SpaceItem item) {
        TextView itemView = new TextView(getContext());
        itemView.setText(item.getItemName());
        itemView.setContentDescription(item.getItemName());
        itemView.setGravity(Gravity.CENTER);
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, item.getItemIcon(), 0, 0);
        itemView.setClickable(true);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSpaceItems(index);
            }
        });
        return itemView;
    }

    private void paintItems() {
        for (int i = 0; i < itemViews.size(); i++) {
            TextView itemView = itemViews.get(i);
            boolean selected = i == currentSelectedItem;
            int color = selected ? activeColor : INACTIVE_COLOR;
            itemView.setSelected(selected);
            itemView.setTextColor(color);
            Drawable icon = itemView.getCompoundDrawables()[1];
            if (icon != null) {
                icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
