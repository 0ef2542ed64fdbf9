// Stands for androidx.sqlite.db.SupportSQLiteDatabase; holds the real database.
package a9;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class d_2 {
    public final SupportSQLiteDatabase a;

    public d_2(SupportSQLiteDatabase db) {
        a = db;
    }

    public void n(String sql) {
        a.execSQL(sql);
    }
}
