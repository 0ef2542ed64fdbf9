// Stands for androidx.room.EntityInsertionAdapter: createQuery is e, bind is j, insert is k.
package p8;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class j_2<T> extends EntityInsertionAdapter<T> {
    public j_2(RoomDatabase database) {
        super(database);
    }

    protected abstract String e();

    protected abstract void j(a9.h_2 statement, T entity);

    @Override
    protected String createQuery() {
        return e();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        j(new a9.h_2(statement), entity);
    }

    public final void k(T entity) {
        insert(entity);
    }
}
