package com.valnolix.craftrunner;

/**
 * The field or return value is never null.
 */
public @interface NeverNull {
}
