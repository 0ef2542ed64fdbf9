/*
 * Puts every random call of RandomRange on a java.util.Random that the subclass supplies.
 * getRandom is called again on each draw, so the subclass decides whether draws share one
 * generator.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomRange {
    public abstract Random getRandom();

    public RandomSource() {
    }

    @Override
    public boolean nextBoolean2() {
        return getRandom().nextBoolean();
    }

    @Override
    public double nextDouble2() {
        return getRandom().nextDouble();
    }

    @Override
    public float nextFloat2() {
        return getRandom().nextFloat();
    }

    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public long nextLong2() {
        return getRandom().nextLong();
    }

    @Override
    public int nextIntInRange(int i) {
        // Delegates to Random.nextInt(i), which gives a value from 0 to i-1 and throws
        // IllegalArgumentException when i is not positive.
        return getRandom().nextInt(i);
    }

    @Override
    public int nextIntBelow(int n) {
        // Draws a full-range int and reduces it with RandomMath.floorMod, unlike nextIntInRange,
        // which bounds the draw itself.
        return RandomMath.floorMod(getRandom().nextInt(), n);
    }
}
