package app.channel

import com.zalratec.iptv.data.entities.IpTvFile

/** The current playlist file. */
data class ChannelStatus(@JvmField val playlist: IpTvFile)
