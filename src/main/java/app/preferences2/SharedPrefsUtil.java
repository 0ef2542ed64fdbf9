/*
 * Moves a named preferences file from sourceContext into targetContext and returns the platform's
 * success flag from moveSharedPreferencesFrom.
 */
package app.preferences2;

import android.content.Context;

public abstract class SharedPrefsUtil {
    public static boolean moveSharedPreferences(Context targetContext, Context sourceContext, String prefName) {
        return targetContext.moveSharedPreferencesFrom(sourceContext, prefName);
    }
}
