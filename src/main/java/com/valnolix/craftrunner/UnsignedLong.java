/*
 * Represents an unsigned 64-bit integer by keeping its bits in a signed long. The static helpers
 * take and return that raw long, while box and unboxImpl move between the raw form and an object
 * used for Comparable, equals, hashCode and toString. Addition, subtraction, multiplication and
 * bit operations reuse plain long arithmetic, because two's complement produces the same bits as
 * unsigned arithmetic modulo 2^64. Comparison, division and remainder go through Long's unsigned
 * methods or ULongKt helpers. Narrower operands are zero-extended by masking before use.
 */
package com.valnolix.craftrunner;

import kotlin.ExperimentalStdlibApi;
import kotlin.ExperimentalUnsignedTypes;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.WasExperimental;
import kotlin.internal.InlineOnly;
import kotlin.internal.IntrinsicConstEvaluation;
import kotlin.jvm.JvmInline;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@JvmInline
@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
@SinceKotlin(version = "1.5")
public final class UnsignedLong implements Comparable {
    public static final int SIZE_BITS = 64;
    public static final int SIZE_BYTES = 8;
    /**
     * All 64 bits set, which read as unsigned is 2^64 - 1 = 18446744073709551615.
     */
    public static final long MAX_VALUE = -1L;
    public static final long MIN_VALUE = 0L;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Raw bits; a negative long stands for a value of 2^63 or more, so -1L stands for MAX_VALUE.
     */
    private final long data;

    @IntrinsicConstEvaluation
    @PublishedApi
    private UnsignedLong(long v) {
        this.data = v;
    }

    @InlineOnly
    private int compareWith(long other) {
        return ULongKt.compareUnsigned(unboxImpl(), other);
    }

    /**
     * Casts other without a check, so a non-UnsignedLong argument throws ClassCastException.
     */
    @Override
    public int compareTo(Object other) {
        return ULongKt.compareUnsigned(unboxImpl(), ((UnsignedLong) other).unboxImpl());
    }

    @NotNull
    public static String unsignedToString(long v) {
        return ULongKt.toString(v);
    }

    @Override
    @NotNull
    public String toString() {
        return unsignedToString(data);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(data);
    }

    @Override
    public boolean equals(Object obj) {
        // True only for another UnsignedLong with identical bits; hashCode uses Long.hashCode of
        // the same bits, so equal values hash alike.
        return equalsImpl(data, obj);
    }

    public final long unboxImpl() {
        return this.data;
    }

    public static int hashCodeImpl(long v) {
        return Long.hashCode(v);
    }

    public static boolean equalsImpl(long v, Object other) {
        if (!(other instanceof UnsignedLong)) {
            return false;
        }
        return v == ((UnsignedLong) other).unboxImpl();
    }

    /**
     * Equal bits mean equal unsigned values, so plain == on the raw longs is enough.
     */
    public static final boolean equalsRaw(long v, long other) {
        return v == other;
    }

    @IntrinsicConstEvaluation
    @PublishedApi
    public static long fromLong(long v) {
        // Identity: the signed bits already are the unsigned value, and every arithmetic helper
        // passes its result through here.
        return v;
    }

    @PublishedApi
    public static void getDataAnnotations() {
    }

    /**
     * Allocates a new wrapper on each call, so two boxes of one value are equal but not ==.
     */
    public static final UnsignedLong box(long v) {
        return new UnsignedLong(v);
    }

    @InlineOnly
    private static final long inc(long v) {
        return fromLong(v + 1L);
    }

    @InlineOnly
    private static final long dec(long v) {
        // Wraps around: decrementing 0 gives -1L, the maximum.
        return fromLong(v - 1L);
    }

    @InlineOnly
    private static final long inv(long v) {
        return fromLong(~v);
    }

    @InlineOnly
    private static final short toShort(long v) {
        // Keeps only the low 16 bits.
        return (short) v;
    }

    @InlineOnly
    private static int compareWith(long v, long other) {
        return ULongKt.compareUnsigned(v, other);
    }

