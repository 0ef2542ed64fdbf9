/*
 * Each call fetches the current thread's ThreadLocalRandom, so no generator instance is shared
 * between threads. The bounded methods treat from as inclusive and until as exclusive, and throw
 * IllegalArgumentException when from >= until.
 */
package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * A [RandomSource] that uses [ThreadLocalRandom] as its engine.
 *
 * @see ThreadLocalRandom
 */
internal class ThreadLocalRandomSource : RandomSource() {

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }

    override fun nextIntBetween(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLongBetween(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }

}
