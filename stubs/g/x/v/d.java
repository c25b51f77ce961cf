// Stands in for androidx.room.util.TableInfo (a = read; nested a = Column, b = ForeignKey, d_2 = Index): a table's schema, as expected or as found.
package g.x.v;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class d {
    /** The column description comes from the entity (the expected schema). */
    public static final int CREATED_FROM_ENTITY = 1;
    /** The column description was read from the database. */
    public static final int CREATED_FROM_DATABASE = 2;

    public final String name;
    public final Map<String, a> columns;
    public final Set<b> foreignKeys;
    public final Set<d_2> indices;

    public d(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    /** read: the schema of {@code tableName} as the database has it. */
    public static d a(g.z.a.b db, String tableName) {
        return new d(tableName, readColumns(db, tableName), readForeignKeys(db, tableName), readIndices(db, tableName));
    }

    private static Map<String, a> readColumns(g.z.a.b db, String tableName) {
        Map<String, a> columns = new HashMap<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + tableName + "`)");
        try {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int pkIndex = cursor.getColumnIndexOrThrow("pk");
            int defaultValueIndex = cursor.getColumnIndexOrThrow("dflt_value");
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(nameIndex);
                columns.put(columnName, new a(columnName, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex), cursor.getString(defaultValueIndex), CREATED_FROM_DATABASE));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static Set<b> readForeignKeys(g.z.a.b db, String tableName) {
        // id → (seq → row) so the column pairs of each key keep their order
        Map<Integer, TreeMap<Integer, String[]>> keys = new TreeMap<>();
        Cursor cursor = db.query("PRAGMA foreign_key_list(`" + tableName + "`)");
        try {
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int seqIndex = cursor.getColumnIndexOrThrow("seq");
            int tableIndex = cursor.getColumnIndexOrThrow("table");
            int fromIndex = cursor.getColumnIndexOrThrow("from");
            int toIndex = cursor.getColumnIndexOrThrow("to");
            int onDeleteIndex = cursor.getColumnIndexOrThrow("on_delete");
            int onUpdateIndex = cursor.getColumnIndexOrThrow("on_update");
            while (cursor.moveToNext()) {
                TreeMap<Integer, String[]> rows = keys.get(cursor.getInt(idIndex));
                if (rows == null) {
                    rows = new TreeMap<>();
                    keys.put(cursor.getInt(idIndex), rows);
                }
                rows.put(cursor.getInt(seqIndex), new String[] {cursor.getString(tableIndex), cursor.getString(onDeleteIndex),
                        cursor.getString(onUpdateIndex), cursor.getString(fromIndex), cursor.getString(toIndex)});
            }
        } finally {
            cursor.close();
        }
        Set<b> foreignKeys = new HashSet<>();
        for (TreeMap<Integer, String[]> rows : keys.values()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            String[] first = rows.firstEntry().getValue();
            for (String[] row : rows.values()) {
                from.add(row[3]);
                to.add(row[4]);
            }
            foreignKeys.add(new b(first[0], first[1], first[2], from, to));
        }
        return foreignKeys;
    }

    private static Set<d_2> readIndices(g.z.a.b db, String tableName) {
        // name → unique, for the indices made by CREATE INDEX (origin "c")
        Map<String, Boolean> created = new HashMap<>();
        Cursor cursor = db.query("PRAGMA index_list(`" + tableName + "`)");
        try {
            // getColumnIndexOrThrow makes a missing name, origin or unique column throw here,
            // whereas Room's TableInfo returns null indices in that case, which equals then treats
            // as unknown and skips.
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int originIndex = cursor.getColumnIndexOrThrow("origin");
            int uniqueIndex = cursor.getColumnIndexOrThrow("unique");
            while (cursor.moveToNext()) {
                if ("c".equals(cursor.getString(originIndex))) {
                    created.put(cursor.getString(nameIndex), cursor.getInt(uniqueIndex) == 1);
                }
            }
        } finally {
            cursor.close();
        }
        Set<d_2> indices = new HashSet<>();
        for (Map.Entry<String, Boolean> index : created.entrySet()) {
            TreeMap<Integer, String> columns = new TreeMap<>();
            Cursor info = db.query("PRAGMA index_info(`" + index.getKey() + "`)");
            try {
                int seqnoIndex = info.getColumnIndexOrThrow("seqno");
                int columnNameIndex = info.getColumnIndexOrThrow("name");
                while (info.moveToNext()) {
                    columns.put(info.getInt(seqnoIndex), info.getString(columnNameIndex));
                }
            } finally {
                info.close();
            }
            indices.add(new d_2(index.getKey(), index.getValue(), new ArrayList<>(columns.values())));
        }
        return indices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof d)) return false;
        d other = (d) o;
        if (!name.equals(other.name)) return false;
        if (!columns.equals(other.columns)) return false;
        if (!foreignKeys.equals(other.foreignKeys)) return false;
        // indices are compared only when both sides know them
        return indices == null || other.indices == null || indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + columns.hashCode();
        result = 31 * result + foreignKeys.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /** TableInfo.Column; columns are compared by name, type affinity, NOT NULL, key position and default. */
    public static final class a {
        public final String name;
        public final String type;
        public final int affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        public final int createdFrom;

        public a(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            // findAffinity yields a char code rather than the ColumnInfo affinity constants Room
            // stores, so the affinity values differ from Room's, though comparisons between
            // columns built here still agree.
            this.affinity = findAffinity(type);
        }

        /** SQLite's column affinity rules (section 3.1 of its datatype documentation). */
        private static int findAffinity(String type) {
            if (type == null) {
                return 'B';
            }
            String upper = type.toUpperCase(Locale.US);
            if (upper.contains("INT")) return 'I';
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return 'T';
            if (upper.contains("BLOB")) return 'B';
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return 'R';
            return 'N';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof a)) return false;
            a other = (a) o;
            // The key position is compared on every API level here, while Room compares it only
            // from API 20 up and below that checks only whether both columns are in the primary
            // key.
            if (primaryKeyPosition != other.primaryKeyPosition) return false;
            if (!name.equals(other.name)) return false;
            if (notNull != other.notNull) return false;
            if (createdFrom == CREATED_FROM_ENTITY && other.createdFrom == CREATED_FROM_DATABASE
                    && defaultValue != null && !defaultValue.equals(other.defaultValue)) return false;
            if (createdFrom == CREATED_FROM_DATABASE && other.createdFrom == CREATED_FROM_ENTITY
                    && other.defaultValue != null && !other.defaultValue.equals(defaultValue)) return false;
            if (createdFrom == other.createdFrom
                    && (defaultValue != null ? !defaultValue.equals(other.defaultValue) : other.defaultValue != null)) return false;
            return affinity == other.affinity;
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + affinity;
            result = 31 * result + (notNull ? 1231 : 1237);
            result = 31 * result + primaryKeyPosition;
            return result;
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + (char) affinity + "', notNull="
                    + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** TableInfo.ForeignKey */
    public static final class b {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = Collections.unmodifiableList(columnNames);
            this.referenceColumnNames = Collections.unmodifiableList(referenceColumnNames);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof b)) return false;
            b other = (b) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete)
                    && onUpdate.equals(other.onUpdate) && columnNames.equals(other.columnNames)
                    && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            int result = referenceTable.hashCode();
            result = 31 * result + onDelete.hashCode();
            result = 31 * result + onUpdate.hashCode();
            result = 31 * result + columnNames.hashCode();
            result = 31 * result + referenceColumnNames.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='"
                    + onUpdate + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + '}';
        }
    }

    /** TableInfo.Index */
    public static final class d_2 {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d_2(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof d_2)) return false;
            d_2 other = (d_2) o;
            // Names must match exactly here, whereas Room's Index counts any two names that both
            // start with its "index_" prefix as equal and gives them the same hash.
            return unique == other.unique && columns.equals(other.columns) && name.equals(other.name);
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + (unique ? 1 : 0);
            result = 31 * result + columns.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + '}';
        }
    }
}
