/*
 * Queues tasks in a deque. A new task goes to the executor at once only when none is active;
 * otherwise it waits until scheduleNext is called.
 */
package queue;

import app.payment.dispatch.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the tasks given to it one after another on executor, each wrapped as task 10.
 */
public final class SerialTaskQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.offer(new DispatchRunnable(this, 10, task));
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // poll returns null on an empty deque, which clears active so the next execute starts at
        // once.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
