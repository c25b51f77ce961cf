/*
 * Registers an Xtream account and reports progress through the given LiveData scope. It emits a
 * loading state, points the repository's API at the base URL and fetches the account's user info
 * with the credentials. It then stores a new XtreamAccount built from that info through the DAO.
 * Success is emitted only when the insert returns a positive id.
 */
package app.addaccount.ui

import androidx.lifecycle.LiveDataScope
import com.zalratec.iptv.xtream.data.model.XtreamAccount
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountViewModel
import com.zalratec.iptv.download.DownloadState

//ADD NEW XTREAM ACCOUNT
suspend fun addNewAccount(
    rootScope: LiveDataScope<DownloadState>,
    viewModel: AddAccountViewModel,
    username: String,
    password: String,
    baseUrl: String,
    serverUrl: String
) {

    rootScope.emit(DownloadState.DownloadLoading(""))

    try {

        // setBaseUrl has to run before service is read, since a null service is turned into an
        // exception on the next line.
        viewModel.repository.api.setBaseUrl(baseUrl)
        val accountService = viewModel.repository.api.service
            ?: throw IllegalArgumentException("api null you must  call setBaseUrl() ")
        val xtreamAccountLogin = accountService.getAccount(username, password)

        val xtreamAccount = XtreamAccount(
            0,
            serverUrl,
            username,
            password,
            baseUrl,
            "",
            xtreamAccountLogin.user_info.status,
            xtreamAccountLogin.user_info.created_at,
            xtreamAccountLogin.user_info.exp_date
        )
        val accountId = viewModel.repository.dao.insertAccount(xtreamAccount)

        // A positive row id counts as stored; zero or a negative id is thrown, so the catch below
        // reports it like any other error.
        if (0L < accountId)
            rootScope.emit(DownloadState.DownloadSuccess("Account Added successfully"))
        else
            throw Exception("Filed to add Xtream Account")

    } catch (ex: Exception) {
        // Every exception raised above, from the network call, the insert or the two thrown here,
        // ends as a single failure state that carries the exception.
        rootScope.emit(DownloadState.DownloadFailure(ex))
    }

}
