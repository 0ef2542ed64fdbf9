/*
 * Closed interval of doubles in which equality, hashing and emptiness agree: every empty
 * DoubleRange, including one with a NaN bound, equals every other empty one and hashes to -1.
 * Methods taking a Comparable convert any Number with doubleValue and delegate to the primitive
 * helpers, so Integer 2 lies in 1.0..3.0.
 */
package app.ranges;

final class DoubleRange implements ComparableRange {
    private final double endInclusive;
    private final double start;

    public DoubleRange(double start, double endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public Double getEndInclusive() {
        return endInclusive;
    }

    @Override
    public Double getStart() {
        return Double.valueOf(start);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (Double.hashCode(start) * 31) + Double.hashCode(endInclusive);
    }

    // Negated so that a NaN bound makes the range empty.
    @Override
    public boolean isEmpty() {
        return !(start <= endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DoubleRange) {
            // Example: 5.0..1.0 equals 2.0..0.0 because both are empty; nonempty ranges must match
            // on both bounds under ==.
            return isEmpty() && ((DoubleRange) other).isEmpty() || (start == ((DoubleRange) other).start && endInclusive == ((DoubleRange) other).endInclusive);
        }
        return false;
    }

    @Override
    public boolean contains(Comparable value) {
        return containsDouble(((Number) value).doubleValue());
    }

    public boolean containsDouble(double value) {
        // Both ends count: 3.0 lies in 1.0..3.0, while NaN fails both comparisons and lies in no
        // range.
        return value >= start && value <= endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable first, Comparable second) {
        return compareValues(((Number) first).doubleValue(), ((Number) second).doubleValue());
    }

    public boolean compareValues(double x, double y) {
        return x <= y;
    }
}
