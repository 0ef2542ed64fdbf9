/*
 * Adds membership, emptiness and a less-or-equal test between two values to the bounds.
 */
package app.ranges;

public interface ComparableRange extends ComparableBounds {
    boolean contains(Comparable value);

    boolean isEmpty();

    boolean lessThanOrEqual(Comparable first, Comparable second);
}
