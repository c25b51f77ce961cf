/*
 * Creates the ExoPlayer in onStart from the URL extra and releases it in onStop, so each visible
 * period gets a fresh player; onDestroy releases again, which the null check turns into a no-op.
 * The companion builds the intent carrying URL, id, type and action extras; only the URL is read
 * here.
 */
package com.zalratec.iptv.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.zalratec.iptv.R;

import app.di.ActivityBase;
import app.ui.base.XtreamBaseActivity;
import app.util.InterstitialAdHolder;


/**
 * Plays one stream URL with ExoPlayer: http(s) through the caching factory, anything else (files,
 * content URIs) through the default factory. The player lives from onStart to onStop.
 */
public final class PlayerActivity extends XtreamBaseActivity {
    public static final String EXTRA_URL = "player.extra.url";
    public static final String EXTRA_ID = "player.extra.id";
    public static final String EXTRA_TYPE = "player.extra.type";
    public static final String EXTRA_ACTION = "player.extra.action";

    public static final Companion Companion = new Companion();

    public SharedPreferences preferences;
    public CacheDataSourceFactory cacheDataSourceFactory;
    public DefaultDataSourceFactory dataSourceFactory;
    public InterstitialAdHolder interstitialAd;

    private PlayerView playerView;
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((ActivityBase) generatedComponent()).injectPlayerActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        playerView = findViewById(R.id.player_view);
        interstitialAd.load();
    }

    @Override
    protected void onStart() {
        super.onStart();
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A missing or empty URL leaves the view without a player, and player stays null, so there
        // is nothing to release later.
        if (url == null || url.isEmpty()) {
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        boolean remote = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        DataSource.Factory factory = remote ? cacheDataSourceFactory : dataSourceFactory;
        player = new SimpleExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(factory))
                .build();
        playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        player.play();
    }

    /** Leaving the player shows the loaded interstitial. */
    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed finishes the activity, since show returns false for a
        // finishing activity; its result is ignored and back always proceeds.
        interstitialAd.show(this);
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    /**
     * Detaches the view before releasing and nulls the field, so a second call does nothing and
     * the next onStart builds a new player.
     */
    private void releasePlayer() {
        if (player != null) {
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Opens the player on url; id and type say what is played (a channel id and -1 for playlist channels). */
        public final void start(Context context, String url, long id, int type, String action) {
            Intent intent = new Intent(context, PlayerActivity.class)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_ID, id)
                    .putExtra(EXTRA_TYPE, type)
                    .putExtra(EXTRA_ACTION, action);
            // A non-activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
