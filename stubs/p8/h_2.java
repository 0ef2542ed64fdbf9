// Stands for androidx.room.EntityDeletionOrUpdateAdapter: createQuery is e, bind is j, handle is k.
package p8;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class h_2<T> extends EntityDeletionOrUpdateAdapter<T> {
    public h_2(RoomDatabase database) {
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

    public final int k(T entity) {
        return handle(entity);
    }
}
