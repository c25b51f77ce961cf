/*
 * Shows one season's episodes as a paged list. The season id comes from the fragment arguments
 * through a property delegate, and it keys an EpisodesPagingSource behind a Pager with pages of
 * five. The paged stream is cached in the view model's scope, observed for the view's lifetime and
 * handed to a PagingAdapter that binds each EpisodeItem to a row. A load-state listener switches
 * between the list and an empty message. onDestroyView detaches the listener and drops the
 * adapter, so the next view builds a new one.
 */
package ui.episodes

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalratec.iptv.R
import com.zalratec.iptv.xtream.data.model.EpisodeItem
import com.zalratec.iptv.xtream.data.model.parsCreatedDate
import com.zalratec.iptv.xtream.ui.episodes.EpisodesViewModel
import kotlinx.android.synthetic.main.episode_item_layout.view.*
import app.paging.PagingAdapter
import app.ui.base.BaseListFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class EpisodesFragment : BaseListFragment(){

    private val viewModel: EpisodesViewModel by viewModels()
    /**
     * The value is read from the arguments under the key "seasonId", the property name. A missing
     * argument makes the Int cast throw.
     */
    private val seasonId: Int by SeasonIdArgumentDelegate.instance

    private var episodeAdapter : PagingAdapter<EpisodeItem>?  = null

        /**
         * The observer reads the adapter field on each emission, so it feeds whichever adapter the
         * current view owns and does nothing after that field is cleared.
         */
        private var episodesObserver: Observer<PagingData<EpisodeItem>>? =
            Observer { t ->
            episodeAdapter?.submitData(viewLifecycleOwner.lifecycle, t)
        }

        /**
         * This runs on every load-state change. Zero items at that moment shows the message, even
         * while the first page is still loading.
         */
        private var loadStateListener: ((CombinedLoadStates) -> Unit)? = {
        episodeAdapter?.let {
            if (it.itemCount > 0)
                showList()
            else
                showMessage("No episodes !")

        }
    }


    override fun setupList() {
        episodeAdapter = PagingAdapter(EpisodeDiffCallback.itemsComparator,
            EpisodeDiffCallback.contentsComparator, R.layout.episode_item_layout,
            {    episode: EpisodeItem?, view: View, _: Int->
                episode?.let {
                    view.episodeTitle.text = it.title
                    view.episodeDuration.text = it.info.duration
                    view.episodeNumber.text = it.episode_num.toString()
                    view.episodeDate.text = parsCreatedDate(it)
                // A tap opens the info dialog with this episode and the thumbnail's current
                // drawable.
                view.setOnClickListener{_:View->
                    QuickDialog.showEpisodeInfo(it,
                        view.episodeThumbnail.drawable, childFragmentManager)
                } }
            })

        setupRecyclerView(episodeAdapter!!,
            layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false))

        // This is paired with the removal in onDestroyView.
        loadStateListener?.let { episodeAdapter?.addLoadStateListener(it) }

        // Each new view observes a new pager. cachedIn ties
        // the paged stream to the view model's scope.
        episodesObserver?.let {
            // The factory is called whenever the Pager needs a fresh source, for example after
            // invalidation, and each source is built for the same season.
            Pager(
                config = PagingConfig(pageSize = 5),
                pagingSourceFactory = { EpisodesPagingSource(viewModel, seasonId) }
            ).liveData
                .cachedIn(viewModel.viewModelScope)
                .observe(viewLifecycleOwner, it)
        }

    }

    override fun onDestroyView() {
        loadStateListener?.let { episodeAdapter?.removeLoadStateListener(it) }
        // Clearing the field turns the observer and listener into no-ops once the view is gone.
        episodeAdapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    // DIFF CALLBACK FOR EPISODE
    private object EpisodeDiffCallback{

         /**
          * Rows are the same item when their dbid matches, and their contents are equal when the
          * objects are equal.
          */
         val itemsComparator : (EpisodeItem, EpisodeItem) -> Boolean = { oi,ni -> oi.dbid == ni.dbid }

        val contentsComparator : (EpisodeItem, EpisodeItem) -> Boolean =  {oi,ni-> oi == ni }

    }

    // SEASON ID DELEGATE FOR EASY GET ARGUMENTS
    private class SeasonIdArgumentDelegate private constructor(): ReadOnlyProperty<Fragment, Int>{
        companion object {
             /**
              * One shared instance serves every property, because the delegate keeps no state of
              * its own.
              */
             val instance = SeasonIdArgumentDelegate()
        }
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            return thisRef.arguments?.get(property.name) as Int
        }

    }
    companion object


}
