// Stands in for dagger.internal.MapBuilder (final in dagger 2.28): its contributions map is the public field a.
package k.b;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lacks MapBuilder's put and build; entries go into a directly.
 */
public final class b<K, V> {
    /** MapBuilder.contributions: the entries in insertion order. */
    public final Map<K, V> a;

    /** MapBuilder.newMapBuilder(expectedSize). */
    public b(int expectedSize) {
        this.a = new LinkedHashMap<>(Math.max(16, expectedSize * 4 / 3 + 1));
    }
}
