/*
 * Builder that takes an Activity before build.
 */
package vo;

import android.app.Activity;

public interface a_2 {
    a_2 a(Activity activity);

    to.a_2 build();
}
