// Stands for androidx.compose.animation.AnimatedContentKt (AnimatedContent, togetherWith); the
// content takes the composer as a j1.t_2.
package u;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import j1.t_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class b_2 {
    public static <S> void a(S targetState, Modifier modifier, Function1<? super AnimatedContentTransitionScope<S>, ContentTransform> transitionSpec,
                             Alignment contentAlignment, String label, Function1<? super S, ?> contentKey,
                             Function4<? super AnimatedContentScope, ? super S, ? super t_2, ? super Integer, Unit> content,
                             t_2 composer, int changed, int defaults) {
        Function4<AnimatedContentScope, S, Composer, Integer, Unit> real = (scope, state, c, ch) -> content.invoke(scope, state, new t_2(c), ch);
        AnimatedContentKt.AnimatedContent(targetState, modifier, transitionSpec, contentAlignment, label, contentKey, real, composer.c, changed, defaults);
    }

    public static ContentTransform f(EnterTransition enter, ExitTransition exit) {
        return AnimatedContentKt.togetherWith(enter, exit);
    }
}
