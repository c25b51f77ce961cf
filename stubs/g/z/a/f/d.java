// Stands in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory.
package g.z.a.f;

public final class d implements g.z.a.c.Factory {
    @Override
    public g.z.a.c a(g.z.a.c.b configuration) {
        return new c(configuration);
    }
}
