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

/**
 * Unsigned 64-bit value kept in a signed long. The bits are unchanged; only comparison, division,
 * remainder, shifting and printing read them as unsigned.
 */
@JvmInline
@WasExperimental(markerClass = ExperimentalUnsignedTypes.class)
@SinceKotlin(version = "1.5")
public final class UnsignedLong implements Comparable {
    public static final int SIZE_BITS = 64;
    public static final int SIZE_BYTES = 8;
    /**
     * All bits set, which means 2^64 - 1 when read unsigned.
     */
    public static final long MAX_VALUE = -1L;
    public static final long MIN_VALUE = 0L;
    @NotNull
    public static final Companion Companion = new Companion(null);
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

    @Override
    public int compareTo(Object other) {
        // Throws ClassCastException if other is not an UnsignedLong.
        return ULongKt.compareUnsigned(unboxImpl(), ((UnsignedLong) other).unboxImpl());
    }

    /**
     * Prints the unsigned value, e.g. -1L gives "18446744073709551615".
     */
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
        return equalsImpl(data, obj);
    }

    public final long unboxImpl() {
        return this.data;
    }

    public static int hashCodeImpl(long v) {
        return Long.hashCode(v);
    }

    /**
     * Only an UnsignedLong with the same bits is equal; a Long holding those bits is not. This
     * matches hashCodeImpl, which hashes the same long.
     */
    public static boolean equalsImpl(long arg0, Object other) {
        if (!(other instanceof UnsignedLong)) {
            return false;
        }
        return arg0 == ((UnsignedLong) other).unboxImpl();
    }

    public static final boolean equalsRaw(long arg0, long other) {
        return arg0 == other;
    }

    @IntrinsicConstEvaluation
    @PublishedApi
    public static long fromLong(long arg0) {
        return arg0;
    }

    @PublishedApi
    public static void getDataAnnotations() {
    }

    public static final UnsignedLong box(long v) {
        return new UnsignedLong(v);
    }

    @InlineOnly
    private static final long inc(long $this) {
        return fromLong($this + 1L);
    }

    @InlineOnly
    private static final long dec(long $this) {
        return fromLong($this - 1L);
    }

    @InlineOnly
    private static final long inv(long $this) {
        return fromLong(~$this);
    }

    @InlineOnly
    private static final short toShort(long $this) {
        // Keeps only the low 16 bits.
        return (short) $this;
    }

    @InlineOnly
    private static int compareWith(long $this, long other) {
        return ULongKt.compareUnsigned($this, other);
    }

    @InlineOnly
    private static final int compareWith(long $this, int other) {
        // Narrower operands are zero-extended by the mask, e.g. int -1 becomes 4294967295 rather
        // than -1.
        return Long.compareUnsigned($this, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final int compareWith(long $this, short other) {
        return Long.compareUnsigned($this, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final int compareWith(long $this, byte other) {
        return Long.compareUnsigned($this, fromLong(other & 255L));
    }

    /**
     * Addition, subtraction and multiplication wrap modulo 2^64, just as for signed longs.
     */
    @InlineOnly
    private static final long plus(long $this, long other) {
        return fromLong($this + other);
    }

    @InlineOnly
    private static final long plus(long $this, int other) {
        return fromLong($this + fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long plus(long $this, short other) {
        return fromLong($this + fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long plus(long $this, byte other) {
        return fromLong($this + fromLong(other & 255L));
    }

    @InlineOnly
    private static final long minus(long $this, long other) {
        return fromLong($this - other);
    }

    @InlineOnly
    private static final long minus(long $this, int other) {
        return fromLong($this - fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long minus(long $this, short other) {
        return fromLong($this - fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long minus(long $this, byte other) {
        return fromLong($this - fromLong(other & 255L));
    }

    @InlineOnly
    private static final long times(long $this, long other) {
        return fromLong($this * other);
    }

    @InlineOnly
    private static final long times(long $this, int other) {
        return fromLong($this * fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long times(long $this, short other) {
        return fromLong($this * fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long times(long $this, byte other) {
        return fromLong($this * fromLong(other & 255L));
    }

    /**
     * Unsigned division; a zero divisor throws ArithmeticException.
     */
    @InlineOnly
    private static final long div(long $this, long other) {
        return ULongKt.divideUnsigned($this, other);
    }

    @InlineOnly
    private static final long div(long $this, int other) {
        return Long.divideUnsigned($this, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long div(long $this, short other) {
        return Long.divideUnsigned($this, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long div(long $this, byte other) {
        return Long.divideUnsigned($this, fromLong(other & 255L));
    }

    /**
     * For unsigned values, floor division equals truncating division, and mod equals rem.
     */
    @InlineOnly
    private static final long floorDiv(long $this, long other) {
        return Long.divideUnsigned($this, other);
    }

    @InlineOnly
    private static final long floorDiv(long $this, int other) {
        return Long.divideUnsigned($this, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long floorDiv(long $this, short other) {
        return Long.divideUnsigned($this, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long floorDiv(long $this, byte other) {
        return Long.divideUnsigned($this, fromLong(other & 255L));
    }

    @InlineOnly
    private static final long rem(long $this, long other) {
        return ULongKt.remainderUnsigned($this, other);
    }

    @InlineOnly
    private static final long rem(long $this, int other) {
        return Long.remainderUnsigned($this, fromLong(other & 4294967295L));
    }

    @InlineOnly
    private static final long rem(long $this, short other) {
        return Long.remainderUnsigned($this, fromLong(other & 65535L));
    }

    @InlineOnly
    private static final long rem(long $this, byte other) {
        return Long.remainderUnsigned($this, fromLong(other & 255L));
    }

    @InlineOnly
    private static final long mod(long $this, long other) {
        return Long.remainderUnsigned($this, other);
    }

    /**
     * The remainder is smaller than the divisor, so narrowing it to the divisor's width loses
     * nothing.
     */
    @InlineOnly
    private static final int mod(long $this, int other) {
        return UnsignedInt.fromInt((int) Long.remainderUnsigned($this, fromLong(other & 4294967295L)));
    }

    @InlineOnly
    private static final short mod(long $this, short other) {
        return UnsignedShort.fromShort((short) Long.remainderUnsigned($this, fromLong(other & 65535L)));
    }

    @InlineOnly
    private static final byte mod(long $this, byte other) {
        return UnsignedByte.fromByte((byte) Long.remainderUnsigned($this, fromLong(other & 255L)));
    }

    @InlineOnly
    private static final long and(long $this, long other) {
        return fromLong($this & other);
    }

    @InlineOnly
    private static final long or(long $this, long other) {
        return fromLong($this | other);
    }

    @InlineOnly
    private static final long xor(long $this, long other) {
        return fromLong($this ^ other);
    }

    @InlineOnly
    private static final long shl(long $this, int bitCount) {
        return fromLong($this << bitCount);
    }

    /**
     * Uses >>> so the top bit is not copied into the shifted-in bits.
     */
    @InlineOnly
    private static final long shr(long $this, int bitCount) {
        return fromLong($this >>> bitCount);
    }

    @InlineOnly
    private static final ULongRange rangeTo(long $this, long other) {
        return new ULongRange($this, other, null);
    }

    @ExperimentalStdlibApi
    @SinceKotlin(version = "1.7")
    @InlineOnly
    private static final ULongRange rangeUntil(long $this, long other) {
        return ULongRangeKt.until($this, other);
    }

    @InlineOnly
    private static final int toInt(long $this) {
        // Keeps only the low 32 bits, e.g. 0x1_0000_0001 gives 1.
        return (int) $this;
    }

    @InlineOnly
    private static final long toLong(long $this) {
        return $this;
    }

    @InlineOnly
    private static final byte toByte(long $this) {
        return (byte) $this;
    }

    @InlineOnly
    private static final long toULong(long $this) {
        return $this;
    }

    @InlineOnly
    private static final double toDouble(long $this) {
        return ULongKt.toDouble($this);
    }

    @InlineOnly
    private static final float toFloat(long $this) {
        return (float) ULongKt.toDouble($this);
    }

    @InlineOnly
    private static final byte toUByte(long $this) {
        return UnsignedByte.fromByte((byte) $this);
    }

    @InlineOnly
    private static final short toUShort(long $this) {
        return UnsignedShort.fromShort((short) $this);
    }

    @InlineOnly
    private static final int toUInt(long $this) {
        return UnsignedInt.fromInt((int) $this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
