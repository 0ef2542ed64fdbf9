// f.b_2 stands for androidx.activity.contextaware.OnContextAvailableListener; a(context) is its
// onContextAvailable.
package f;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
