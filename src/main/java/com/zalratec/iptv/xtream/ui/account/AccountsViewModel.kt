/*
 * Builds the accounts' paged LiveData once per view model from the repository's dao.
 */
package com.zalratec.iptv.xtream.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.xtream.repository.XtreamRepository
import com.zalratec.iptv.xtream.data.model.XtreamAccount

class AccountsViewModel(val repository: XtreamRepository) : ViewModel() {

    /** The stored accounts, ten to a page. */
    val accounts: LiveData<PagingData<XtreamAccount>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            // The factory runs again for each new PagingSource after invalidation, so it returns a
            // fresh source every time.
            repository.dao.getAccountsPagingSource()
        }.liveData.cachedIn(viewModelScope)
}
