/*
 * Pairs the remote api with the local data source. insertSeasons stamps the series id on a season
 * and inserts it. It then passes the row id the dao returns to insertEpisodes, which stamps that
 * id on every episode and then writes each one.
 */
package app.xtream.repository

import android.util.Log
import app.serie.data.local.XtreamLocalDataSource
import com.zalratec.iptv.xtream.data.api.XtreamApi
import com.zalratec.iptv.xtream.data.model.EpisodeItem
import com.zalratec.iptv.xtream.data.model.XtreamSeason

class XtreamRepository(
    val api: XtreamApi,
    val dao: XtreamLocalDataSource
) {


    /**
     * The Long id is cut to Int by toInt(). Every episode is stamped before any is written.
     */
    suspend fun insertEpisodes(episodes: List<EpisodeItem>, seasonId: Long) {
        episodes.forEach {
            it.seasonId=seasonId.toInt()
        }
        episodes.forEach{
            dao.updateEpisode(it)
        }
    }

    suspend fun insertSeasons(
        season: XtreamSeason,
        episodes: List<EpisodeItem>,
        serieId: Int
    ) {
        season.serieId=serieId
        // The id returned by the dao, not one from the season object, becomes each episode's
        // seasonId.
        val seasonId=dao.insertSeason(season)
        insertEpisodes(episodes,seasonId)

        Log.d("XtreamRepository", "insertSeasons: season id = $seasonId, serie id =$serieId , episodes size=${episodes.size} ")

    }
}
