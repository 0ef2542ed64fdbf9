// Stands for androidx.sqlite.db.SupportSQLiteStatement; holds the real statement.
package a9;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class h_2 {
    private final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void e(int index, long value) {
        statement.bindLong(index, value);
    }

    public void g0(int index, String value) {
        statement.bindString(index, value);
    }
}
