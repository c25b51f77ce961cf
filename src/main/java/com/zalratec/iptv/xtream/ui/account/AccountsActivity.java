/*
 * Lists stored accounts with a generic PagingAdapter configured by lambdas: two diff checks, a row
 * layout and a binder that calls bindAccount. The view model's accounts LiveData feeds submitData,
 * and a load-state listener toggles the empty view. Taps start AccountDetails with the account id;
 * the button starts AddAccountActivity.
 */
package com.zalratec.iptv.xtream.ui.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LoadState;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ActivityBase;
import app.paging.PagingAdapter;
import app.ui.base.XtreamBaseActivity;

import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.data.model.XtreamAccount;
import com.zalratec.iptv.xtream.ui.accountdetials.AccountDetails;
import com.zalratec.iptv.xtream.ui.addaccount.AddAccountActivity;

import kotlin.Unit;

/** The stored Xtream accounts, paged. A tap opens the account; the button adds one. */
public class AccountsActivity extends XtreamBaseActivity {

  public SharedPreferences preferences;

  private PagingAdapter<XtreamAccount> adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((ActivityBase) generatedComponent()).injectAccounts(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_accounts);

    // The first lambda decides whether two rows are the same account, by id; the second whether
    // the shown content changed, by equals.
    adapter = new PagingAdapter<XtreamAccount>(
        (oldItem, newItem) -> oldItem.getId() == newItem.getId(),
        (oldItem, newItem) -> oldItem.equals(newItem),
        R.layout.account_item_layout,
        (account, row, position) -> {
          bindAccount(account, row);
          return Unit.INSTANCE;
        });
    RecyclerView recycler = (RecyclerView) findCachedViewById(R.id.accounts_recycler);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    recycler.setAdapter(adapter);
    adapter.addLoadStateListener(states -> {
      // Shown only after a refresh has finished with no items; while the first load runs, or after
      // it fails, the count is 0 but the view stays hidden.
      boolean empty = states.getRefresh() instanceof LoadState.NotLoading && adapter.getItemCount() == 0;
      findCachedViewById(R.id.accounts_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
      return Unit.INSTANCE;
    });

    findCachedViewById(R.id.btn_add_account).setOnClickListener(
        view -> startActivity(new Intent(this, AddAccountActivity.class)));

    AccountsViewModel viewModel = new ViewModelProvider(this).get(AccountsViewModel.class);
    // submitData is given the lifecycle, so each newly emitted PagingData replaces the previous
    // one in the adapter.
    viewModel.getAccounts().observe(this, accounts -> adapter.submitData(getLifecycle(), accounts));
  }

  private void bindAccount(XtreamAccount account, View row) {
    // A null item binds nothing.
    if (account == null) {
      return;
    }
    ((TextView) row.findViewById(R.id.account_name)).setText(account.getName());
    ((TextView) row.findViewById(R.id.account_user)).setText(account.getUsername());
    // AccountDetails reads this id with getIntExtra.
    row.setOnClickListener(view -> startActivity(
        new Intent(this, AccountDetails.class).putExtra(AccountDetails.EXTRA_ACCOUNT_ID, account.getId())));
  }
}
