// Stands for kotlin.text.StringsKt (R8 name yp.n_2): O is startsWith$default (mask and marker as the compiler passes them).
package yp;

import kotlin.text.StringsKt;

public final class n_2 {
    private n_2() {}

    public static boolean O(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
