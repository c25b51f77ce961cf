package app.ui.list

/** A list query: the search text, the sort key of a [BaseListFragment.SortOrder], and the group of the chosen tag (null: all). */
data class ChannelQuery(
    @JvmField val text: String = "",
    @JvmField val column: String? = BaseListFragment.SortOrder.DEFAULT.sortKey,
    @JvmField val group: String? = null
)
