package com.valnolix.craftrunner;

/**
 * Unsigned range from first to last, both included; empty when first is above last.
 */
public final class ULongRange {
    public final long first;
    public final long last;

    public ULongRange(long first, long last, ConstructorMarker marker) {
        this.first = first;
        this.last = last;
    }
}
