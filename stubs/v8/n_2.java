// Stands for androidx.room.util.TableInfo (a_2: TableInfo.Column); holds the real TableInfo, which equals compares.
package v8;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class n_2 {
    private final TableInfo info;

    private n_2(TableInfo info) {
        this.info = info;
    }

    public n_2(String name, Map<String, a_2> columns, Set foreignKeys, Set indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, a_2> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().column);
        }
        info = new TableInfo(name, realColumns, foreignKeys, indices);
    }

    public static n_2 a(a9.d_2 db, String tableName) {
        return new n_2(TableInfo.read(db.a, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n_2 && info.equals(((n_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    public static final class a_2 {
        final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
