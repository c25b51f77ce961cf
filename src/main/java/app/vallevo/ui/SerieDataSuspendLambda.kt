/*
 * Wraps the steps a LiveData builder runs to load a series' episodes. It first emits a loading
 * state. It reads a flag for the series from the local store; when that flag is false, it fetches
 * the series info, stores every season with its episodes, and then sets the flag. It then emits
 * the stored episode ids. The repository's api and dao are the only shared state, and setBaseUrl
 * must run before seriesApi is read.
 */
package app.vallevo.ui

import androidx.lifecycle.LiveDataScope
import com.zalratec.iptv.download.DownloadState
import com.zalratec.iptv.xtream.ui.vallevo.SerieViewModel

class SerieDataSuspendLambda(
    private val viewModel: SerieViewModel,
    private val serieId: Int?,
    private val baseUrl: String?,
    private val username: String?,
    private val password: String?,
) : suspend (LiveDataScope<DownloadState>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<DownloadState>) {
        with(scope) {
            emit(DownloadState.DownloadLoading(""))

            try {
                // A null flag or a null serieId throws here, so nothing is fetched, and the catch
                // below turns it into a failure state.
                val isExisting = viewModel.repository.dao.isFavorite(serieId!!) ?: throw Exception("Serie $serieId is not stored")
                if (!isExisting) {
                    val url = baseUrl!!
                    val user = username!!
                    val pass = password!!
                    viewModel.repository.api.setBaseUrl(url)
                    // seriesApi is read only after setBaseUrl; if it is still null, this throws
                    // IllegalArgumentException.
                    val api = viewModel.repository.api.seriesApi
                        ?: throw IllegalArgumentException("api null you must  call setBaseUrl() ")
                    val serieInfo = api.getSeriesInfo(
                        user,
                        pass,
                        serieId,
                        "get_series_info"
                    )
                    // Episodes are keyed by season number as text, so season_number 2 looks up
                    // "2"; seasons with no matching entry are skipped.
                    for ((key, value) in serieInfo.seasons.map { it.season_number to it }) {
                        serieInfo.episodes.get(key.toString())
                            ?.let { viewModel.repository.insertSeasons(value, it, serieId) }
                    }
                    // The flag is set only after every season is inserted, so an exception partway
                    // leaves it false and a later call fetches again.
                    viewModel.repository.dao.updateMovieFavorite(serieId, true)
                }

                // Zwróć pobrane epizody z bazy danych
                val ids = viewModel.repository.dao.getEpisodeIds(serieId)
                emit(DownloadState.DownloadSuccess(ids))

            } catch (e: Exception) {
                // Any exception, including the null checks above, ends the flow with a failure
                // state after the loading state.
                emit(DownloadState.DownloadFailure(e))
            }
        }
    }
}
