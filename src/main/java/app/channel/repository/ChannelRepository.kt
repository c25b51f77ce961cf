/*
 * Runs ChannelDao writes from coroutines: each method moves to Dispatchers.IO and makes one DAO
 * call, and updateFile reuses selectFile so importing and choosing a file end the same way.
 */
package app.channel.repository

import app.iptv.core.dao.ChannelDao
import com.zalratec.iptv.data.entities.ChannelItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** The channels and playlist files; writes run on Dispatchers.IO. */
class ChannelRepository(@JvmField val dao: ChannelDao) {

    suspend fun updateChannel(channel: ChannelItem) = withContext(Dispatchers.IO) {
        dao.updateChannel(channel)
    }

    /** Makes the file current after waiting [delayMillis] (the drawer closes first). */
    suspend fun selectFile(id: Int, delayMillis: Long) = withContext(Dispatchers.IO) {
        // delay suspends without holding the IO thread and is cancellable, so a caller cancelled
        // during the wait never reaches dao.selectFile.
        delay(delayMillis)
        dao.selectFile(id)
    }

    /** Makes a newly imported file current after waiting [delayMillis]. */
    suspend fun updateFile(id: Int, delayMillis: Long) = selectFile(id, delayMillis)

    suspend fun deleteFile(id: Int) = withContext(Dispatchers.IO) {
        dao.deleteFile(id)
    }
}
