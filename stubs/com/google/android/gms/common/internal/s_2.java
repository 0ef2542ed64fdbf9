// com.google.android.gms.common.internal.s_2 stands for com.google.android.gms.common.internal.Preconditions;
// l is checkNotNull.
package com.google.android.gms.common.internal;

public final class s_2 {
    private s_2() {}

    public static <T> T l(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
