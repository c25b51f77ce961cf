package app.ui.list

/** A list query: the search or tag text, and the sort key of a [BaseListFragment.SortOrder]. */
data class ChannelQuery(
    @JvmField val text: String = "",
    @JvmField val column: String? = BaseListFragment.SortOrder.DEFAULT.sortKey
)
