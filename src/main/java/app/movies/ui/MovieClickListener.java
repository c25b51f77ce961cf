/*
 * Click handler for one movie row. It builds the stream URL from the fragment's server address and
 * credentials plus the movie's type, id and container extension, then asks the fragment to play it
 * with the movie's name.
 */
package app.movies.ui;

import android.view.View;

import app.ui.base.BaseListFragment;

import com.zalratec.iptv.xtream.data.model.XtreamMovie;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class MovieClickListener implements View.OnClickListener {

  public final MovieItemBinder binder;
  public final View itemView;
  public final XtreamMovie movie;

  @Override
  public final void onClick(final View view) {
    final BaseListFragment fragment = this.binder.fragment;
    final XtreamMovie movie = this.movie;
    int defaultIndex = MovieListFragment.defaultIndex;

    Objects.requireNonNull(fragment);

    // <server>/<type>/<username>/<password>/<id>.<extension>
    String path = movie.getStream_type() + "/" + fragment.getUsername() + "/" + fragment.getPassword() + "/" + movie.getStream_id() + "." + movie.getContainer_extension();
    String url = StringsKt.endsWith(fragment.getServerUrl(), "/", false) ? fragment.getServerUrl() + path : fragment.getServerUrl() + "/" + path;
    fragment.playStream(url, movie.getName());
  }

  public MovieClickListener(final MovieItemBinder binder, final View itemView, final XtreamMovie movie) {
    this.binder = binder;
    this.itemView = itemView;
    this.movie = movie;
  }
}
