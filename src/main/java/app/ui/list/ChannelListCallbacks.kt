/*
 * The row actions that ChannelAdapter reports: a tap plays the channel, and a checkbox toggle sets
 * its favorite.
 */
package app.ui.list

import com.zalratec.iptv.data.entities.ChannelItem

interface ChannelListCallbacks {
    fun playChannel(channelItem: ChannelItem)
    fun setFavorite(channelItem: ChannelItem, value: Boolean)
}
