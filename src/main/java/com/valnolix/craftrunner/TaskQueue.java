/*
 * Holds PendingTask items in an unbounded LinkedBlockingQueue reached only through create();
 * poll() removes the head without waiting and returns null when the queue is empty.
 */
package com.valnolix.craftrunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskQueue {
    private BlockingQueue<PendingTask> queue = new LinkedBlockingQueue<>();

    private TaskQueue(int priority){
    }


    public static TaskQueue create(int priority){
        return new TaskQueue(priority);
    }

    public PendingTask poll(){
        return queue.poll();
    }

}
