/*
 * Shows one account by observing the view model's LiveData for the id from the intent; every
 * emission runs showAccount, which fills the text views, adds the movie list fragment once and
 * observes loadContent through renderContentState. Those states only switch the progress view and
 * report a failure in a snackbar.
 */
package com.zalratec.iptv.xtream.ui.accountdetials;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityBase;
import app.movies.ui.MovieListFragment;
import app.ui.base.BaseListFragment;
import app.ui.base.XtreamBaseActivity;
import app.util.Coroutines;

import com.google.android.material.snackbar.Snackbar;
import com.zalratec.iptv.R;
import com.zalratec.iptv.download.DownloadState;
import com.zalratec.iptv.xtream.data.model.XtreamAccount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One Xtream account: its name, user, status and expiry, and its movies. The movies and series of
 * an account not loaded yet are fetched from its server and stored once.
 */
public class AccountDetails extends XtreamBaseActivity {

  /** The int id of the stored account to show. */
  public static final String EXTRA_ACCOUNT_ID = "accountId";

  public SharedPreferences preferences;

  private AccountsDetailsViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((ActivityBase) generatedComponent()).injectAccountDetails(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_account_details);
    viewModel = new ViewModelProvider(this).get(AccountsDetailsViewModel.class);
    // -1 when the extra is missing; a null account from the view model leads to the not-found
    // text.
    int accountId = getIntent().getIntExtra(EXTRA_ACCOUNT_ID, -1);
    viewModel.getAccount(accountId).observe(this, this::showAccount);
  }

  private void showAccount(XtreamAccount account) {
    TextView name = (TextView) findCachedViewById(R.id.account_details_name);
    if (account == null) {
      name.setText("Account not found");
      return;
    }
    name.setText(account.getName());
    ((TextView) findCachedViewById(R.id.account_details_user)).setText(account.getUsername());
    ((TextView) findCachedViewById(R.id.account_details_status)).setText(account.getStatus());
    ((TextView) findCachedViewById(R.id.account_details_expiry)).setText(formatDate(account.getExp_date()));

    // The check keeps a single movie fragment: a later emission, or a fragment the manager
    // restored after recreation, is not replaced.
    if (getSupportFragmentManager().findFragmentById(R.id.movies_container) == null) {
      Bundle arguments = new Bundle();
      // The account's id, credentials and server URL go to the fragment as its arguments.
      arguments.putInt(BaseListFragment.ARG_LIST, account.getId());
      arguments.putString(BaseListFragment.ARG_USERNAME, account.getUsername());
      arguments.putString(BaseListFragment.ARG_PASSWORD, account.getPassword());
      arguments.putString(BaseListFragment.ARG_URL, account.getUrl());
      MovieListFragment movies = new MovieListFragment();
      movies.setArguments(arguments);
      getSupportFragmentManager().beginTransaction().replace(R.id.movies_container, movies).commit();
    }
    viewModel.loadContent(account).observe(this, this::renderContentState);
  }

  private void renderContentState(DownloadState state) {
    // Only the loading state shows the progress; success and failure both hide it, and only
    // failure adds a message.
    if (state instanceof DownloadState.DownloadLoading) {
      Coroutines.show(findCachedViewById(R.id.account_details_progress));
    } else {
      Coroutines.hide(findCachedViewById(R.id.account_details_progress));
    }
    if (state instanceof DownloadState.DownloadFailure) {
      Exception error = ((DownloadState.DownloadFailure) state).error;
      // Throwable.toString falls back to the class name when there is no message, so the snackbar
      // never gets a null text.
      String message = error.getMessage() != null ? error.getMessage() : error.toString();
      Snackbar.make(findCachedViewById(R.id.movies_container), message, Snackbar.LENGTH_LONG).show();
    }
  }

  /** Xtream dates are Unix seconds; anything else (or nothing) is shown as sent. */
  private static String formatDate(String seconds) {
    // The trimmed text must be all digits: " 42 " becomes 42 seconds, that is 42000 ms, while "-5"
    // or null come back unchanged.
    if (seconds == null || !seconds.trim().matches("\\d+")) {
      return seconds;
    }
    long millis = Long.parseLong(seconds.trim()) * 1000L;
    return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(millis));
  }
}
