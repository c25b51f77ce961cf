/*
 * Shows tag strings in a horizontal RecyclerView that fills this FrameLayout. A TagsAdapter must
 * be given through setAdapter before setTags is called. setTags then replaces the adapter's tag
 * list and redraws it.
 */
package com.zalratec.iptv.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.iptv.core.adapters.TagsAdapter;

import java.util.List;

public final class TagsView extends FrameLayout {
	public TagsAdapter adapter;
	public RecyclerView recyclerView;
	
	public TagsView(final Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		recyclerView = new RecyclerView(context, null);
		recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
		addView(recyclerView);
	}
	
	public final void setTags(List<String> tags) {
		if (adapter == null) {
			throw new IllegalStateException("Must call setAdapter() first".toString());
		} else {
			// The adapter's own list is cleared and refilled rather than swapped out, so the
			// adapter keeps the same list object. If that list is null, the new tags are not
			// stored at all.
			if (adapter != null&&adapter.tags != null)
				if (adapter.tags != null) adapter.tags.clear();
			if (adapter != null&&adapter.tags != null)
				if (adapter.tags != null)
					adapter.tags.addAll(tags);
			// notify the adapter's observers that the data set changed
			if (adapter != null)
				adapter.notifyDataSetChanged();
		}
	}
	
	public final void setAdapter(TagsAdapter tagsAdapter) {
		adapter = tagsAdapter;
		if (recyclerView != null) {
			recyclerView.setAdapter(tagsAdapter);
		}
	}
}
