// Stands for kotlin.random.Random (R8 name tp.c_2): field a is Random.Default.
package tp;

import kotlin.random.Random;

public final class c_2 {
    private c_2() {}

    public static final Random a = Random.Default;
}
