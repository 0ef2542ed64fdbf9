/*
 * Steps an int from first toward last by step, yielding last once and then stopping; once begun it
 * ends only when next equals last, so last must be first plus a whole multiple of step.
 */
package vp;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class i_2 extends IntIterator {
    private final int last;
    private boolean hasMore;
    private int next;
    private final int step;

    public i_2(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = false;
        if (step > 0 ? first <= last : first >= last) {
            z = true;
        }
        this.hasMore = z;
        this.next = !z ? last : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int nextInt() {
        // Example: 1,7,3 yields 1, 4 and 7, then throws; 5,1,1 is empty from the start.
        int i = this.next;
        if (i != this.last) {
            this.next = this.step + i;
            return i;
        } else if (this.hasMore) {
            this.hasMore = false;
            return i;
        } else {
            throw new NoSuchElementException();
        }
    }
}
