/*
 * Its only entry is play, which hands the URL and ACTION_STREAM to PlayerActivity's companion
 * start method. The private constructor keeps the class from being instantiated.
 */
package app.ui.base;

import android.content.Context;

import com.zalratec.iptv.ui.player.PlayerActivity;

/**
 * Opens the player on an Xtream stream (a movie or an episode). Java, because Kotlin cannot reach
 * PlayerActivity's static Companion field behind its nested class of the same name.
 */
public final class StreamPlayer {

  /** The player action for Xtream streams; they have no stored channel, hence the id -1. */
  public static final String ACTION_STREAM = "player.action.iptv.stream";

  private StreamPlayer() {
  }

  public static void play(Context context, String url) {
    PlayerActivity.Companion.start(context, url, -1L, -1, ACTION_STREAM);
  }
}
