// g.b_2 stands for androidx.activity.result.ActivityResultCallback; a(result) is its
// onActivityResult.
package g;

import androidx.activity.result.ActivityResultCallback;

public interface b_2 extends ActivityResultCallback<Object> {
    void a(Object result);

    @Override
    default void onActivityResult(Object result) {
        a(result);
    }
}
