/*
 * Two-value enum naming an ordering: top down or bottom up.
 */
package com.valnolix.craftrunner;

public enum Direction {
    TOP_DOWN,
    BOTTOM_UP,
}
