package com.valnolix.craftrunner;

/**
 * Unsigned short: the bits are kept as they are.
 */
public final class UnsignedShort {
    private UnsignedShort() {
    }

    /**
     * Returns the argument unchanged. -1 stands for 65535.
     */
    public static short fromShort(short v) {
        return v;
    }
}
