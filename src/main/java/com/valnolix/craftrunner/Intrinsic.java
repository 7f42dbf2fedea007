package com.valnolix.craftrunner;

/**
 * The call is replaced by the compiler with the operation it stands for.
 */
public @interface Intrinsic {
}
