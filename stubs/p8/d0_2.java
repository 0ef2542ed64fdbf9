// Stands for androidx.room.RoomOpenHelper, its Delegate (b_2) and ValidationResult (c_2).
package p8;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class d0_2 extends RoomOpenHelper {
    public d0_2(e_2 configuration, b_2 delegate, String identityHash, String legacyHash) {
        super(configuration.configuration, delegate, identityHash, legacyHash);
    }

    /** RoomOpenHelper.Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen,
     * e onPostMigrate, f onPreMigrate, g onValidateSchema. */
    public abstract static class b_2 extends RoomOpenHelper.Delegate {
        public b_2(int version) {
            super(version);
        }

        public abstract void a(a9.d_2 db);

        public abstract void b(a9.d_2 db);

        public abstract void c(a9.d_2 db);

        public abstract void d(a9.d_2 db);

        public abstract void e(a9.d_2 db);

        public abstract void f(a9.d_2 db);

        public abstract c_2 g(a9.d_2 db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(new a9.d_2(db));
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(new a9.d_2(db));
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c(new a9.d_2(db));
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(new a9.d_2(db));
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e(new a9.d_2(db));
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(new a9.d_2(db));
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(new a9.d_2(db));
        }
    }

    public static class c_2 extends RoomOpenHelper.ValidationResult {
        public c_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
