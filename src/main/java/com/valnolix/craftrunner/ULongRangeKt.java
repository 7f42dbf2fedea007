package com.valnolix.craftrunner;

public final class ULongRangeKt {
    private ULongRangeKt() {
    }

    /**
     * The range from start up to but not including end; an end of 0 gives an empty range.
     */
    public static ULongRange until(long start, long end) {
        if (end == 0L) {
            // Unsigned -1 is the maximum, above 0, so this range is empty.
            return new ULongRange(-1L, 0L, null);
        }
        return new ULongRange(start, end - 1L, null);
    }
}
