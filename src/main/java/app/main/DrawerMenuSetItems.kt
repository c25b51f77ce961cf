package app.main

import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import com.zalratec.iptv.R
import app.data.model.ChannelEntry
import e.a.a.o.a
import e.a.a.o.e_2
import e.a.a.r.i_2
import e.a.a.r.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list is built on the caller's dispatcher; only the drawer changes run on Main.
 */
suspend fun DrawerMenu.setItems(list: List<ChannelEntry>) {
    val items = mutableListOf<e.a.a.r.m.a<*>>()
    // The add-file entry always comes first, then one entry per channel in list order.
    items.add(j_2().apply {
        D(R.string.add_new_file)
        C(FontAwesome.Icon.faw_file)
        A("add_file")
        e_4 = false
        d_3 = false
    })
    items.add(i_2())
    list.forEach { ce ->
        items.add(j_2().apply {
            E(ce.channel.name)
            t = e_2("added on : ${ce.channel.addedDate}")
            d_3 = ce.channel.enabled
            u = e_2(ce.count.toString())
            a_4 = ce.channel.id.toLong()
            v = a(R.color.colorAccent, R.color.colorAccent)
        })
    }
    withContext(Dispatchers.Main) {
        val drawer = this@setItems.drawer!!
        // Without a held item list, the adapter's items are cleared directly
        drawer.c?.clear() ?: run {
            val itemAdapter = drawer.e.F
            itemAdapter.f.f(itemAdapter.a_4?.u(itemAdapter.b) ?: 0)
        }
        // Each call replaces every drawer entry rather than merging.
        this@setItems.drawer!!.a(*items.toTypedArray())
    }
}
