package com.zalratec.iptv.xtream.data.db;

import app.serie.data.local.XtreamLocalDataSource;

import g.x.l_2;

public abstract class XtreamDb extends l_2 {
    /**
     * XtreamDb_Impl creates this accessor once and returns that same instance on later calls.
     */
    public abstract XtreamLocalDataSource dao();

    /** The same DAO as {@link #dao()}, under the name AppComponent calls. */
    public XtreamLocalDataSource xtreamDao() {
        return dao();
    }
}
