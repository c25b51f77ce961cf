// Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule (final, field private): holds the application Context.
package k.a.a.c.d;

import android.content.Context;

/**
 * Lacks Hilt's provideContext and provideApplication methods.
 */
public final class a {
    /** ApplicationContextModule.applicationContext. */
    public final Context a;

    public a(Context applicationContext) {
        this.a = applicationContext;
    }
}
