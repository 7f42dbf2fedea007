package com.valnolix.craftrunner;

/**
 * The method is meant to be inlined at its call sites only.
 */
public @interface InlineOnly {
}
