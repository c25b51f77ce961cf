/*
 * Implements both DiffUtil checks of the movie list as Kotlin two-argument functions, so Kotlin
 * can pass them where (XtreamMovie, XtreamMovie) -> Boolean is expected; the flag set at
 * construction picks which check invoke runs.
 */
package app.movies.ui;

import com.zalratec.iptv.xtream.data.model.XtreamMovie;

import kotlin.jvm.functions.Function2;

/**
 * The two movie comparisons of the movie list's PagingAdapter: the same row (same stored id) and
 * the same contents (every field equal).
 */
public final class MovieDiffCallback implements Function2<XtreamMovie, XtreamMovie, Boolean> {

  public static final MovieDiffCallback areItemsTheSame = new MovieDiffCallback(false);
  public static final MovieDiffCallback areContentsTheSame = new MovieDiffCallback(true);

  private final boolean compareContents;

  /**
   * Private, so the two shared instances above are the only ones that exist.
   */
  private MovieDiffCallback(boolean compareContents) {
    this.compareContents = compareContents;
  }

  @Override
  public Boolean invoke(XtreamMovie oldItem, XtreamMovie newItem) {
    if (compareContents) {
      return oldItem.equals(newItem);
    }
    return oldItem.getId() == newItem.getId();
  }
}
