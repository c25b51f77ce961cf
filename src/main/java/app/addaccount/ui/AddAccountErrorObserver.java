/*
 * Reacts to login DownloadState updates. A failure restores the login controls and reports the
 * exception's message in a Snackbar and the log. A success toasts any String payload and closes
 * the AddAccountActivity. Any other state is ignored.
 */
package app.addaccount.ui;

import android.app.Activity;
import android.util.Log;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zalratec.iptv.download.DownloadState;
import app.util.Coroutines;

import com.google.android.material.snackbar.Snackbar;
import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class AddAccountErrorObserver<T> implements Observer {

public final AddAccountActivity activity;

public AddAccountErrorObserver(final AddAccountActivity activity) {
this.activity = activity;
}

@Override
public void onChanged(Object o) {
  // Unchecked cast: every value delivered to this observer must be a DownloadState, or a
  // ClassCastException is thrown.
  final DownloadState loginState = (DownloadState)o;
  if (loginState instanceof DownloadState.DownloadFailure) {
    AddAccountActivity activity = this.activity;
    Exception error = ((DownloadState.DownloadFailure)loginState).error;
    ProgressBar bar = (ProgressBar) activity.findCachedViewById(R.id.loginProgressBar);
    Coroutines.hide(bar);
    Button button = (Button) activity.findCachedViewById(R.id.loginButton);
    Coroutines.show(button);
    String message = error.getMessage();
    // The Snackbar is anchored on the login button, and a null exception message falls back to the
    // fixed text so make() never receives null.
    Snackbar.make(button, message == null ? "unknown error" : message, Snackbar.LENGTH_LONG).show();
    Log.e("AddAccountActivity", "showError: ", error);
  } else if (loginState instanceof DownloadState.DownloadSuccess) {
    Activity activity = this.activity;
    Object data = ((DownloadState.DownloadSuccess)loginState).data;
    // A non-String payload, including null, gives no toast, but the activity is still finished
    // below.
    String message = data instanceof String ? (String) data : null;
    Objects.requireNonNull(activity);
    if (message != null) {
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
    activity.finish();
  }
}
}
