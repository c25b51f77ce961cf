/*
 * Rebuilds the drawer from channel files. An "add file" action and a divider come first, then one
 * entry per file with its title, added date and channel count. An entry is selected when its file
 * is current. Items are built on the caller's dispatcher and swapped into the drawer on the main
 * thread.
 */
package app.main

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.zalratec.iptv.R
import app.data.entity.ChannelEntry
import com.mikepenz.materialdrawer.holder.BadgeStyle
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DrawerMenu.setItems(list: List<ChannelEntry>) {
    val items = mutableListOf<com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<*>>()
    items.add(PrimaryDrawerItem().apply {
        withName(R.string.add_new_file)
        withIcon(FontAwesome.Icon.faw_file)
        withTag("add_file")
        isSelectable = false
        isSelected = false
    })
    items.add(DividerDrawerItem())
    list.forEach { ce ->
        items.add(PrimaryDrawerItem().apply {
            withName(ce.file.title)
            description = StringHolder("added on : ${ce.file.date}")
            isSelected = ce.file.isCurrent
            badge = StringHolder(ce.channelCount.toString())
            // Each file entry carries its file id as the item identifier.
            identifier = ce.file.id.toLong()
            badgeStyle = BadgeStyle(R.color.colorAccent, R.color.colorAccent)
        })
    }
    // Only the drawer swap runs on the main thread, while building the list stays on the caller's
    // context.
    withContext(Dispatchers.Main) {
        val drawer = this@setItems.drawer!!
        // Without a held item list, the adapter's items are cleared directly
        drawer.originalDrawerItems?.clear() ?: run {
            drawer.removeAllItems()
        }
        this@setItems.drawer!!.addItems(*items.toTypedArray())
    }
}
