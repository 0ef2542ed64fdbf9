/*
 * Lets a ValueHolder back a property declared with `by`, routing reads and writes to get and set.
 */
package layout

import kotlin.reflect.KProperty

operator fun ValueHolder.getValue(thisRef: Any?, property: KProperty<*>): Any? {
    return get()
}

operator fun ValueHolder.setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
    set(value)
}
