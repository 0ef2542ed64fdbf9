/*
 * Builder that takes a Service before build.
 */
package vo;

import android.app.Service;

public interface c_2 {
    c_2 a(Service service);

    to.c_2 build();
}
