/*
 * Opens a series screen from its intent: it reads the series id, name and server credentials, asks
 * SerieViewModel for the seasons and hands the resulting LiveData to SeasonsStateObserver, which
 * calls back into showLoading and showError. The credentials are read through three
 * IntentExtraDelegate read-only properties, each given the matching KProperty from
 * delegatedProperties. Each of those KProperty objects is named with an extra's key, the same
 * string the intent carries.
 */
package com.zalratec.iptv.xtream.ui.vallevo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.util.Coroutines;
import app.vallevo.ui.IntentExtraDelegate;
import app.vallevo.ui.SeasonsStateObserver;
import app.vallevo.ui.ValleVoBaseActivity;

import com.zalratec.iptv.R;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * A series: one "Season N" tab per season, each listing its episodes. The seasons and episodes of
 * a series not loaded yet are fetched from the server and stored first.
 *
 * <p>Intent extras: EXTRA_SERIE_ID (int, the Xtream series id), EXTRA_SERIE_NAME, EXTRA_URL (the
 * server), EXTRA_USERNAME and EXTRA_PASSWORD (Strings).
 */
public class ValleVoActivity extends ValleVoBaseActivity {

  /**
   * These keys are shared with whatever builds the intent; EXTRA_USERNAME, EXTRA_PASSWORD and
   * EXTRA_URL are also the names given to the delegated properties, so renaming one changes both.
   */
  public static final String EXTRA_SERIE_ID = "serieId";
  public static final String EXTRA_SERIE_NAME = "serieName";
  public static final String EXTRA_USERNAME = "username";
  public static final String EXTRA_PASSWORD = "password";
  public static final String EXTRA_URL = "url";

  /** The delegated extras, in the order SeasonsStateObserver reads them: username, password, url. */
  public static final KProperty[] delegatedProperties = new KProperty[] {
    Reflection.property1(new PropertyReference1Impl(ValleVoActivity.class, EXTRA_USERNAME, "getUsername()Ljava/lang/String;", 0)),
    Reflection.property1(new PropertyReference1Impl(ValleVoActivity.class, EXTRA_PASSWORD, "getPassword()Ljava/lang/String;", 0)),
    Reflection.property1(new PropertyReference1Impl(ValleVoActivity.class, EXTRA_URL, "getUrl()Ljava/lang/String;", 0))
  };

  public SharedPreferences preferences;

  /**
   * Three separate delegate instances, paired with delegatedProperties by position in onCreate: 0
   * username, 1 password, 2 url. Changing either order without the other pairs a delegate with the
   * wrong property.
   */
  public final ReadOnlyProperty<Activity, String> usernameDelegate = new IntentExtraDelegate();
  public final ReadOnlyProperty<Activity, String> passwordDelegate = new IntentExtraDelegate();
  public final ReadOnlyProperty<Activity, String> urlDelegate = new IntentExtraDelegate();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vallevo);
    // The title comes straight from EXTRA_SERIE_NAME; with no such extra it is null.
    setTitle(getSerieName());
    // hasExtra is checked because getIntExtra would turn a missing id into 0. Instead a missing id
    // stays null and reaches SerieViewModel as null. Example: an extra of 42 gives 42, no extra
    // gives null.
    Integer serieId = getIntent().hasExtra(EXTRA_SERIE_ID) ? getIntent().getIntExtra(EXTRA_SERIE_ID, 0) : null;
    String username = usernameDelegate.getValue(this, delegatedProperties[0]);
    String password = passwordDelegate.getValue(this, delegatedProperties[1]);
    String url = urlDelegate.getValue(this, delegatedProperties[2]);
    // After a rotation ViewModelProvider returns the same SerieViewModel, so getSeasons hands back
    // its kept LiveData and the fetch is not started again.
    SerieViewModel viewModel = new ViewModelProvider(this).get(SerieViewModel.class);
    viewModel.getSeasons(serieId, url, username, password).observe(this, new SeasonsStateObserver<>(this));
  }

  public String getSerieName() {
    return getIntent().getStringExtra(EXTRA_SERIE_NAME);
  }

  /**
   * true hides any earlier error and shows the spinner; false only hides the spinner and leaves
   * the error view as it is.
   */
  public void showLoading(boolean loading) {
    if (loading) {
      Coroutines.hide(findCachedViewById(R.id.seasonsError));
      Coroutines.show(findCachedViewById(R.id.seasonsLoading));
    } else {
      Coroutines.hide(findCachedViewById(R.id.seasonsLoading));
    }
  }

  public void showError(Exception error) {
    Log.e("ValleVoActivity", "showError: ", error);
    Coroutines.hide(findCachedViewById(R.id.seasonsLoading));
    TextView errorView = (TextView) findCachedViewById(R.id.seasonsError);
    // A null message falls back to toString, so the view shows at least the exception's class
    // name.
    errorView.setText(error.getMessage() != null ? error.getMessage() : error.toString());
    Coroutines.show(errorView);
  }
}
