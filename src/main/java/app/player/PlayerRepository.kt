package app.player

import app.iptv.core.dao.ChannelDao
import app.serie.data.local.XtreamLocalDataSource

/** The player's data: the playlist channels and the Xtream store. */
class PlayerRepository(
    val dao: ChannelDao,
    val xtreamDao: XtreamLocalDataSource
)
