/*
 * Each change copies the current query with one field replaced and sets it on the query LiveData,
 * so the other fields survive. After search("news") and then setFilter("Sports"), both text and
 * group are set.
 */
package app.ui.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The list presenter: holds the query that search, sort and tag filter change. */
open class ChannelListBase : ViewModel() {
    @JvmField
    val query = MutableLiveData(ChannelQuery())

    private val current: ChannelQuery
        get() = query.value ?: ChannelQuery()

    fun search(text: String?) {
        query.value = current.copy(text = text ?: "")
    }

    fun sortBy(order: BaseListFragment.SortOrder) {
        query.value = current.copy(column = order.sortKey)
    }

    /** Shows only the channels of [tag]'s group; a blank tag shows all groups. */
    fun setFilter(tag: String) {
        query.value = current.copy(group = tag.ifBlank { null })
    }
}
