/*
 * Keeps one LiveData for a series' seasons, built from SerieDataSuspendLambda with the series id
 * and the server credentials the activity passes in. Because the field is filled on the first
 * call, the arguments of any later call are ignored.
 */
package com.zalratec.iptv.xtream.ui.vallevo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.vallevo.ui.SerieDataSuspendLambda
import app.xtream.repository.XtreamRepository
import com.zalratec.iptv.download.DownloadState

class SerieViewModel(val repository: XtreamRepository) : ViewModel() {

    private var seasons: LiveData<DownloadState>? = null

    /**
     * The season ids of a series: fetched and stored first when the series is not loaded yet.
     * The work runs once per view model; later calls return the same LiveData.
     */
    fun getSeasons(serieId: Int?, baseUrl: String?, username: String?, password: String?): LiveData<DownloadState> =
        seasons ?: liveData(block = SerieDataSuspendLambda(this, serieId, baseUrl, username, password))
            .also { seasons = it }
}
