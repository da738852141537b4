/*
 * A closed int range first..last that supplies membership, equality, hashing and a "first..last"
 * text form, and it counts as empty when first exceeds last. All empty ranges are equal to each
 * other and hash to -1, so 5..4 equals 1..0.
 */
package app.range;

public final class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public final boolean contains(int value) {
        // Only the two bounds are tested; the step passed to the constructor plays no part.
        return first <= value && value <= last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // The bounds are compared only when at least one side is non-empty; step is never
            // compared.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                IntProgression intProgression = (IntRange) obj;
                if (this.first != intProgression.first) {
                    return false;
                }
                if (this.last != intProgression.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }
}
