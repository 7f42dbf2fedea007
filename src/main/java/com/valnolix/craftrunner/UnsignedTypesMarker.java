package com.valnolix.craftrunner;

/**
 * Opt-in marker of the unsigned types.
 */
public @interface UnsignedTypesMarker {
}
