/*
 * Builds one SetTimeButtonLambda wrapper in the static initializer through r1.m_2.b. Every
 * getSetTimeButtonLambda call returns that same Function2 object.
 */
package app.dialogs;

import kotlin.jvm.functions.Function2;

public final class SetTimeButtonSingletons {
    public static final SetTimeButtonSingletons instance;
    private static Function2 setTimeButtonLambda;

    static {
        final SetTimeButtonSingletons manager = new SetTimeButtonSingletons();
        instance = manager;
        // The key 38931633 is the same number SetTimeButtonLambda passes to its own trace start
        // call.
        SetTimeButtonSingletons.setTimeButtonLambda = r1.m_2.b(38931633, false, SetTimeButtonLambda.instance);
    }
    
    public final Function2 getSetTimeButtonLambda() {
        return SetTimeButtonSingletons.setTimeButtonLambda;
    }
}
