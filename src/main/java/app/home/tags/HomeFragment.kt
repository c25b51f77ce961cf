/*
 * Displays paged home items from HomeViewModel in the inherited adapter, with a row of tag filters
 * above them, both driven by LiveData observed in initData. Item collections are submitted to the
 * adapter, and each load-state change chooses between the list and an empty message based on the
 * adapter's item count. On every tags emission the tag row is cleared and hidden, then rebuilt
 * with a fresh TagsAdapter whose clicks go to HomeTagFilter, and it is shown only when at least
 * one non-blank tag exists.
 */
package app.home.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.iptv.core.adapters.TagsAdapter
import com.zalratec.iptv.R
import com.zalratec.iptv.common.TagsView
import com.zalratec.iptv.ui.main.homefragment.HomeViewModel
import androidx.lifecycle.Observer
import app.util.invisible
import app.util.visible

class HomeFragment : BaseHomeFragment() {
    companion object {
        const val NO_INDEX = 0
    }

    /**
     * Scoped to this fragment and also handed to the base class through listPresenter.
     */
    private val viewModelLazy: HomeViewModel by viewModels()
    override fun onStart() {
        super.onStart()
    }

    override fun initData() {
        super.initData()

        viewModelLazy.homeItems.observe(viewLifecycleOwner, Observer {
            it?.let { collections ->
                adapter.submitData(viewLifecycleOwner.lifecycle, collections)
            }
        })

        // Runs on every load-state change, so a zero item count, including before the first page
        // arrives, shows the no-files message.
        adapter.addLoadStateListener {
            if (adapter.itemCount > 0) {
                showList()
            } else {
                showEmpty(getString(R.string.no_files_error_message), R.drawable.ic_baseline_tv_off_24)
            }
        }
        viewModelLazy.repository.dao.getTags().observe(viewLifecycleOwner, Observer { tagsResult ->
            val tagsView: TagsView = view?.findViewById(R.id.tags_view)!!
            // Reset before checking the result so stale tags disappear when the new emission is
            // null or holds no usable tags.
            tagsView.invisible()
            tagsView.adapter?.tags?.clear()
            tagsView.adapter?.notifyDataSetChanged()
            if (tagsResult != null) {
                val tags = tagsResult.tags
                if (tags == null || tags.isEmpty()) {
                    tagsView.invisible()
                    tagsView.adapter?.tags?.clear()
                    tagsView.adapter?.notifyDataSetChanged()
                } else {
                    // The first constructor argument keeps its default value
                    val tagsViewAdapter = TagsAdapter(
                        layoutId = R.layout.tag_item_layout,
                        textViewId = R.id.tag_text_view, listener = HomeTagFilter(this)
                    )
                    tagsView.setAdapter(tagsViewAdapter)

                    // Example: tags ["news", " ", null, "sports"] become ["All", "news",
                    // "sports"]; if only blanks or nulls remain, the row stays hidden.
                    val set: MutableList<String> = mutableListOf<String>()
                    val all = tags.filter { !it.isNullOrBlank() }.filterNotNull()
                    if (all.isNotEmpty()) {
                        set.add(0, "All")
                        set.addAll(all)
                        tagsView.setTags(set)
                        tagsView.visible()
                    }
                }
            }
        })
    }
    override val title: String
        get() = "Home"

    override val listPresenter: HomeViewModel
        get() = viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(hasOptionsMenu)
        return inflater.inflate(R.layout.fragment_with_tags, container, false)
    }

    override fun releaseResources() {

    }

}
