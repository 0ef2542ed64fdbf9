// Stands for androidx.room.util.DBUtil.
package v8;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class b_2 {
    private b_2() {
    }

    public static CancellationSignal a() {
        return DBUtil.createCancellationSignal();
    }

    public static Cursor g(RoomDatabase db, p8.e0_2 query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.a, maybeCopy, signal);
    }

    public static void b(a9.d_2 db) {
        DBUtil.dropFtsSyncTriggers(db.a);
    }
}
