package com.zalratec.iptv.ui.player;

import app.ui.player.PlayerRepository;

import g.r.p0;

import n.q.c.k_2;

public final class PlayerViewModel extends p0 {
    public final String tag;

    public final PlayerRepository repository;

    public PlayerViewModel(final PlayerRepository repository) {
        super();
        k_2.e(repository, "repository");
        this.repository = repository;
        // Always the constant class name and never reassigned.
        tag = "PlayerViewModel";
    }
}
