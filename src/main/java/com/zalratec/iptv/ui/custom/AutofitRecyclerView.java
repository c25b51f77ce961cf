/*
 * A RecyclerView whose grid column count follows its width. The constructor reads
 * android:columnWidth and installs a GridLayoutManager, and each onMeasure divides the measured
 * width by columnWidth to set the span count.
 */
package com.zalratec.iptv.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
    public int columnWidth = -1;
    public GridLayoutManager layoutManager;

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // Falls back to -1 when the attribute is missing, which onMeasure treats as one
            // column.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // Starts at one span until the first measure pass sets the real count.
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Fit as many columns of the configured width as the measured width allows
        if (columnWidth > 0) {
            // Integer division drops the remainder: 1080 px over 300 px columns gives 3 spans,
            // while a 200 px width gives 0, raised to 1.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        } else {
            layoutManager.setSpanCount(1);
        }
    }

    /**
     * Only stores the width; the span count changes at the next measure pass, which this setter
     * does not request.
     */
    public void setColumnWidth(int newColumnWidth) {
        columnWidth = newColumnWidth;
    }

}
