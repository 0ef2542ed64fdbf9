// Stands for androidx.room.DatabaseConfiguration: the fields the generated createOpenHelper reads.
package p8;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class e_2 {
    public final Context a;
    public final String b;
    public final a9.e_2.c_2 c;
    final DatabaseConfiguration configuration;

    e_2(DatabaseConfiguration configuration) {
        this.configuration = configuration;
        a = configuration.context;
        b = configuration.name;
        c = new a9.e_2.c_2(configuration.sqliteOpenHelperFactory);
    }
}
