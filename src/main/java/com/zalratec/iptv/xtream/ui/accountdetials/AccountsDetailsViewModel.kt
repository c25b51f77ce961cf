/*
 * Reads one stored account and makes sure that account's movies and series are in the database,
 * reporting progress to the screen as DownloadState values. Each of the two LiveData is built on
 * its first call and kept in a field, so a view model kept across a rotation hands back the
 * running or finished work instead of starting it again. loadContent is the only caller of
 * fetchContent, which points the repository's API at the account's server, downloads both lists,
 * stores them and then stores the account with its loaded flag set.
 */
package com.zalratec.iptv.xtream.ui.accountdetials

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.xtream.repository.XtreamRepository
import com.zalratec.iptv.download.DownloadState
import com.zalratec.iptv.xtream.data.model.XtreamAccount

class AccountsDetailsViewModel(val repository: XtreamRepository) : ViewModel() {

    /**
     * Filled by the first getAccount call; later calls get this LiveData back whatever id they
     * pass.
     */
    private var account: LiveData<XtreamAccount?>? = null
    private var content: LiveData<DownloadState>? = null

    /** The stored account, or null when no account has that id. Read once per view model. */
    fun getAccount(accountId: Int): LiveData<XtreamAccount?> =
        account ?: liveData<XtreamAccount?> { emit(repository.dao.getAccount(accountId)) }
            .also { account = it }

    /**
     * Makes sure the account's movies and series are stored. An account not loaded yet gets them
     * from its server, and is then marked loaded, so they are fetched once. Success carries the
     * account.
     */
    fun loadContent(target: XtreamAccount): LiveData<DownloadState> =
        content ?: liveData<DownloadState> {
            emit(DownloadState.DownloadLoading("Loading ${target.name}..."))
            try {
                if (!target.isDataLoaded) fetchContent(target)
                emit(DownloadState.DownloadSuccess(target))
            } catch (e: Exception) {
                // Any exception, including the null service in fetchContent, ends as a Failure
                // carrying it; nothing is rethrown.
                emit(DownloadState.DownloadFailure(e))
            }
        }.also { content = it }

    private suspend fun fetchContent(target: XtreamAccount) {
        repository.api.setBaseUrl(target.url)
        val service = repository.api.service
            ?: throw IllegalArgumentException("api null you must  call setBaseUrl() ")
        // Both lists are fetched before anything is stored, so a server failure stores nothing.
        val movies = service.getVodStreams(target.username, target.password)
        movies.forEach { it.accountId = target.id }
        // insertSeries keeps each series under its Xtream series id, the id the series screen looks it up by.
        val series = service.getSeries(target.username, target.password)
            .map { it.copy(accountId = target.id) }
        repository.dao.insertMovies(movies)
        repository.dao.insertSeries(series)
        // Marked last, so a failure midway leaves the account unmarked and the next visit fetches again.
        target.isDataLoaded = true
        repository.dao.insertAccount(target)
    }
}
