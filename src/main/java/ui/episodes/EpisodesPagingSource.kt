/*
 * Wraps the DAO's paging source for one season so an episodes list can be built from an
 * EpisodesViewModel. Every load, refresh key and jumping check is passed to the wrapped source
 * unchanged.
 */
package ui.episodes

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalratec.iptv.xtream.data.model.EpisodeItem
import com.zalratec.iptv.xtream.ui.episodes.EpisodesViewModel

/**
 * The stored episodes of one season. Pages come from the database's own source; invalidating
 * either source invalidates the other, so the Pager reloads after the episodes change.
 */
class EpisodesPagingSource(viewModel: EpisodesViewModel, seasonId: Int) : PagingSource<Int, EpisodeItem>() {

    /**
     * One DAO source is made per wrapper. After invalidation a Pager needs a new PagingSource, so
     * a new wrapper brings a new DAO source with it.
     */
    private val source: PagingSource<Int, EpisodeItem> = viewModel.repository.dao.getEpisodesPagingSource(seasonId)

    init {
        source.registerInvalidatedCallback { invalidate() }
        registerInvalidatedCallback { source.invalidate() }
    }

    override val jumpingSupported: Boolean
        get() = source.jumpingSupported

    override fun getRefreshKey(state: PagingState<Int, EpisodeItem>): Int? = source.getRefreshKey(state)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EpisodeItem> = source.load(params)
}
