// Stands for androidx.room.migration.Migration (Room 2.7): b is migrate(SQLiteConnection).
package t8;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

public abstract class c_2 extends Migration {
    public c_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void b(SQLiteConnection connection);

    @Override
    public void migrate(SQLiteConnection connection) {
        b(connection);
    }
}
