package com.valnolix.craftrunner;

/**
 * Marks an API that was experimental behind the given opt-in marker and is stable now.
 */
public @interface FormerlyExperimental {
    Class<?> markerClass();
}
