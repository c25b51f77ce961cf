/*
 * Routes drawer taps. The entry tagged add_file starts the files activity. An entry with a
 * non-negative identifier calls showProgress(true), then switches the current file to that
 * identifier inside a coroutine of the activity's view model.
 */
package app.main

import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.zalratec.iptv.ui.main.MainActivity
import com.zalratec.iptv.ui.obvonix.ObvoNixActivity
import kotlinx.coroutines.launch

/** The drawer's "add new file" entry opens the files screen; a file entry makes that file current. */
class MainDrawerClickListener(private val activity: MainActivity) : Drawer.OnDrawerItemClickListener {
    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*>): Boolean {
        if (drawerItem.tag == "add_file") {
            activity.startActivity(Intent(activity, ObvoNixActivity::class.java))
        } else if (drawerItem.identifier >= 0) {
            val viewModel = activity.viewModel
            activity.showProgress(true)
            // viewModelScope ties the switch to the view model, so clearing the view model cancels
            // a switch that is still running.
            viewModel.viewModelScope.launch { viewModel.setCurrentFile(drawerItem.identifier.toInt()) }
        }
        // Returning false leaves the event unconsumed, so the drawer library still does its own
        // handling of the tap.
        return false
    }
}
