/*
 * Closed interval of floats that keeps the same rules as DoubleRange: every empty FloatRange,
 * including one with a NaN bound, equals every other empty one and hashes to -1. Methods taking a
 * Comparable narrow any Number with floatValue before comparing, so a Double such as 3.00000001
 * rounds to 3.0f and lies in 1.0..3.0.
 */
package app.ranges;

final class FloatRange implements ComparableRange {
    private final float endInclusive;
    private final float start;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public Float getEndInclusive() {
        return endInclusive;
    }

    @Override
    public Float getStart() {
        return Float.valueOf(start);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Negative zero is taken as zero, since equals compares with ==.
        return (Float.floatToIntBits(start + 0.0f) * 31) + Float.floatToIntBits(endInclusive + 0.0f);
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
        if (other instanceof FloatRange) {
            // Example: 5.0..1.0 equals 2.0..0.0 because both are empty; nonempty ranges must match
            // on both bounds under ==.
            return isEmpty() && ((FloatRange) other).isEmpty() || (start == ((FloatRange) other).start && endInclusive == ((FloatRange) other).endInclusive);
        }
        return false;
    }

    @Override
    public boolean contains(Comparable value) {
        return containsFloat(((Number) value).floatValue());
    }

    public boolean containsFloat(float value) {
        // Both ends count; NaN fails both comparisons and lies in no range.
        return value >= start && value <= endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable first, Comparable second) {
        return compareValues(((Number) first).floatValue(), ((Number) second).floatValue());
    }

    public boolean compareValues(float x, float y) {
        return x <= y;
    }
}
