/*
 * Reacts to download state changes for the activity. Loading shows the loading indicator and
 * failure passes the error to the activity. On success it builds one EpisodesFragment per season
 * id, giving each the season id and the activity's username, password and url, and installs them
 * in a ViewPager with numbered tabs. A success whose data is missing or an empty list is reported
 * as an error.
 */
package app.vallevo.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.zalratec.iptv.download.DownloadState;
import app.seasons.SeasonsPagerAdapter;
import app.util.Coroutines;
import app.util.Strings;

import com.google.android.material.tabs.TabLayout;
import com.zalratec.iptv.R;
import com.zalratec.iptv.xtream.ui.vallevo.ValleVoActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import ui.episodes.EpisodesFragment;

/**
 * Implements the raw Observer type, so onChanged casts each value to DownloadState; a value of any
 * other type throws ClassCastException.
 */
public final class SeasonsStateObserver<T> implements Observer {
    public final ValleVoActivity activity;

    public SeasonsStateObserver(ValleVoActivity valleVoActivity) {
        this.activity = valleVoActivity;
    }

    @Override
    public void onChanged(Object value) {
        DownloadState state = (DownloadState) value;
        // Entries 0, 1 and 2 of this array are passed below as the property for the username,
        // password and url delegates.
        KProperty[] properties = ValleVoActivity.delegatedProperties;
        if (state instanceof DownloadState.DownloadLoading) {
            this.activity.showLoading(true);
        } else if (state instanceof DownloadState.DownloadFailure) {
            this.activity.showError(((DownloadState.DownloadFailure) state).error);
        } else if (state instanceof DownloadState.DownloadSuccess) {
            Object data = ((DownloadState.DownloadSuccess) state).data;
            // Anything other than a List, including null data, becomes null here and falls through
            // to the error branch.
            List<Number> seasonIds = (List) (data instanceof List ? data : null);
            if ((seasonIds != null && (seasonIds.isEmpty() ^ true))) {
                ArrayList fragments = new ArrayList(Coroutines.collectionSizeOrDefault(seasonIds, 10));
                for (Number seasonId : seasonIds) {
                    // The credentials are read again for every season. A null value fails
                    // checkNotNull and throws instead of building the fragment.
                    kotlin.properties.ReadOnlyProperty usernameProperty = this.activity.usernameDelegate;

                    KProperty property = properties[0];
                    String username = (String) usernameProperty.getValue(this.activity, property);
                    Intrinsics.checkNotNull(username);
                    String password = (String) this.activity.passwordDelegate.getValue(this.activity, properties[1]);
                    Intrinsics.checkNotNull(password);
                    String url = (String) this.activity.urlDelegate.getValue(this.activity, properties[2]);
                    Intrinsics.checkNotNull(url);
                    Bundle bundle = new Bundle();
                    bundle.putInt("seasonId", seasonId.intValue());
                    bundle.putString("username", username);
                    bundle.putString("password", password);
                    bundle.putString("url", url);
                    Fragment fragment = new EpisodesFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                SeasonsPagerAdapter adapter = new SeasonsPagerAdapter<>(fragments, fragmentManager);
                // Tab titles follow list position, not the id: season ids [12, 15] give the tabs
                // "Season 1" and "Season 2".
                int count = seasonIds.size();
                int i = 0;
                while (i < count) {
                    String[] titles = new String[]{Strings.newStringBuilder("Season ").append(i + 1).toString()};
                    CollectionsKt.addAll(adapter.titles, titles);
                    i++;
                }
                ViewPager viewPager = (ViewPager) this.activity.findCachedViewById(R.id.fragmentsPagerView);
                Intrinsics.checkNotNullExpressionValue(viewPager, "fragmentsPagerView");
                viewPager.setAdapter(adapter);
                ViewPager viewPager2 = (ViewPager) this.activity.findCachedViewById(R.id.fragmentsPagerView);
                Intrinsics.checkNotNullExpressionValue(viewPager2, "fragmentsPagerView");
                // The limit equals the page count, so every season's fragment stays alive while
                // the user swipes between tabs.
                viewPager2.setOffscreenPageLimit(adapter.getCount());
                ((TabLayout) this.activity.findCachedViewById(R.id.seasonsTabs)).setupWithViewPager((ViewPager) this.activity.findCachedViewById(R.id.fragmentsPagerView));
                this.activity.showLoading(false);
                return;
            }
            ValleVoActivity valleVoActivity = this.activity;
            String message = Strings.newStringBuilder("No data for ").append(valleVoActivity.getSerieName()).append(" serie").toString();
            // The cause's message is the list's string form: "[] empty" for an empty list, or
            // "null empty" when the data was not a list.
            valleVoActivity.showError(new Exception(message, new Throwable(seasonIds + " empty")));
        }
    }
}
