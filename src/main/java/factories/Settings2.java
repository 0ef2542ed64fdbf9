/*
 * Declares accessors for a Boolean flag, a Duration, a Double ratio and a Continuation-taking
 * evaluate; Defaults.fallback ignores both of its arguments and returns Unit.
 */
package factories;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface Settings2 {
    public abstract Boolean isEnabled();

    public abstract kotlin.time.Duration palette();

    public abstract Object evaluate(Continuation completion);

    public abstract Double ratio();

    public static abstract class Defaults {
        public static Object fallback(Settings2 _this, Continuation completion) {
            return Unit.INSTANCE;
        }
    }

}
