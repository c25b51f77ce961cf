/*
 * Collects the three login fields, swaps the login button for a progress bar and hands the values
 * to AddAccountViewModel. The LiveData it returns is observed by AddAccountErrorObserver, which
 * reacts to the outcome. The view model comes from ViewModelProvider, so it is the same instance
 * after a rotation.
 */
package com.zalratec.iptv.xtream.ui.addaccount;

import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.addaccount.ui.AddAccountErrorObserver;
import app.addaccount.ui.BaseAddAccountActivity;
import app.util.Coroutines;

import com.zalratec.iptv.R;

/**
 * The login form of a new Xtream account: server URL, username and password. The account is
 * stored when the server accepts the login, and the screen closes.
 */
public class AddAccountActivity extends BaseAddAccountActivity {

  private AddAccountViewModel viewModel;

  @Override
  public void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_add_account);
    viewModel = new ViewModelProvider(this).get(AddAccountViewModel.class);
    findCachedViewById(R.id.loginButton).setOnClickListener(view -> login());
  }

  private void login() {
    String serverUrl = textOf(R.id.serverUrlInput);
    String username = textOf(R.id.usernameInput);
    String password = textOf(R.id.passwordInput);
    // The button comes back when the login fails (AddAccountErrorObserver).
    Coroutines.hide(findCachedViewById(R.id.loginButton));
    Coroutines.show(findCachedViewById(R.id.loginProgressBar));
    viewModel.addNewAccount(serverUrl, username, password)
        .observe(this, new AddAccountErrorObserver<>(this));
  }

  private String textOf(int inputId) {
    // Input is trimmed, so surrounding spaces never reach the login; a field left blank passes an
    // empty string.
    return ((EditText) findCachedViewById(inputId)).getText().toString().trim();
  }
}