    @InlineOnly
    private static final int compareWith(long v, int other) {
        // The int is zero-extended by masking with 2^32 - 1, so other = -1 counts as 4294967295;
        // with v = 5 the result is negative, meaning v is smaller.
        return Long.compareUnsigned(v, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final int compareWith(long v, short other) {
        // Masking with 2^16 - 1 turns a short of -1 into 65535 before comparing.
        return Long.compareUnsigned(v, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final int compareWith(long v, byte other) {
        // Masking with 2^8 - 1 turns a byte of -1 into 255 before comparing.
        return Long.compareUnsigned(v, fromLong(other & 255L));
    }

    @InlineOnly
    private static final long plus(long v, long other) {
        // Overflow wraps modulo 2^64: -1L plus 1 gives 0.
        return fromLong(v + other);
    }

    @InlineOnly
    private static final long plus(long v, int other) {
        return fromLong(v + fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long plus(long v, short other) {
        return fromLong(v + fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long plus(long v, byte other) {
        return fromLong(v + fromLong(other & 255L));
    }

    @InlineOnly
    private static final long minus(long v, long other) {
        // Underflow wraps: 0 minus 1 gives -1L, the maximum.
        return fromLong(v - other);
    }

    @InlineOnly
    private static final long minus(long v, int other) {
        return fromLong(v - fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long minus(long v, short other) {
        return fromLong(v - fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long minus(long v, byte other) {
        return fromLong(v - fromLong(other & 255L));
    }

    @InlineOnly
    private static final long times(long v, long other) {
        // The low 64 bits of the product are the same for signed and unsigned operands, so plain *
        // is correct modulo 2^64.
        return fromLong(v * other);
    }

    @InlineOnly
    private static final long times(long v, int other) {
        return fromLong(v * fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long times(long v, short other) {
        return fromLong(v * fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long times(long v, byte other) {
        return fromLong(v * fromLong(other & 255L));
    }

    @InlineOnly
    private static final long div(long v, long other) {
        return ULongKt.divideUnsigned(v, other);
    }

    @InlineOnly
    private static final long div(long v, int other) {
        // Long.divideUnsigned reads both operands as unsigned: v = -2L (2^64 - 2) divided by 2
        // gives 2^63 - 1, where signed division would give -1. A zero divisor throws
        // ArithmeticException.
        return Long.divideUnsigned(v, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long div(long v, short other) {
        return Long.divideUnsigned(v, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long div(long v, byte other) {
        return Long.divideUnsigned(v, fromLong(other & 255L));
    }

    @InlineOnly
    private static final long floorDiv(long v, long other) {
        // With no negative values, floor division equals truncating division, so this matches div.
        return Long.divideUnsigned(v, other);
    }

    @InlineOnly
    private static final long floorDiv(long v, int other) {
        return Long.divideUnsigned(v, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long floorDiv(long v, short other) {
        return Long.divideUnsigned(v, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long floorDiv(long v, byte other) {
        return Long.divideUnsigned(v, fromLong(other & 255L));
    }

    @InlineOnly
    private static final long rem(long v, long other) {
        return ULongKt.remainderUnsigned(v, other);
    }

    @InlineOnly
    private static final long rem(long v, int other) {
        // A zero divisor throws ArithmeticException, as in division.
        return Long.remainderUnsigned(v, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long rem(long v, short other) {
        return Long.remainderUnsigned(v, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long rem(long v, byte other) {
        return Long.remainderUnsigned(v, fromLong(other & 255L));
    }

    @InlineOnly
    private static final long mod(long v, long other) {
        // For operands that are never negative, mod and rem agree.
        return Long.remainderUnsigned(v, other);
    }

    @InlineOnly
    private static final int mod(long v, int other) {
        // The remainder is below the zero-extended divisor, which is at most 2^32 - 1, so the cast
        // to int loses no bits.
        return UnsignedInt.fromInt((int) Long.remainderUnsigned(v, fromLong(other & 4294967295L)));
    }

    @InlineOnly
    private static final short mod(long v, short other) {
        // The remainder is below 65536, so the cast to short loses no bits.
        return UnsignedShort.fromShort((short) Long.remainderUnsigned(v, fromLong(other & 65535L)));
    }

    @InlineOnly
    private static final byte mod(long v, byte other) {
        // The remainder is below 256, so the cast to byte loses no bits.
        return UnsignedByte.fromByte((byte) Long.remainderUnsigned(v, fromLong(other & 255L)));
    }

    @InlineOnly
    private static final long and(long v, long other) {
        return fromLong(v & other);
    }

    @InlineOnly
    private static final long or(long v, long other) {
        return fromLong(v | other);
    }

    @InlineOnly
    private static final long xor(long v, long other) {
        return fromLong(v ^ other);
    }

    @InlineOnly
    private static final long shl(long v, int bitCount) {
        // Java uses only the low 6 bits of bitCount, so shifting by 64 leaves v unchanged and
        // shifting by 65 acts as a shift by 1.
        return fromLong(v << bitCount);
    }

    @InlineOnly
    private static final long shr(long v, int bitCount) {
        // >>> shifts in zeros from the top, as unsigned shifting needs: -1L >>> 60 gives 15, where
        // >> would keep -1.
        return fromLong(v >>> bitCount);
    }

    @InlineOnly
    private static final ULongRange rangeTo(long v, long other) {
        return new ULongRange(v, other, null);
    }

    @ExperimentalStdlibApi
    @SinceKotlin(version = "1.7")
    @InlineOnly
    private static final ULongRange rangeUntil(long v, long other) {
        return ULongRangeKt.until(v, other);
    }

    @InlineOnly
    private static final int toInt(long v) {
        // Keeps the low 32 bits: 2^32 + 7 becomes 7.
        return (int) v;
    }

    @InlineOnly
    private static final long toLong(long v) {
        // Returns the bits unchanged, so values of 2^63 or more come out negative.
        return v;
    }

    @InlineOnly
    private static final byte toByte(long v) {
        // Keeps only the low 8 bits.
        return (byte) v;
    }

    @InlineOnly
    private static final long toULong(long v) {
        return v;
    }

    @InlineOnly
    private static final double toDouble(long v) {
        return ULongKt.toDouble(v);
    }

    @InlineOnly
    private static final float toFloat(long v) {
        // Converts through double first, then narrows to float.
        return (float) ULongKt.toDouble(v);
    }

    @InlineOnly
    private static final byte toUByte(long v) {
        // Truncates to the low 8 bits before handing them to UnsignedByte.fromByte.
        return UnsignedByte.fromByte((byte) v);
    }

    @InlineOnly
    private static final short toUShort(long v) {
        return UnsignedShort.fromShort((short) v);
    }

    @InlineOnly
    private static final int toUInt(long v) {
        // Truncates to the low 32 bits before handing them to UnsignedInt.fromInt.
        return UnsignedInt.fromInt((int) v);
    }

    /**
     * Holder type for the static Companion field, which is built through the constructor taking a
     * DefaultConstructorMarker.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
