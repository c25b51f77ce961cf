/*
 * Runs the shared add-account routine inside a liveData block, so the work runs in the view
 * model's scope and its DownloadState results reach the form's observer. No state is kept here:
 * each call builds a new LiveData and starts the work again.
 */
package com.zalratec.iptv.xtream.ui.addaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.xtream.repository.XtreamRepository
import com.zalratec.iptv.download.DownloadState

class AddAccountViewModel(val repository: XtreamRepository) : ViewModel() {

    /**
     * Logs in on the server and stores the account. The account is named after its server URL,
     * which is also the URL it is reached by.
     */
    fun addNewAccount(serverUrl: String, username: String, password: String): LiveData<DownloadState> =
        liveData {
            app.addaccount.ui.addNewAccount(this, this@AddAccountViewModel, username, password, serverUrl, serverUrl)
        }
}
