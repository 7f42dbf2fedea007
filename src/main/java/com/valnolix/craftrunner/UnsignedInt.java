package com.valnolix.craftrunner;

/**
 * Unsigned int: the bits are kept as they are.
 */
public final class UnsignedInt {
    private UnsignedInt() {
    }

    /**
     * Returns the argument unchanged. -1 stands for 4294967295.
     */
    public static int fromInt(int v) {
        return v;
    }
}
