/*
 * Gives list screens a shared layout and moves the screen between its list, empty and loading
 * views. It also sends search text, sort choices and view-mode choices from the options menu to
 * the subclass's listPresenter. onCreateView turns on the options menu and inflates the layout,
 * onActivityCreated then calls initData, and onDestroyView calls releaseResources. Subclasses must
 * supply listPresenter and initData, and may override title, releaseResources and applyViewMode.
 */
package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import app.util.Coroutines
import com.zalratec.iptv.R
import com.zalratec.iptv.ui.custom.AutofitRecyclerView

abstract class BaseListFragment : Fragment() {

    val hasOptionsMenu = true

    /**
     * Each sort choice carries a sortKey string, and onOptionsItemSelected passes the matching
     * constant to listPresenter.sortBy.
     */
    enum class SortOrder(val sortKey: String) { DEFAULT("ch.id"), NAME("ch.channelName"), GROUP("ch.groupTitle") }

    /**
     * Uses view!!, so reading this before onCreateView has returned a view, or after the view is
     * destroyed, throws a NullPointerException.
     */
    val recyclerView: AutofitRecyclerView
        get() = view!!.findViewById(R.id.base_recycler_view)

    abstract val listPresenter: ChannelListBase

    open val title: String
        get() = "Base Fragment"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    /**
     * Puts the error text and icon resource into the empty view's children, shows that view, and
     * hides both the loading view and the list.
     */
    fun showEmpty(error: String, icon: Int) {
        val holder = view!!.findViewById<View>(R.id.empty_view)
        Coroutines.show(holder)

        (holder.findViewById<View>(R.id.empty_content_txt) as TextView).text = error
        (holder.findViewById<View>(R.id.empty_content_icon) as ImageView).setImageResource(icon)

        Coroutines.hide(view!!.findViewById(R.id.loading_view))
        Coroutines.hide(recyclerView)

    }

    fun showList() {
        Coroutines.show(recyclerView)
        Coroutines.hide(view!!.findViewById(R.id.empty_view))
        Coroutines.hide(view!!.findViewById(R.id.loading_view))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must be called so the fragment's onCreateOptionsMenu and onOptionsItemSelected take part
        // in the host's menu.
        setHasOptionsMenu(hasOptionsMenu)
        return inflater.inflate(R.layout.base_list_fragment, container, false)
    }

    abstract fun initData()

    open fun releaseResources() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView, so subclasses free their resources once the view
        // teardown has started.
        releaseResources()
    }

    open fun applyViewMode(viewMode: Int) {
        // Mode 0 gives dpToPx(100), mode 2 gives dpToPx(150), and mode 1 or any other value gives
        // dpToPx(0).
        val columnWidth = Coroutines.dpToPx(when (viewMode) {
            0    -> 100
            1    -> 0 //list view mode
            2    -> 150
            else -> 0
        })
        recyclerView.columnWidth = columnWidth
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
        val viewSearch = menu.findItem(R.id.app_bar_search)
        val searchView = viewSearch.actionView as SearchView
        // Both submitting and every text change call search, so a search runs on each keystroke.
        // Returning false leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                listPresenter.search(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                listPresenter.search(newText)
                return false
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unknown items return false at once without being checked. Matched items are marked
        // checked, but the method still returns false.
        when (item.itemId) {
            R.id.action_view_grid    -> applyViewMode(0)
            R.id.action_view_list    -> applyViewMode(1)
            R.id.action_view_tile    -> applyViewMode(2)
            R.id.order_by_category   -> listPresenter.sortBy(SortOrder.GROUP)
            R.id.order_by_default    -> listPresenter.sortBy(SortOrder.DEFAULT)
            R.id.order_by_name       -> listPresenter.sortBy(SortOrder.NAME)
            else                     -> return false
        }
        item.isChecked = true
        return false
    }

}
