package com.valnolix.craftrunner;

/**
 * The call can be folded to a constant when its argument is one.
 */
public @interface IntrinsicConst {
}
