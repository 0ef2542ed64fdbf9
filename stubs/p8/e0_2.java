// Stands for androidx.room.RoomSQLiteQuery; holds the real pooled query.
package p8;

import androidx.room.RoomSQLiteQuery;

public final class e0_2 {
    public final RoomSQLiteQuery a;

    private e0_2(RoomSQLiteQuery query) {
        a = query;
    }

    public static e0_2 l(String sql, int argumentCount) {
        return new e0_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void e(int index, long value) {
        a.bindLong(index, value);
    }

    public void g0(int index, String value) {
        a.bindString(index, value);
    }

    public void E() {
        a.release();
    }
}
