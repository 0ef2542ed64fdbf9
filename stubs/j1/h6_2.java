// Stands for androidx.compose.runtime.Updater of a layout node: the updater is the composer itself,
// and each setter applies as Updater.set / reconcile do.
package j1;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class h6_2 {
    public static t_2 b(t_2 composer) { return composer; }

    public static <V> void f(t_2 updater, V value, Function2<? super ComposeUiNode, ? super V, Unit> block) {
        if (updater.c.getInserting() || !java.util.Objects.equals(updater.c.rememberedValue(), value)) {
            updater.c.updateRememberedValue(value);
            updater.c.apply(value, block);
        }
    }

    public static void c(t_2 updater, int value, Function2<? super ComposeUiNode, ? super Integer, Unit> block) {
        f(updater, value, block);
    }

    public static void d(t_2 updater, Function1<? super ComposeUiNode, Unit> block) {
        updater.c.apply(Unit.INSTANCE, (ComposeUiNode node, Unit unit) -> block.invoke(node));
    }
}
