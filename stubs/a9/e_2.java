// Stands for androidx.sqlite.db.SupportSQLiteOpenHelper (b_2: its Configuration, c_2: its Factory).
package a9;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Unlike the androidx helper interface, this final class offers no database methods of its own;
 * code reaches them through the wrapped helper in a.
 */
public final class e_2 {
    public final SupportSQLiteOpenHelper a;

    e_2(SupportSQLiteOpenHelper helper) {
        a = helper;
    }

    public static final class b_2 {
        final SupportSQLiteOpenHelper.Configuration configuration;

        b_2(SupportSQLiteOpenHelper.Configuration configuration) {
            this.configuration = configuration;
        }

        public static a_2 a(Context context) {
            return new a_2(SupportSQLiteOpenHelper.Configuration.builder(context));
        }

        /** SupportSQLiteOpenHelper.Configuration.Builder. */
        public static final class a_2 {
            private final SupportSQLiteOpenHelper.Configuration.Builder builder;

            a_2(SupportSQLiteOpenHelper.Configuration.Builder builder) {
                this.builder = builder;
            }

            public a_2 d(String name) {
                builder.name(name);
                return this;
            }

            public a_2 c(SupportSQLiteOpenHelper.Callback callback) {
                builder.callback(callback);
                return this;
            }

            public b_2 b() {
                return new b_2(builder.build());
            }
        }
    }

    public static final class c_2 {
        private final SupportSQLiteOpenHelper.Factory factory;

        public c_2(SupportSQLiteOpenHelper.Factory factory) {
            this.factory = factory;
        }

        public e_2 a(b_2 configuration) {
            return new e_2(factory.create(configuration.configuration));
        }
    }
}
