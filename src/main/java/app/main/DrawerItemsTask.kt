/*
 * Launches as a block that sets the drawer menu's items to the given channel entries; the scope
 * argument is not used.
 */
package app.main

import app.data.entity.ChannelEntry
import kotlinx.coroutines.CoroutineScope

/** Fills the drawer with the playlist files, as a coroutine block for `launch`. */
class DrawerItemsTask(
    private val drawerMenu: DrawerMenu,
    private val list: List<ChannelEntry>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = drawerMenu.setItems(list)
}
