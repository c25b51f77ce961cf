package app.serie.data.local;

import com.zalratec.iptv.xtream.data.model.EpisodeItem;
import com.zalratec.iptv.xtream.data.model.XtreamAccount;
import com.zalratec.iptv.xtream.data.model.XtreamLiveStream;
import com.zalratec.iptv.xtream.data.model.XtreamMovie;
import com.zalratec.iptv.xtream.data.model.XtreamSeason;
import com.zalratec.iptv.xtream.data.model.XtreamSerie;

import g.a.e1;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method taking a Continuation is a Kotlin suspend function. The returned Object is either
 * the result or the suspension marker. Methods declared to throw Exception pass checked failures
 * to Java callers, who must handle them.
 */
public interface XtreamLocalDataSource {

    Object getAccount(int id, Continuation<? super XtreamAccount> continuation) throws Exception;

    Object insertAccount(XtreamAccount account, Continuation<? super Long> continuation);

    e1<Integer, EpisodeItem> getEpisodesPagingSource(int id);

    e1<Integer, XtreamAccount> getAccountsPagingSource();

    Object getEpisodeIds(int id, Continuation<? super List<Integer>> continuation) throws Exception;

    Object updateEpisode(EpisodeItem episode, Continuation<? super Unit> continuation);

    Object getLiveStreams(Integer categoryId, Continuation<? super List<XtreamLiveStream>> continuation) throws Exception;

    e1<Integer, XtreamMovie> getMoviesPagingSource(int id);

    Object getMoviesOfCategory(Integer categoryId, Continuation<? super List<XtreamMovie>> continuation) throws Exception;

    Object updateMovieFavorite(int id, boolean favorite, Continuation<? super Unit> continuation);

    Object isFavorite(int id, Continuation<? super Boolean> continuation) throws Exception;

    Object insertSeason(XtreamSeason season, Continuation<? super Long> continuation);

    /** Stores an account's movies (each with its accountId set), one new row each. */
    Object insertMovies(List<XtreamMovie> movies, Continuation<? super Unit> continuation);

    /**
     * Stores an account's series (each with its accountId set). The row id is the Xtream
     * series_id, which isFavorite/updateMovieFavorite take; a series already stored is kept
     * as it is, with its dataLoaded flag.
     */
    Object insertSeries(List<XtreamSerie> series, Continuation<? super Unit> continuation);
}
