/*
 * Turns two comparison lambdas, a layout id and a bind lambda into a PagingDataAdapter.
 * ItemComparator wraps the lambdas as the DiffUtil callback the paging diff uses, and
 * onCreateViewHolder inflates the layout into a bare RowHolder. onBindViewHolder passes the paged
 * item straight to bind, so all row logic stays with the caller.
 */
package app.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A paging adapter for rows of one layout: each row is inflated from layoutId and filled by bind
 * with the item (null for a placeholder), the row view and the position.
 */
class PagingAdapter<T : Any>(
    areItemsTheSame: (T, T) -> Boolean,
    areContentsTheSame: (T, T) -> Boolean,
    @LayoutRes private val layoutId: Int,
    private val bind: (T?, View, Int) -> Unit
) : PagingDataAdapter<T, PagingAdapter.RowHolder>(ItemComparator(areItemsTheSame, areContentsTheSame)) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * the row gets its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        bind(getItem(position), holder.itemView, position)
    }

    private class ItemComparator<T : Any>(
        private val itemsTheSame: (T, T) -> Boolean,
        private val contentsTheSame: (T, T) -> Boolean
    ) : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = itemsTheSame(oldItem, newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = contentsTheSame(oldItem, newItem)
    }
}
