// Stands in for Room's merged static helpers: f = Room.databaseBuilder, h = CursorUtil.getColumnIndexOrThrow.
package g.v;

import android.content.Context;
import android.database.Cursor;

import g.x.l_2;

public final class a {
    private a() {
        throw new AssertionError("static helpers only");
    }

    /** databaseBuilder: build() makes an instance of the generated {@code <klass>_Impl}. */
    public static <T extends l_2> l_2.a<T> f(Context context, Class<T> klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new l_2.a<>(context, klass, name);
    }

    /** The column index of {@code name}, also found when the cursor names it in backticks. */
    public static int h(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow(name);
    }

    /** Instantiates {@code <package>.<Outer_Inner><suffix>} for the given database class. */
    public static <T, C> T getGeneratedImplementation(Class<C> klass, String suffix) {
        final String fullPackage = klass.getPackage() == null ? "" : klass.getPackage().getName();
        String name = klass.getCanonicalName();
        final String postPackageName = fullPackage.isEmpty() ? name : name.substring(fullPackage.length() + 1);
        final String implName = postPackageName.replace('.', '_') + suffix;
        try {
            final String fullClassName = fullPackage.isEmpty() ? implName : fullPackage + "." + implName;
            @SuppressWarnings("unchecked")
            final Class<T> implClass = (Class<T>) Class.forName(fullClassName, true, klass.getClassLoader());
            return implClass.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for " + klass.getCanonicalName() + ". "
                    + implName + " does not exist");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to create an instance of " + klass.getCanonicalName(), e);
        }
    }
}
