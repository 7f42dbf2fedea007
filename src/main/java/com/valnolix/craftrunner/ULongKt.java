package com.valnolix.craftrunner;

/**
 * Unsigned 64-bit operations on the bits of a signed long.
 */
public final class ULongKt {
    private ULongKt() {
    }

    public static int compareUnsigned(long v1, long v2) {
        return Long.compareUnsigned(v1, v2);
    }

    public static String toString(long v) {
        return Long.toUnsignedString(v);
    }

    public static long divideUnsigned(long v1, long v2) {
        // A divisor of 0 throws ArithmeticException.
        return Long.divideUnsigned(v1, v2);
    }

    public static long remainderUnsigned(long v1, long v2) {
        return Long.remainderUnsigned(v1, v2);
    }

    /**
     * A value with the top bit set is halved (keeping the low bit for rounding), converted, then
     * doubled.
     */
    public static double toDouble(long v) {
        if (v >= 0) {
            return (double) v;
        }
        // The kept low bit makes the half round as the whole would. For example, -1 (2^64-1)
        // halves to 2^63-1, converts to 2^63, and doubles to 2^64.
        return (double) ((v >>> 1) | (v & 1L)) * 2.0;
    }
}
