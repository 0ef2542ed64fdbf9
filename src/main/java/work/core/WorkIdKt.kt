/*
 * Turns a WorkSpec's generational id into a WorkIdHolder through the given factory's a method; the
 * other two functions return factories obtained from z_2.a.
 */
package work.core

import work.core.z_2
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

fun createWorkId(factory: z_2, workSpec: WorkSpec): WorkIdHolder {
    val id = workSpec.generationalId()
    return factory.a(id)
}

fun createDefaultFactory(): z_2 {
    return z_2.a.a()
}

fun factory(useDefault: Boolean): z_2 {
    return z_2.a.b(useDefault)
}
