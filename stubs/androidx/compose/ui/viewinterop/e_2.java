// Stands for androidx.compose.ui.viewinterop.AndroidView_androidKt under its R8 name.
package androidx.compose.ui.viewinterop;

import android.content.Context;
import android.view.View;
import androidx.compose.ui.Modifier;
import j1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e_2 {
    public static <T extends View> void a(Function1<? super Context, ? extends T> factory, Modifier modifier, Function1<? super T, Unit> update,
                                          t_2 composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer.c, changed, defaults);
    }
}
