/*
 * An empty class that declares no fields and no methods of its own.
 */
package com.valnolix.craftrunner;

public class PendingTask {
}
