// Stands in for dagger.internal.DoubleCheck (final in dagger 2.28): the reentrantCheck used by AppComponent.
package k.b;

import dagger.internal.DoubleCheck;

public final class a {
    private a() {
    }

    /**
     * dagger.internal.DoubleCheck.reentrantCheck: fails when a provider stored a different instance
     * meanwhile. A cache still holding its sentinel (k.b.c) counts as not yet built.
     */
    public static Object a(Object currentInstance, Object newInstance) {
        if (currentInstance instanceof c) {
            return newInstance;
        }
        return DoubleCheck.reentrantCheck(currentInstance, newInstance);
    }
}
