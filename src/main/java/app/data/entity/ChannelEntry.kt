package app.data.entity

import com.zalratec.iptv.data.entities.IpTvFile

/** A playlist file with the number of its channels. */
data class ChannelEntry(@JvmField val file: IpTvFile, @JvmField val channelCount: Int)
