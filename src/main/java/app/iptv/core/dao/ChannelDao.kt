/*
 * Declares the app's access to the channel store: LiveData for the current file, for the file list
 * with counts and for the current file's group titles; paging sources for channel and file
 * searches; and suspend writes. The six channel searches vary along two lines, all channels or
 * favorites only, and order by id, by name or by group. ChannelDaoImpl builds all six from one
 * query.
 */
package app.iptv.core.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import app.channel.ChannelStatus
import app.channel.ChannelTags
import app.data.entity.ChannelEntry
import com.zalratec.iptv.data.entities.ChannelItem
import com.zalratec.iptv.data.entities.IpTvFile

/**
 * The channels and files of the "channels" database. Search texts match anywhere in the column;
 * "%%" matches everything. Channel searches cover the current file only.
 */
interface ChannelDao {
    /**
     * Holds null when no file is current.
     */
    fun getStatus(): LiveData<ChannelStatus?>
    fun getCategories(): LiveData<List<ChannelEntry>>
    fun getTags(): LiveData<ChannelTags?>

    /** Name contains text and, unless group is null, the group is that group; by id. */
    fun search(text: String, group: String?): PagingSource<Int, ChannelItem>
    /** As [search], by name. */
    fun searchByName(text: String, group: String?): PagingSource<Int, ChannelItem>
    /** As [search], by group then name. */
    fun searchByGroup(text: String, group: String?): PagingSource<Int, ChannelItem>
    /**
     * These three match the three searches above but keep only channels marked favorite.
     */
    fun searchFavorites(text: String, group: String?): PagingSource<Int, ChannelItem>
    fun searchFavoritesByName(text: String, group: String?): PagingSource<Int, ChannelItem>
    fun searchFavoritesByGroup(text: String, group: String?): PagingSource<Int, ChannelItem>
    /** Files whose title contains text, newest first, with their channel counts. */
    fun searchFiles(text: String): PagingSource<Int, ChannelEntry>

    suspend fun insertFile(file: IpTvFile): Long
    suspend fun insertChannels(channels: List<ChannelItem>): List<Long>
    suspend fun updateChannel(channel: ChannelItem)
    /** Makes the file current and every other file not current. */
    suspend fun selectFile(id: Int)
    /** Deletes the file and its channels. */
    suspend fun deleteFile(id: Int)
}
