/*
 * Function1 that casts its argument to Context and returns the stars container that
 * createStarsContainer builds for it.
 */
package app.ringtones;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ContextQueryAction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return EmptyStateStars.EmptyStateStarsContainerLambda.createStarsContainer((Context) value);
    }
}
