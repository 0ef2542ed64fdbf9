// Stands for kotlinx.coroutines.SupervisorKt (R8 name aq.w2_2): b is SupervisorJob(), also in its $default shape.
package aq;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class w2_2 {
    private w2_2() {}

    public static CompletableJob b() { return SupervisorKt.SupervisorJob(null); }

    public static CompletableJob b(Job parent, int mask, Object marker) { return SupervisorKt.SupervisorJob(parent); }
}
