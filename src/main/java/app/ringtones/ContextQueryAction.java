package app.ringtones;

import android.content.Context;

import pp.l_2;

/**
 * Casts its argument to Context and passes it to createStarsContainer.
 */
public final class ContextQueryAction implements l_2 {
    @Override
    public final Object invoke(Object value) {
        return EmptyStateStars.EmptyStateStarsContainerLambda.createStarsContainer((Context) value);
    }
}
