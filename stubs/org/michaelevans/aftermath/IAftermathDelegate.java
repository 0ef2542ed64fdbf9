// Stands for org.michaelevans.aftermath.IAftermathDelegate (the Aftermath library, not served): the
// interface of the generated Name$$Aftermath result routers.
package org.michaelevans.aftermath;

import android.content.Intent;

public interface IAftermathDelegate<T> {
    void onActivityResult(T target, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(T target, int requestCode, String[] permissions, int[] grantResults);
}
