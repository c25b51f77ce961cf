package com.zalratec.iptv.db;

import g.x.l_2;

import app.iptv.core.dao.ChannelDao;

/**
 * The DAO instance comes from the generated subclass, AppDatabase_Impl.
 */
public abstract class AppDatabase extends l_2 {
	public abstract ChannelDao getDao();

	/** The same DAO as {@link #getDao()}, under the name AppComponent calls. */
	public ChannelDao channelDao() {
		return getDao();
	}
}
