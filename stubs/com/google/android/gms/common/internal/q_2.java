// com.google.android.gms.common.internal.q_2 stands for com.google.android.gms.common.internal.Objects;
// c is hashCode.
package com.google.android.gms.common.internal;

public final class q_2 {
    private q_2() {}

    public static int c(Object... values) {
        return Objects.hashCode(values);
    }
}
