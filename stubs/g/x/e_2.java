// Stands in for androidx.room.DatabaseConfiguration: a = open helper factory, b = context, c = name, plus the migrations.
package g.x;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class e_2 {
    public final g.z.a.c.Factory a;
    public final Context b;
    public final String c;
    /** start version → (end version → migration) */
    private final Map<Integer, TreeMap<Integer, g.x.t.a>> migrations;

    public e_2(g.z.a.c.Factory factory, Context context, String name, Map<Integer, TreeMap<Integer, g.x.t.a>> migrations) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.migrations = migrations;
    }

    /**
     * The migrations leading from {@code start} to {@code end}, taking the longest step each time,
     * or null when there is no such path.
     */
    public List<g.x.t.a> findMigrationPath(int start, int end) {
        if (start == end) {
            return Collections.emptyList();
        }
        boolean upgrade = end > start;
        List<g.x.t.a> path = new ArrayList<>();
        int current = start;
        while (upgrade ? current < end : current > end) {
            TreeMap<Integer, g.x.t.a> targets = migrations.get(current);
            if (targets == null) {
                return null;
            }
            Iterable<Integer> candidates = upgrade ? targets.descendingKeySet() : targets.keySet();
            boolean found = false;
            for (int target : candidates) {
                boolean fits = upgrade ? (target <= end && target > current) : (target >= end && target < current);
                if (fits) {
                    path.add(targets.get(target));
                    current = target;
                    found = true;
                    break;
                }
            }
            if (!found) {
                return null;
            }
        }
        return path;
    }
}
