// Stands in for androidx.room.migration.Migration: one schema step from startVersion to endVersion.
package g.x.t;

public abstract class a {
    public final int startVersion;
    public final int endVersion;

    public a(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /** Runs inside the upgrade transaction; the schema must match the new version afterwards. */
    public abstract void migrate(g.z.a.b database);
}
