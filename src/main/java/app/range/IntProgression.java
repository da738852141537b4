package app.range;

/**
 * The ints from first towards last by step. IntRange is the progression with step 1.
 */
public class IntProgression {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /**
     * True when first lies beyond last in the step's direction.
     */
    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }
}
