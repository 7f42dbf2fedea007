package com.valnolix.craftrunner;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Unsigned range from first to last, both included; empty when first is above last.
 */
public final class ULongRange {
    /**
     * Both are unsigned bits, so -1L is the largest value, not below zero.
     */
    public final long first;
    public final long last;

    public ULongRange(long first, long last, DefaultConstructorMarker marker) {
        this.first = first;
        this.last = last;
    }
}
