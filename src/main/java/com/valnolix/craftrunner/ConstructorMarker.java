package com.valnolix.craftrunner;

/**
 * Parameter type that tells a synthetic constructor apart from the public one; always passed as
 * null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
