/*
 * Builds the SQLite open helper for the channels and files tables and hands out one lazily created
 * ChannelDao. It also reports the table names and converter needs to its base class. f wraps an
 * anonymous callback that creates, drops, opens and validates the schema, and passes it to m_2
 * with two hash strings. The configuration's factory then turns this into the helper. The CREATE
 * statements in a and the expected columns in g describe the same schema and must be changed
 * together.
 */
package com.zalratec.iptv.db;

import android.content.Context;

import app.iptv.core.dao.ChannelDao;
import app.iptv.core.dao.ChannelDaoImpl;

import g.x.e_2;
import g.x.k_2;
import g.x.l_2;
import g.x.m_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Volatile, so the unlocked first check in getDao sees a fully built DAO that another thread
	 * published.
	 */
	public volatile ChannelDao _channelDao;
	
	@Override
	public g.z.a.c f(e_2 configuration) {
		final m_2 _openCallback = new m_2(configuration, new m_2.a(2) {
			@Override
			public void a(g.z.a.b _db) {
				g.z.a.f.a _database = (g.z.a.f.a) _db;
				// fileId references files.id with ON DELETE CASCADE, so deleting a file row
				// removes its channels once d has enabled foreign keys.
				_database.g.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `channelName` TEXT, `duration` INTEGER NOT NULL, `streamURL` TEXT, `logoURL` TEXT, `groupTitle` TEXT, `type` TEXT, `dlnaExtras` TEXT, `plugin` TEXT, FOREIGN KEY(`fileId`) REFERENCES `files`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
				_database.g.execSQL("CREATE TABLE IF NOT EXISTS `files` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `path` TEXT NOT NULL, `insertedOn` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `current` INTEGER NOT NULL)");
				// INSERT OR REPLACE keeps a single row, and its hash string is the same one passed
				// as the first hash to m_2 below.
				_database.g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				_database.g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '02e5bbf868cda78deb7a748e46922902')");
			}
			
			@Override
			public void b(g.z.a.b _db) {
				g.z.a.f.a _database = (g.z.a.f.a) _db;
				// Drops both tables and does not recreate them here, so any stored channels and
				// files are lost.
				_database.g.execSQL("DROP TABLE IF EXISTS `channels`");
				_database.g.execSQL("DROP TABLE IF EXISTS `files`");
				List<l_2.b> _callbacks = AppDatabase_Impl.this.h;
				if (_callbacks != null) {
					// registered callbacks must not be null
					for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
						Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
					}
				}
			}
			
			@Override
			public void c(g.z.a.b _db) {
				List<l_2.b> _callbacks = AppDatabase_Impl.this.h;
				if (_callbacks != null) {
					// registered callbacks must not be null
					for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
						Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
					}
				}
			}
			
			@Override
			public void d(g.z.a.b _db) {
				// The handle is stored and foreign keys are switched on before j and the callbacks
				// run. SQLite leaves foreign key enforcement off per connection by default, and
				// the cascade on channels depends on it.
				AppDatabase_Impl.this.a_4 = _db;
				((g.z.a.f.a) _db).g.execSQL("PRAGMA foreign_keys = ON");
				AppDatabase_Impl.this.j(_db);
				List<l_2.b> _callbacks = AppDatabase_Impl.this.h;
				if (_callbacks != null) {
					for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
						// Each registered callback receives the opened database, in list order.
						AppDatabase_Impl.this.h.get(_i).a(_db);
					}
				}
			}
			
			@Override
			public void e(g.z.a.b _db) {
			}
			
			@Override
			public void f(g.z.a.b _db) {
				g.x.v.b.a(_db);
			}
			
			@Override
			public m_2.b g(g.z.a.b _db) {
				// Each entry mirrors a column of the CREATE statement in a. The flag is true
				// exactly where that column is NOT NULL, and 1 marks only the primary key id.
				final HashMap<String, g.x.v.d.a> _columnsChannels = new HashMap<String, g.x.v.d.a>(11);
				_columnsChannels.put("id", new g.x.v.d.a("id", "INTEGER", true, 1, null, 1));
				_columnsChannels.put("fileId", new g.x.v.d.a("fileId", "INTEGER", true, 0, null, 1));
				_columnsChannels.put("favorite", new g.x.v.d.a("favorite", "INTEGER", true, 0, null, 1));
				_columnsChannels.put("channelName", new g.x.v.d.a("channelName", "TEXT", false, 0, null, 1));
				_columnsChannels.put("duration", new g.x.v.d.a("duration", "INTEGER", true, 0, null, 1));
				_columnsChannels.put("streamURL", new g.x.v.d.a("streamURL", "TEXT", false, 0, null, 1));
				_columnsChannels.put("logoURL", new g.x.v.d.a("logoURL", "TEXT", false, 0, null, 1));
				_columnsChannels.put("groupTitle", new g.x.v.d.a("groupTitle", "TEXT", false, 0, null, 1));
				_columnsChannels.put("type", new g.x.v.d.a("type", "TEXT", false, 0, null, 1));
				_columnsChannels.put("dlnaExtras", new g.x.v.d.a("dlnaExtras", "TEXT", false, 0, null, 1));
				_columnsChannels.put("plugin", new g.x.v.d.a("plugin", "TEXT", false, 0, null, 1));
				final HashSet<g.x.v.d.b> _foreignKeysChannels = new HashSet<g.x.v.d.b>(1);
				// Mirrors the constraint in a: fileId to files.id, CASCADE on delete, NO ACTION on
				// update.
				_foreignKeysChannels.add(new g.x.v.d.b("files", "CASCADE", "NO ACTION", Arrays.asList("fileId"), Arrays.asList("id")));
				final HashSet<g.x.v.d.d_2> _indicesChannels = new HashSet<g.x.v.d.d_2>(0);
				final g.x.v.d _infoChannels = new g.x.v.d("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
				// Compares the expected description with what the database actually holds. The
				// first table that differs ends validation with false and a message showing both
				// versions, so files is checked only after channels matches.
				final g.x.v.d _existingChannels = g.x.v.d.a(_db, "channels");
				if (!_infoChannels.equals(_existingChannels)) {
					return new m_2.b(false, "channels(com.zalratec.iptv.data.entities.ChannelItem).\n"
							+ " Expected:\n" + _infoChannels + "\n"
							+ " Found:\n" + _existingChannels);
				}
				final HashMap<String, g.x.v.d.a> _columnsFiles = new HashMap<String, g.x.v.d.a>(6);
				_columnsFiles.put("id", new g.x.v.d.a("id", "INTEGER", true, 1, null, 1));
				_columnsFiles.put("title", new g.x.v.d.a("title", "TEXT", true, 0, null, 1));
				_columnsFiles.put("path", new g.x.v.d.a("path", "TEXT", true, 0, null, 1));
				_columnsFiles.put("insertedOn", new g.x.v.d.a("insertedOn", "TEXT", true, 0, null, 1));
				_columnsFiles.put("lastModified", new g.x.v.d.a("lastModified", "TEXT", true, 0, null, 1));
				_columnsFiles.put("current", new g.x.v.d.a("current", "INTEGER", true, 0, null, 1));
				final HashSet<g.x.v.d.b> _foreignKeysFiles = new HashSet<g.x.v.d.b>(0);
				final HashSet<g.x.v.d.d_2> _indicesFiles = new HashSet<g.x.v.d.d_2>(0);
				final g.x.v.d _infoFiles = new g.x.v.d("files", _columnsFiles, _foreignKeysFiles, _indicesFiles);
				final g.x.v.d _existingFiles = g.x.v.d.a(_db, "files");
				if (!_infoFiles.equals(_existingFiles)) {
					return new m_2.b(false, "files(com.zalratec.iptv.data.entities.IpTvFile).\n"
							+ " Expected:\n" + _infoFiles + "\n"
							+ " Found:\n" + _existingFiles);
				}
				// Reached only when both tables match.
				return new m_2.b(true, null);
			}
		}, "02e5bbf868cda78deb7a748e46922902", "eae9c49243a07edb278bbc57693adba4");
		Context _context = configuration.b;
		String _name = configuration.c;
		// A null context throws here, before the factory is asked for a helper.
		if (_context == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		final g.z.a.c.b _sqliteConfig = new g.z.a.c.b(_context, _name, _openCallback, false);
		final g.z.a.c _helper = configuration.a.a(_sqliteConfig);
		return _helper;
	}
	
	@Override
	public k_2 e() {
		final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
		final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
		// Both table names must match the tables created in a; there are no shadow tables or
		// views.
		return new k_2(this, _shadowTablesMap, _viewTables, "channels", "files");
	}
	
	@Override
	public ChannelDao getDao() {
		// Double-checked lazy creation: once the DAO exists the fast path skips locking, and the
		// second check inside the lock stops two threads from each building one.
		if (_channelDao != null) {
			return _channelDao;
		} else {
			synchronized (this) {
				if(_channelDao == null) {
					_channelDao = new ChannelDaoImpl(this);
				}
				return _channelDao;
			}
		}
	}
	
	@Override
	public Map<Class<?>, List<Class<?>>> h() {
		// ChannelDao is registered with an empty list, so no type converters are declared for it.
		final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
		_typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
		return _typeConvertersMap;
	}
}
