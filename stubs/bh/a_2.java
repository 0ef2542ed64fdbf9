// Stand-in for com.google.firebase.Firebase (the firebase-common ktx object, obfuscated as bh.a_2; Firebase is not served here).
package bh;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
