/*
 * Wraps a Retrofit client for an Xtream server's player_api.php. setBaseUrl builds one Retrofit
 * instance with a Gson converter and creates both service interfaces from it; calling it again
 * replaces both, and before the first call both are null, so callers must check them.
 */
package com.zalratec.iptv.xtream.data.api

import com.zalratec.iptv.xtream.data.model.AccountResponse
import com.zalratec.iptv.xtream.data.model.SerieInfoResponse
import com.zalratec.iptv.xtream.data.model.XtreamMovie
import com.zalratec.iptv.xtream.data.model.XtreamSerie
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Xtream server's player API. Both services stay null until setBaseUrl has been called with
 * the server to talk to.
 */
class XtreamApi {

    var service: XtreamService? = null
        private set

    var seriesApi: SeriesApi? = null
        private set

    /**
     * Points both services at the server. A URL without a trailing slash gets one, so
     * "http://host:8080" and "http://host:8080/" reach the same player_api.php.
     */
    fun setBaseUrl(url: String) {
        // Retrofit rejects a base URL that does not end in a slash, so one is appended when
        // missing.
        val baseUrl = if (url.endsWith("/")) url else "$url/"
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        service = retrofit.create(XtreamService::class.java)
        seriesApi = retrofit.create(SeriesApi::class.java)
    }
}

interface XtreamService {

    /** Login: the answer carries user_info (auth 1 when the credentials are accepted) and server_info. */
    @GET("player_api.php")
    suspend fun getAccount(
        @Query("username") username: String,
        @Query("password") password: String
    ): AccountResponse

    /**
     * The action stays in the path while username and password are appended as further query
     * parameters.
     */
    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XtreamMovie>

    @GET("player_api.php?action=get_series")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String
    ): List<XtreamSerie>
}

interface SeriesApi {

    /**
     * Here the caller passes the action along with series_id, unlike the fixed actions of
     * XtreamService.
     */
    @GET("player_api.php")
    suspend fun getSeriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("series_id") serieId: Int,
        @Query("action") action: String
    ): SerieInfoResponse
}
