/*
 * Builds and checks the SQLite schema for the Xtream account and media tables, and hands out the
 * DAO. f wraps an anonymous object in an m_2: its a method creates six tables plus a master row, b
 * drops them, d records the opened database and calls each entry of h, and g checks every table on
 * disk against the expected columns. e lists the same six tables for k_2, h maps the DAO interface
 * to an empty list, and dao builds one XtreamDaoImpl on first use and reuses it afterwards.
 */
package com.zalratec.iptv.xtream.data.db;

import android.content.Context;

import app.serie.data.local.XtreamDaoImpl;
import app.serie.data.local.XtreamLocalDataSource;

import g.x.e_2;
import g.x.k_2;
import g.x.l_2;
import g.x.m_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class XtreamDb_Impl extends XtreamDb
{
    /**
     * volatile makes the write inside the synchronized block visible to the unlocked first check
     * in dao, so a thread never sees a half-built object there.
     */
    public volatile XtreamLocalDataSource dao;
    
    @Override
    public Map<Class<?>, List<Class<?>>> h() {
        // A fresh map on each call; the DAO interface is the only key and maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(XtreamLocalDataSource.class, Collections.emptyList());
        return hashMap;
    }
    
    @Override
    public g.z.a.c f(final e_2 configuration) {
        // The object passed here supplies a through g; the two strings after it are fixed, and the
        // first is the same value that a writes into room_master_table.
        final m_2 openHelper = new m_2(configuration, new m_2.a(1) {
            @Override
            public void a(final g.z.a.b db) {
                // Statements run through the g field of the cast object; a db of any other g.z.a.b
                // type throws ClassCastException at this cast.
                final g.z.a.f.a frameworkDb = (g.z.a.f.a) db;
                // IF NOT EXISTS lets a rerun against a partly built file skip tables already
                // present instead of failing. XtreamAccount is the only table whose text columns
                // mix NOT NULL ones (name, username, password, url) with nullable ones (port,
                // status, created_at, exp_date).
                frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `XtreamAccount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `url` TEXT NOT NULL, `port` TEXT, `status` TEXT, `created_at` TEXT, `exp_date` TEXT, `isDataLoaded` INTEGER NOT NULL)");
                frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `XtreamLiveStream` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT, `added` TEXT, `category_id` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `epg_channel_id` TEXT, `is_adult` TEXT, `stream_icon` TEXT, `stream_id` INTEGER NOT NULL, `stream_type` TEXT, `tv_archive` INTEGER NOT NULL, `tv_archive_duration` INTEGER NOT NULL)");
                frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `XtreamMovie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT, `stream_id` INTEGER NOT NULL, `stream_type` TEXT, `added` TEXT, `category_id` TEXT, `container_extension` TEXT, `rating_5based` REAL, `stream_icon` TEXT)");
                frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `XtreamSerie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accountId` INTEGER NOT NULL, `name` TEXT, `cover` TEXT, `category_id` TEXT, `last_modified` TEXT, `series_id` INTEGER NOT NULL, `plot` TEXT, `rating` TEXT, `rating_5based` REAL, `releaseDate` TEXT, `youtube_trailer` TEXT, `dataLoaded` INTEGER NOT NULL)");
                // XtreamSeason keys on seasonId, so its separate id column is an ordinary NOT NULL
                // integer; every column in this table is NOT NULL.
                frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `XtreamSeason` (`seasonId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serieId` INTEGER NOT NULL, `air_date` TEXT NOT NULL, `cover` TEXT NOT NULL, `cover_big` TEXT NOT NULL, `episode_count` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT NOT NULL, `overview` TEXT NOT NULL, `season_number` INTEGER NOT NULL)");
                // EpisodeItem keys on the integer dbid and stores id as TEXT, unlike the integer
                // id columns of the other tables; all its columns are NOT NULL.
                frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeItem` (`dbid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seasonId` INTEGER NOT NULL, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `season` INTEGER NOT NULL, `added` TEXT NOT NULL, `container_extension` TEXT NOT NULL, `custom_sid` TEXT NOT NULL, `direct_source` TEXT NOT NULL, `episode_num` INTEGER NOT NULL, `info` TEXT NOT NULL)");
                frameworkDb.g.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so running this again
                // overwrites the stored identity_hash rather than adding a second row.
                frameworkDb.g.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'097aeb9b9ec1ded6cd7fbebcbbc79f27\')");
            }
            
            @Override
            public void b(final g.z.a.b db) {
                final g.z.a.f.a frameworkDb = (g.z.a.f.a) db;
                // Drops the six tables in creation order and leaves room_master_table in place; IF
                // EXISTS keeps an already missing table from raising an error.
                frameworkDb.g.execSQL("DROP TABLE IF EXISTS `XtreamAccount`");
                frameworkDb.g.execSQL("DROP TABLE IF EXISTS `XtreamLiveStream`");
                frameworkDb.g.execSQL("DROP TABLE IF EXISTS `XtreamMovie`");
                frameworkDb.g.execSQL("DROP TABLE IF EXISTS `XtreamSerie`");
                frameworkDb.g.execSQL("DROP TABLE IF EXISTS `XtreamSeason`");
                frameworkDb.g.execSQL("DROP TABLE IF EXISTS `EpisodeItem`");
                // A null h skips the loop entirely; a null entry makes requireNonNull throw
                // NullPointerException, and entries are only checked here, not called.
                if (XtreamDb_Impl.this.h != null) {
                    for (int size = XtreamDb_Impl.this.h.size(), i = 0; i < size; ++i) {
                        final l_2.b callback = XtreamDb_Impl.this.h.get(i);
                        Objects.requireNonNull(callback);
                    }
                }
            }
            
            @Override
            public void c(final g.z.a.b db) {
                // Same null handling as in b, with no schema statements before it.
                if (XtreamDb_Impl.this.h != null) {
                    for (int size = XtreamDb_Impl.this.h.size(), i = 0; i < size; ++i) {
                        final l_2.b callback = XtreamDb_Impl.this.h.get(i);
                        Objects.requireNonNull(callback);
                    }
                }
            }
            
            @Override
            public void d(final g.z.a.b database) {
                // a_4 is assigned before j and the loop run, so the database is recorded even if
                // one of them throws.
                XtreamDb_Impl.this.a_4 = database;
                XtreamDb_Impl.this.j(database);
                if (XtreamDb_Impl.this.h != null) {
                    for (int size = XtreamDb_Impl.this.h.size(), i = 0; i < size; ++i) {
                        // Unlike b and c, each entry's a method is called with the opened
                        // database, in list order; a null entry throws NullPointerException on
                        // this call.
                        XtreamDb_Impl.this.h.get(i).a(database);
                    }
                }
            }
            
            // Does no work for this schema.
            @Override
            public void e(final g.z.a.b db) {
            }
            
            @Override
            public void f(final g.z.a.b db) {
                g.x.v.b.a(db);
            }
            
            // Compares each table's expected schema with the one found on disk
            @Override
            public m_2.b g(final g.z.a.b db) {
                // The initial capacity 10 equals the XtreamAccount column count; each later map is
                // sized the same way, 14, 10, 13, 10 and 11 for the tables that follow.
                final HashMap<String, g.x.v.d.a> hashMap = new HashMap<String, g.x.v.d.a>(10);
                // Each entry mirrors one column of the CREATE statement in a: the boolean is true
                // exactly where that column is NOT NULL (username true, port false), and the
                // number after it is 1 only on the table's primary key and 0 elsewhere. A column
                // edited in one place has to be edited in the other, or the expected and found
                // descriptions differ.
                hashMap.put("id", new g.x.v.d.a("id", "INTEGER", true, 1, null, 1));
                hashMap.put("name", new g.x.v.d.a("name", "TEXT", true, 0, null, 1));
                hashMap.put("username", new g.x.v.d.a("username", "TEXT", true, 0, null, 1));
                hashMap.put("password", new g.x.v.d.a("password", "TEXT", true, 0, null, 1));
                hashMap.put("url", new g.x.v.d.a("url", "TEXT", true, 0, null, 1));
                hashMap.put("port", new g.x.v.d.a("port", "TEXT", false, 0, null, 1));
                hashMap.put("status", new g.x.v.d.a("status", "TEXT", false, 0, null, 1));
                hashMap.put("created_at", new g.x.v.d.a("created_at", "TEXT", false, 0, null, 1));
                hashMap.put("exp_date", new g.x.v.d.a("exp_date", "TEXT", false, 0, null, 1));
                hashMap.put("isDataLoaded", new g.x.v.d.a("isDataLoaded", "INTEGER", true, 0, null, 1));
                final g.x.v.d accountInfo = new g.x.v.d("XtreamAccount", hashMap, new HashSet<g.x.v.d.b>(0), new HashSet<g.x.v.d.d_2>(0));
                // Built from db by table name; equals then compares it with the expected
                // description assembled just above.
                final g.x.v.d accountExisting = g.x.v.d.a(db, "XtreamAccount");
                // The first mismatching table ends the check, so later tables are never read.
                // Example: if XtreamAccount on disk lacked exp_date, the result is false with a
                // message about XtreamAccount, and XtreamLiveStream through EpisodeItem are not
                // examined.
                if (!accountInfo.equals(accountExisting)) {
                    // The message gives the table name with its model class in parentheses, then
                    // the expected and the found descriptions on separate lines.
                    return new m_2.b(false, "XtreamAccount(com.zalratec.iptv.xtream.data.model.XtreamAccount).\n Expected:\n" + accountInfo + "\n Found:\n" + accountExisting);
                }
                final HashMap<String, g.x.v.d.a> hashMap2 = new HashMap<String, g.x.v.d.a>(14);
                hashMap2.put("id", new g.x.v.d.a("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("accountId", new g.x.v.d.a("accountId", "INTEGER", true, 0, null, 1));
                hashMap2.put("name", new g.x.v.d.a("name", "TEXT", false, 0, null, 1));
                hashMap2.put("added", new g.x.v.d.a("added", "TEXT", false, 0, null, 1));
                hashMap2.put("category_id", new g.x.v.d.a("category_id", "TEXT", false, 0, null, 1));
                hashMap2.put("custom_sid", new g.x.v.d.a("custom_sid", "TEXT", false, 0, null, 1));
                hashMap2.put("direct_source", new g.x.v.d.a("direct_source", "TEXT", false, 0, null, 1));
                hashMap2.put("epg_channel_id", new g.x.v.d.a("epg_channel_id", "TEXT", false, 0, null, 1));
                hashMap2.put("is_adult", new g.x.v.d.a("is_adult", "TEXT", false, 0, null, 1));
                hashMap2.put("stream_icon", new g.x.v.d.a("stream_icon", "TEXT", false, 0, null, 1));
                // Besides id and accountId, stream_id and the two tv_archive columns are the only
                // NOT NULL columns of XtreamLiveStream.
                hashMap2.put("stream_id", new g.x.v.d.a("stream_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("stream_type", new g.x.v.d.a("stream_type", "TEXT", false, 0, null, 1));
                hashMap2.put("tv_archive", new g.x.v.d.a("tv_archive", "INTEGER", true, 0, null, 1));
                hashMap2.put("tv_archive_duration", new g.x.v.d.a("tv_archive_duration", "INTEGER", true, 0, null, 1));
                final g.x.v.d liveStreamInfo = new g.x.v.d("XtreamLiveStream", hashMap2, new HashSet<g.x.v.d.b>(0), new HashSet<g.x.v.d.d_2>(0));
                final g.x.v.d liveStreamExisting = g.x.v.d.a(db, "XtreamLiveStream");
                if (!liveStreamInfo.equals(liveStreamExisting)) {
                    return new m_2.b(false, "XtreamLiveStream(com.zalratec.iptv.xtream.data.model.XtreamLiveStream).\n Expected:\n" + liveStreamInfo + "\n Found:\n" + liveStreamExisting);
                }
                final HashMap<String, g.x.v.d.a> hashMap3 = new HashMap<String, g.x.v.d.a>(10);
                hashMap3.put("id", new g.x.v.d.a("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("accountId", new g.x.v.d.a("accountId", "INTEGER", true, 0, null, 1));
                hashMap3.put("name", new g.x.v.d.a("name", "TEXT", false, 0, null, 1));
                hashMap3.put("stream_id", new g.x.v.d.a("stream_id", "INTEGER", true, 0, null, 1));
                hashMap3.put("stream_type", new g.x.v.d.a("stream_type", "TEXT", false, 0, null, 1));
                hashMap3.put("added", new g.x.v.d.a("added", "TEXT", false, 0, null, 1));
                hashMap3.put("category_id", new g.x.v.d.a("category_id", "TEXT", false, 0, null, 1));
                hashMap3.put("container_extension", new g.x.v.d.a("container_extension", "TEXT", false, 0, null, 1));
                // rating_5based is the only REAL column of XtreamMovie and, like the text columns,
                // may be null.
                hashMap3.put("rating_5based", new g.x.v.d.a("rating_5based", "REAL", false, 0, null, 1));
                hashMap3.put("stream_icon", new g.x.v.d.a("stream_icon", "TEXT", false, 0, null, 1));
                final g.x.v.d movieInfo = new g.x.v.d("XtreamMovie", hashMap3, new HashSet<g.x.v.d.b>(0), new HashSet<g.x.v.d.d_2>(0));
                final g.x.v.d movieExisting = g.x.v.d.a(db, "XtreamMovie");
                if (!movieInfo.equals(movieExisting)) {
                    return new m_2.b(false, "XtreamMovie(com.zalratec.iptv.xtream.data.model.XtreamMovie).\n Expected:\n" + movieInfo + "\n Found:\n" + movieExisting);
                }
                final HashMap<String, g.x.v.d.a> hashMap4 = new HashMap<String, g.x.v.d.a>(13);
                hashMap4.put("id", new g.x.v.d.a("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("accountId", new g.x.v.d.a("accountId", "INTEGER", true, 0, null, 1));
                hashMap4.put("name", new g.x.v.d.a("name", "TEXT", false, 0, null, 1));
                hashMap4.put("cover", new g.x.v.d.a("cover", "TEXT", false, 0, null, 1));
                hashMap4.put("category_id", new g.x.v.d.a("category_id", "TEXT", false, 0, null, 1));
                hashMap4.put("last_modified", new g.x.v.d.a("last_modified", "TEXT", false, 0, null, 1));
                // Besides id and accountId, series_id and dataLoaded are the only NOT NULL columns
                // of XtreamSerie.
                hashMap4.put("series_id", new g.x.v.d.a("series_id", "INTEGER", true, 0, null, 1));
                hashMap4.put("plot", new g.x.v.d.a("plot", "TEXT", false, 0, null, 1));
                hashMap4.put("rating", new g.x.v.d.a("rating", "TEXT", false, 0, null, 1));
                hashMap4.put("rating_5based", new g.x.v.d.a("rating_5based", "REAL", false, 0, null, 1));
                hashMap4.put("releaseDate", new g.x.v.d.a("releaseDate", "TEXT", false, 0, null, 1));
                hashMap4.put("youtube_trailer", new g.x.v.d.a("youtube_trailer", "TEXT", false, 0, null, 1));
                hashMap4.put("dataLoaded", new g.x.v.d.a("dataLoaded", "INTEGER", true, 0, null, 1));
                final g.x.v.d serieInfo = new g.x.v.d("XtreamSerie", hashMap4, new HashSet<g.x.v.d.b>(0), new HashSet<g.x.v.d.d_2>(0));
                final g.x.v.d serieExisting = g.x.v.d.a(db, "XtreamSerie");
                if (!serieInfo.equals(serieExisting)) {
                    return new m_2.b(false, "XtreamSerie(com.zalratec.iptv.xtream.data.model.XtreamSerie).\n Expected:\n" + serieInfo + "\n Found:\n" + serieExisting);
                }
                final HashMap<String, g.x.v.d.a> hashMap5 = new HashMap<String, g.x.v.d.a>(10);
                // The key marker 1 sits on seasonId here, while id further down carries 0 like any
                // other column.
                hashMap5.put("seasonId", new g.x.v.d.a("seasonId", "INTEGER", true, 1, null, 1));
                hashMap5.put("serieId", new g.x.v.d.a("serieId", "INTEGER", true, 0, null, 1));
                hashMap5.put("air_date", new g.x.v.d.a("air_date", "TEXT", true, 0, null, 1));
                hashMap5.put("cover", new g.x.v.d.a("cover", "TEXT", true, 0, null, 1));
                hashMap5.put("cover_big", new g.x.v.d.a("cover_big", "TEXT", true, 0, null, 1));
                hashMap5.put("episode_count", new g.x.v.d.a("episode_count", "INTEGER", true, 0, null, 1));
                hashMap5.put("id", new g.x.v.d.a("id", "INTEGER", true, 0, null, 1));
                hashMap5.put("name", new g.x.v.d.a("name", "TEXT", true, 0, null, 1));
                hashMap5.put("overview", new g.x.v.d.a("overview", "TEXT", true, 0, null, 1));
                hashMap5.put("season_number", new g.x.v.d.a("season_number", "INTEGER", true, 0, null, 1));
                final g.x.v.d seasonInfo = new g.x.v.d("XtreamSeason", hashMap5, new HashSet<g.x.v.d.b>(0), new HashSet<g.x.v.d.d_2>(0));
                final g.x.v.d seasonExisting = g.x.v.d.a(db, "XtreamSeason");
                if (!seasonInfo.equals(seasonExisting)) {
                    return new m_2.b(false, "XtreamSeason(com.zalratec.iptv.xtream.data.model.XtreamSeason).\n Expected:\n" + seasonInfo + "\n Found:\n" + seasonExisting);
                }
                final HashMap<String, g.x.v.d.a> hashMap6 = new HashMap<String, g.x.v.d.a>(11);
                hashMap6.put("dbid", new g.x.v.d.a("dbid", "INTEGER", true, 1, null, 1));
                hashMap6.put("seasonId", new g.x.v.d.a("seasonId", "INTEGER", true, 0, null, 1));
                // id is TEXT here, matching the EpisodeItem CREATE statement, while dbid carries
                // the key marker.
                hashMap6.put("id", new g.x.v.d.a("id", "TEXT", true, 0, null, 1));
                hashMap6.put("title", new g.x.v.d.a("title", "TEXT", true, 0, null, 1));
                hashMap6.put("season", new g.x.v.d.a("season", "INTEGER", true, 0, null, 1));
                hashMap6.put("added", new g.x.v.d.a("added", "TEXT", true, 0, null, 1));
                hashMap6.put("container_extension", new g.x.v.d.a("container_extension", "TEXT", true, 0, null, 1));
                hashMap6.put("custom_sid", new g.x.v.d.a("custom_sid", "TEXT", true, 0, null, 1));
                hashMap6.put("direct_source", new g.x.v.d.a("direct_source", "TEXT", true, 0, null, 1));
                hashMap6.put("episode_num", new g.x.v.d.a("episode_num", "INTEGER", true, 0, null, 1));
                hashMap6.put("info", new g.x.v.d.a("info", "TEXT", true, 0, null, 1));
                final g.x.v.d episodeInfo = new g.x.v.d("EpisodeItem", hashMap6, new HashSet<g.x.v.d.b>(0), new HashSet<g.x.v.d.d_2>(0));
                final g.x.v.d episodeExisting = g.x.v.d.a(db, "EpisodeItem");
                if (!episodeInfo.equals(episodeExisting)) {
                    return new m_2.b(false, "EpisodeItem(com.zalratec.iptv.xtream.data.model.EpisodeItem).\n Expected:\n" + episodeInfo + "\n Found:\n" + episodeExisting);
                }
                // Reached only when all six tables compared equal, in the order they were created.
                return new m_2.b(true, null);
            }
        }, "097aeb9b9ec1ded6cd7fbebcbbc79f27", "f84b93fadd49b958d36bbcbfabae0855");
        // Context and name come from fields b and c of configuration; only the context is checked
        // for null.
        final Context context = configuration.b;
        final String name = configuration.c;
        if (context != null) {
            // The built g.z.a.c.b, holding the context, name and open helper, goes to
            // configuration.a's a method, and its result is returned as the helper for this
            // database.
            return configuration.a.a(new g.z.a.c.b(context, name, openHelper, false));
        }
        // A null context ends here with IllegalArgumentException, before configuration.a is ever
        // called.
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    
    @Override
    public k_2 e() {
        // Names the same six tables that a creates and b drops, in the same order, along with two
        // empty maps; room_master_table is not listed.
        return new k_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[] { "XtreamAccount", "XtreamLiveStream", "XtreamMovie", "XtreamSerie", "XtreamSeason", "EpisodeItem" });
    }
    
    // Lazily creates the DAO with double-checked locking
    @Override
    public XtreamLocalDataSource dao() {
        // Once the field is set, it is returned without taking the lock.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block; without it two XtreamDaoImpl objects could
            // be built.
            if (this.dao == null) {
                this.dao = new XtreamDaoImpl(this);
            }
            return this.dao;
        }
    }
}
