package layout;

/** Spacing of items laid out side by side. */
public final class SpacingCalculator {
    private SpacingCalculator() {
    }

    /**
     * The gap that spreads count items of itemWidth evenly over availableWidth, with gaps spaces
     * between them (4 items, 3 gaps); 0 when they do not fit.
     */
    public static int calculate(int itemWidth, int count, int availableWidth, int gaps) {
        return Math.max(0, (availableWidth - itemWidth * count) / gaps);
    }
}
