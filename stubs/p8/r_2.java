// Stands for androidx.room.Room.
package p8;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public final class r_2 {
    private r_2() {
    }

    public static x_2.a_2 a(Context context, Class<? extends RoomDatabase> klass, String name) {
        return new x_2.a_2(Room.databaseBuilder(context, klass, name));
    }
}
