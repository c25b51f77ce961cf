/*
 * Gives subclasses a shared list screen. onCreateView inflates the layout and onViewCreated calls
 * setupList. The subclass then wires its adapter through setupRecycler or setupRecyclerView and
 * switches between the list and message views with showList and showMessage. Views come through a
 * per-view cache that onDestroyView empties. Arguments are read on demand and fail fast when one
 * is absent, and the fragment also resolves the Hilt view model factory for its view models.
 */
package app.ui.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util.Coroutines
import com.zalratec.iptv.R
import com.zalratec.iptv.ui.custom.AutofitRecyclerView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base of the Xtream lists (movies of an account, episodes of a season): a recycler with an empty
 * message and a loading view (base_list_fragment). The credentials of the account the list belongs
 * to come with the arguments, under ARG_USERNAME, ARG_PASSWORD and ARG_URL.
 */
abstract class BaseListFragment : Fragment() {

    /**
     * Maps view ids to found views. The entries are valid only for the current view, hence the
     * clear in onDestroyView.
     */
    private val viewCache = HashMap<Int, View>()
    /**
     * The Hilt factory once it has been found. It stays null if none was found, so the lookup
     * repeats on the next read.
     */
    private var componentFactory: ViewModelProvider.Factory? = null

    /** The list's int argument (the account id of a movie list), stored under ARG_LIST. */
    val listArgument: Int by ArgumentDelegate(ARG_LIST)

    /**
     * Read from the arguments on every access. An absent value throws IllegalStateException
     * instead of yielding null.
     */
    val username: String
        get() = requireArgument(ARG_USERNAME)

    val password: String
        get() = requireArgument(ARG_PASSWORD)

    val serverUrl: String
        get() = requireArgument(ARG_URL)

    private val recyclerView: AutofitRecyclerView
        get() = findCachedViewById(R.id.base_recycler_view) as AutofitRecyclerView

    /** Builds the adapter and starts feeding it; runs each time the view is created. */
    abstract fun setupList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.base_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would be served views from the destroyed one.
        viewCache.clear()
    }

    /**
     * The view models come from the Hilt component of this fragment when its activity has one, so
     * the view model factories keyed in the app component build them.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            componentFactory?.let { return it }
            // Only a host that implements GeneratedComponentManager, such as an
            // XtreamBaseActivity, can provide the fragment component.
            if (host is GeneratedComponentManager<*>) {
                val component = FragmentComponentManager(this).generatedComponent()
                if (component is DefaultViewModelFactories.FragmentEntryPoint) {
                    component.fragmentViewModelFactory.firstOrNull()?.let {
                        componentFactory = it
                        return it
                    }
                }
            }
            return super.defaultViewModelProviderFactory
        }

    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    open fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * JvmOverloads gives Java callers a one-argument form that uses the default icon. The layout
     * must contain empty_content_txt and empty_content_icon, because a missing view makes the
     * casts throw.
     */
    @JvmOverloads
    fun showMessage(message: String, @DrawableRes icon: Int = R.drawable.ic_baseline_tv_off_24) {
        // Load states can still arrive after the view is gone.
        if (view == null) return
        (findCachedViewById(R.id.empty_content_txt) as TextView).text = message
        (findCachedViewById(R.id.empty_content_icon) as ImageView).setImageResource(icon)
        // After either showMessage or showList, exactly one of the message, loading and list views
        // is visible.
        Coroutines.show(findCachedViewById(R.id.empty_view))
        Coroutines.hide(findCachedViewById(R.id.loading_view))
        Coroutines.hide(recyclerView)
    }

    fun showList() {
        if (view == null) return
        Coroutines.show(recyclerView)
        Coroutines.hide(findCachedViewById(R.id.empty_view))
        Coroutines.hide(findCachedViewById(R.id.loading_view))
    }

    fun hideMessage() {
        showList()
    }

    /** A grid of columns columnWidth dp wide, or the given layout manager. */
    @JvmOverloads
    fun setupRecycler(adapter: RecyclerView.Adapter<*>, columnWidth: Int, layoutManager: RecyclerView.LayoutManager? = null) {
        val recycler = recyclerView
        // columnWidth is given in dp and converted here: 120 at density 2.0 becomes 240 px.
        recycler.columnWidth = Coroutines.dpToPx(columnWidth)
        // With no layout manager given, the recycler keeps the one it already has.
        if (layoutManager != null) recycler.setLayoutManager(layoutManager)
        recycler.adapter = adapter
    }

    fun setupRecyclerView(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager) {
        val recycler = recyclerView
        recycler.setLayoutManager(layoutManager)
        recycler.adapter = adapter
    }

    /** Plays a movie or an episode of this list's account. */
    fun playStream(url: String, title: String?) {
        Log.d(TAG, "playStream: $title $url")
        // The title only goes to the log. requireContext throws if the fragment is detached.
        StreamPlayer.play(requireContext(), url)
    }

    private fun requireArgument(key: String): String =
        requireArguments().getString(key) ?: throw IllegalStateException("$key argument missing")

    /** Reads an int argument stored under the given key. */
    private class ArgumentDelegate(private val key: String) : ReadOnlyProperty<Fragment, Int> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Int {
            val arguments = thisRef.requireArguments()
            // The check is needed because getInt returns 0 for a missing key, which would pass for
            // a real value.
            check(arguments.containsKey(key)) { "$key argument missing" }
            return arguments.getInt(key)
        }
    }

    companion object {
        const val TAG = "BaseListFragment"
        const val ARG_LIST = "listArgument"
        const val ARG_USERNAME = "username"
        const val ARG_PASSWORD = "password"
        const val ARG_URL = "url"
    }
}
