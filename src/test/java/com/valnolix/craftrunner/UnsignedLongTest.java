/*
 * Checks that UnsignedLong keeps the raw bits it boxes, prints them as an unsigned decimal, orders
 * a value with the top bit set above every value without it, and equals only an UnsignedLong
 * holding the same bits.
 */
package com.valnolix.craftrunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UnsignedLongTest {

    @Test
    public void boxedValueKeepsItsBitsAndPrintsUnsigned() {
        UnsignedLong max = UnsignedLong.box(-1L);

        assertEquals(-1L, max.unboxImpl());
        // All 64 bits set reads as 2^64 − 1.
        assertEquals("18446744073709551615", max.toString());
        // The top bit alone reads as 2^63.
        assertEquals("9223372036854775808", UnsignedLong.unsignedToString(Long.MIN_VALUE));
        assertEquals("42", UnsignedLong.unsignedToString(42L));
    }

    @Test
    public void compareToReadsTheTopBitAsTheHighestValue() {
        assertTrue(UnsignedLong.box(-1L).compareTo(UnsignedLong.box(1L)) > 0);
        // Long.MIN_VALUE is 2^63 as unsigned, so 1 sorts below it.
        assertTrue(UnsignedLong.box(1L).compareTo(UnsignedLong.box(Long.MIN_VALUE)) < 0);
        assertEquals(0, UnsignedLong.box(7L).compareTo(UnsignedLong.box(7L)));
    }

    @Test
    public void equalOnlyToAnUnsignedLongOfTheSameBits() {
        assertEquals(UnsignedLong.box(5L), UnsignedLong.box(5L));
        assertEquals(UnsignedLong.box(5L).hashCode(), UnsignedLong.box(5L).hashCode());
        assertFalse(UnsignedLong.box(5L).equals(UnsignedLong.box(6L)));
        // A boxed Long with the same value is not equal; only an UnsignedLong can be.
        assertFalse(UnsignedLong.box(5L).equals(5L));
        assertTrue(UnsignedLong.equalsImpl(5L, UnsignedLong.box(5L)));
        assertTrue(UnsignedLong.equalsRaw(-1L, -1L));
    }
}
