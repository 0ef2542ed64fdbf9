// Stands for kotlinx.coroutines.Dispatchers (R8 name aq.e1_2): b is IO, c is Main.
package aq;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class e1_2 {
    private e1_2() {}

    public static CoroutineDispatcher b() { return Dispatchers.getIO(); }

    public static MainCoroutineDispatcher c() { return Dispatchers.getMain(); }
}
