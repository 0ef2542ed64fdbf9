/*
 * Contract for objects that attach to an Activity and report readiness.
 */
package app.permission;

import android.app.Activity;

public interface ScreenController {
    void attach(final Activity activity);

    boolean isReady();
}
