// Stands for androidx.compose.ui.node.ComposeUiNode (A is its Companion, whose getters are the node
// setters). a() is ApplyOnDeactivatedNodeAssertion, a check of Compose 1.8 that 1.7.5 lacks: an
// empty block.
package x2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    public static final Companion A = new Companion();

    public static final class Companion {
        public Function1<ComposeUiNode, Unit> a() { return node -> Unit.INSTANCE; }
        public Function0<ComposeUiNode> b() { return ComposeUiNode.Companion.getConstructor(); }
        public Function2<ComposeUiNode, Integer, Unit> c() { return ComposeUiNode.Companion.getSetCompositeKeyHash(); }
        public Function2<ComposeUiNode, MeasurePolicy, Unit> d() { return ComposeUiNode.Companion.getSetMeasurePolicy(); }
        public Function2<ComposeUiNode, Modifier, Unit> e() { return ComposeUiNode.Companion.getSetModifier(); }
        public Function2<ComposeUiNode, CompositionLocalMap, Unit> f() { return ComposeUiNode.Companion.getSetResolvedCompositionLocals(); }
    }
}
