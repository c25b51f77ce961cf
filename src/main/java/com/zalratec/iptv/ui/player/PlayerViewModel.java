/*
 * Holds the PlayerRepository for the player screen plus a fixed tag string; checkNotNullParameter
 * rejects a null repository before it is stored.
 */
package com.zalratec.iptv.ui.player;

import app.player.PlayerRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewModel extends ViewModel {
    public final String tag;

    public final PlayerRepository repository;

    public PlayerViewModel(final PlayerRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        tag = "PlayerViewModel";
    }
}
