/*
 * Supplies the Pager with sources for one account's movies. Each call asks the view model's
 * repository DAO again, and the account id is fixed at construction.
 */
package app.ui.base

import androidx.paging.PagingSource
import com.zalratec.iptv.xtream.data.model.XtreamMovie
import com.zalratec.iptv.xtream.ui.base.XtreamFragmentViewModel

/**
 * The Pager's source factory for the movies of one account: each call gives a fresh source, as a
 * Pager asks for a new one after every invalidation.
 */
class MoviePagingSource(
    private val viewModel: XtreamFragmentViewModel,
    private val accountId: Int
) : () -> PagingSource<Int, XtreamMovie> {

    override fun invoke(): PagingSource<Int, XtreamMovie> =
        viewModel.repository.dao.getMoviesPagingSource(accountId)
}
