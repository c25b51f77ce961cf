/*
 * Binds paged ChannelItems to rows whose layout follows viewMode, and forwards taps and favorite
 * toggles to the callbacks. The view type is the view mode itself, so RecyclerView keeps a
 * separate holder pool for each layout. ChannelDiff tells the paging diff which rows are the same
 * channel and whether they changed.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util.Coroutines
import com.zalratec.iptv.R
import com.zalratec.iptv.data.entities.ChannelItem

/** Channel rows in the layout of the view mode: 1 = list, 2 = tile, anything else = grid. */
class ChannelAdapter(private val callbacks: ChannelListCallbacks) :
    PagingDataAdapter<ChannelItem, ChannelAdapter.ChannelViewHolder>(ChannelDiff) {

    /**
     * Read when rows are laid out; rows already shown keep their layout until the adapter is
     * notified of a change.
     */
    var viewMode = 0

    override fun getItemViewType(position: Int) = viewMode

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val layout = when (viewType) {
            1 -> R.layout.channel_item_list
            2 -> R.layout.channel_item_tile
            else -> R.layout.channel_item_grid
        }
        return ChannelViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // Placeholders, which arrive as null items, are left unbound.
        val channel = getItem(position) ?: return
        holder.name.text = channel.channelName
        holder.group.text = channel.groupTitle
        Coroutines.loadImage(holder.logo, channel.logoURL)
        // The old listener is removed first. Otherwise setting isChecked on a recycled row would
        // fire the previous channel's listener and change that channel's favorite.
        holder.favorite.setOnCheckedChangeListener(null)
        holder.favorite.isChecked = channel.favorite
        holder.favorite.setOnCheckedChangeListener { _, checked -> callbacks.setFavorite(channel, checked) }
        holder.itemView.setOnClickListener { callbacks.playChannel(channel) }
    }

    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.channel_logo)
        val name: TextView = view.findViewById(R.id.channel_name)
        val group: TextView = view.findViewById(R.id.channel_group)
        val favorite: CheckBox = view.findViewById(R.id.channel_favorite)
    }

    object ChannelDiff : DiffUtil.ItemCallback<ChannelItem>() {
        /**
         * The same id means the same channel; equals then decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: ChannelItem, newItem: ChannelItem) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ChannelItem, newItem: ChannelItem) = oldItem == newItem
    }
}
