package com.valnolix.craftrunner;

/**
 * Unsigned byte: the bits are kept as they are.
 */
public final class UnsignedByte {
    private UnsignedByte() {
    }

    public static byte fromByte(byte v) {
        // Returns the argument unchanged. -1 stands for 255.
        return v;
    }
}
