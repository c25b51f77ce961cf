/*
 * Keeps the channels database's single schema step, from version 1 to 2, as a static constant; the
 * class exists only to hold it and throws if constructed.
 */
package app.channel.db;

/**
 * Schema steps of the "channels" database (AppDatabase, version 2).
 */
public final class ChannelMigrations {

    /** Version 2 added the channels.plugin column (the M3U entry's plugin attribute). */
    public static final g.x.t.a MIGRATION = new g.x.t.a(1, 2) {
        @Override
        public void migrate(g.z.a.b database) {
            // No default is given, so rows carried over from version 1 hold NULL in plugin, which
            // ChannelDaoImpl binds and reads as a null string.
            database.execSQL("ALTER TABLE `channels` ADD COLUMN `plugin` TEXT");
        }
    };

    private ChannelMigrations() {
        throw new AssertionError("holds the migrations only");
    }
}
