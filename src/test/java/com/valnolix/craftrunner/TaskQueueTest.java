/*
 * Checks that poll on an empty TaskQueue returns null without blocking; the timeout fails it
 * otherwise.
 */
package com.valnolix.craftrunner;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TaskQueueTest {

    @Test(timeout = 1000)
    public void pollOnAnEmptyQueueReturnsNullAtOnce() {
        assertNull(TaskQueue.create(1).poll());
    }
}
