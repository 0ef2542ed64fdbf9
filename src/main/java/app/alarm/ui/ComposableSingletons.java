/*
 * Holds two function objects built once at class load by wrapping the ComposableSingletons$Lambda
 * instances with r1.m_2.b, each with a key equal to the one that lambda passes to e0_2.n;
 * getLambda1 returns the first.
 */
package app.alarm.ui;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    private static Function2 lambda1 = r1.m_2.b(-609466265, false, ComposableSingletons$Lambda1.INSTANCE);
    private static Function2 lambda2 = r1.m_2.b(1801911703, false, ComposableSingletons$Lambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
