/*
 * Binds one inflated row per string in tags, using the layout and text view ids given at
 * construction; tags is public and mutable, so whoever changes it must notify the adapter.
 */
package app.iptv.core.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The tag strip's items; a tap calls [listener] with the tag and its index. */
class TagsAdapter(
    @JvmField val tags: MutableList<String> = mutableListOf(),
    private val layoutId: Int,
    private val textViewId: Int,
    private val listener: (String, Int) -> Unit
) : RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val tag = tags[position]
        // The !! throws if the inflated layout has no view with textViewId.
        holder.itemView.findViewById<TextView>(textViewId)!!.text = tag
        // The tag is captured at bind time, but the index is read at tap time and so reflects
        // moves since binding; it is RecyclerView.NO_POSITION (-1) when the holder has no adapter
        // position.
        holder.itemView.setOnClickListener { listener(tag, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = tags.size

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
