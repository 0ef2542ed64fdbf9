/*
 * Read access to a range's start and its inclusive end, both as Comparable.
 */
package app.ranges;

public interface ComparableBounds {
    Comparable getEndInclusive();

    Comparable getStart();
}
