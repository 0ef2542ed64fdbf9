// Stands for androidx.room.RoomDatabase (Room 2.7.0): maps the generated code's short names onto the real members.
package p8;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class x_2 extends RoomDatabase {
    /** mDatabase as the generated code writes it. */
    protected volatile a9.d_2 a;
    /** mCallbacks as the generated code reads it. */
    protected List j;

    protected abstract a9.e_2 p(e_2 configuration);

    protected abstract InvalidationTracker n();

    protected abstract Map C();

    public abstract Set z();

    public abstract List s(Map autoMigrationSpecs);

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        j = mCallbacks;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return p(new e_2(config)).a;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return n();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return C();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return z();
    }

    @Override
    public List<Migration> getAutoMigrations(Map autoMigrationSpecs) {
        return s(autoMigrationSpecs);
    }

    @Override
    public void clearAllTables() {
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }

    /**
     * Writes the wrapped database into RoomDatabase's own mDatabase; field a is a separate field
     * of this stub, so a database stored only in a never reaches RoomDatabase, whose own code
     * reads mDatabase.
     */
    protected void K(a9.d_2 db) {
        mDatabase = db.a;
        internalInitInvalidationTracker(db.a);
    }

    public void g() {
        assertNotSuspendingTransaction();
    }

    public void h() {
        beginTransaction();
    }

    public void S() {
        setTransactionSuccessful();
    }

    public void q() {
        endTransaction();
    }

    /** Stands for RoomDatabase.Builder. */
    public static final class a_2 {
        private final RoomDatabase.Builder<? extends RoomDatabase> builder;

        a_2(RoomDatabase.Builder<? extends RoomDatabase> builder) {
            this.builder = builder;
        }

        public a_2 b(Migration migration) {
            builder.addMigrations(migration);
            return this;
        }

        public RoomDatabase d() {
            return builder.build();
        }
    }

    /** Stands for RoomDatabase.Callback. */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public void a(a9.d_2 db) {
            onCreate(db.a);
        }

        public void c(a9.d_2 db) {
            onDestructiveMigration(db.a);
        }

        public void e(a9.d_2 db) {
            onOpen(db.a);
        }
    }
}
