/*
 * Binds one XtreamMovie to a row view for the paging adapter. It loads the cover image, sets a
 * title decoded from HTML, and installs a MovieClickListener. A null item leaves the row as it
 * was.
 */
package app.movies.ui;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.Coroutines;

import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.data.model.XtreamMovie;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MovieItemBinder extends Lambda implements Function3 {

  public final MovieListFragment fragment;

  public MovieItemBinder(final MovieListFragment fragment)  {
    super(3);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(final Object movieItem, final Object holderView, final Object position) {
    XtreamMovie movie  = (XtreamMovie)movieItem;
    View holder = (View)holderView;

    ((Number)position).intValue();
    Intrinsics.checkNotNullParameter(holder, "holder");
    XtreamMovie item = movie;
    if (item != null) {
      final ImageView findViewById = holder.findViewById(R.id.movieCover);
      Coroutines.loadImage(findViewById, item.getStream_icon());
      final TextView findViewById2 = holder.findViewById(R.id.movieTitle);
      String name = item.getName();
      String title = null;
      if (name != null) {
        Spanned spanned;
        // The flags overload of Html.fromHtml exists from API 24; older releases use the flagless
        // one. Either way entities such as "&amp;" become "&".
        if (Build.VERSION.SDK_INT >= 24) {
          spanned = Html.fromHtml(name, 0, null, null);
        } else {
          spanned = Html.fromHtml(name, null, null);
        }
        // Turn URL-encoded spaces back into plain spaces
        Pattern pattern = Pattern.compile("%20");
        // Runs on the decoded text, so "Big%20Fish" becomes "Big Fish"; a null name leaves the
        // title null, which clears the TextView.
        title = pattern.matcher(spanned).replaceAll(" ");
      }
      findViewById2.setText(title);
      // A fresh listener on each bind means a recycled row always clicks through to the movie it
      // currently shows.
      holder.setOnClickListener(new MovieClickListener(this, holder, item));
    }

    return kotlin.Unit.INSTANCE;
  }
}
