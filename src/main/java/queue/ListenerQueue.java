package queue;

import java.util.ArrayDeque;

import task.Task;
import task.TaskDispatcher;

/**
 * The listeners waiting on a task, in the order they were added.
 */
public final class ListenerQueue {
    private final Object lock = new Object();
    private final ArrayDeque<TaskDispatcher> queue;
    /**
     * Guarded by lock; true while one thread drains the queue.
     */
    private boolean flushing;

    public ListenerQueue(int capacity) {
        queue = new ArrayDeque<>(capacity);
    }

    public void add(TaskDispatcher dispatcher) {
        synchronized (lock) {
            queue.add(dispatcher);
        }
    }

    /**
     * Takes each waiting listener off the queue and dispatches it outside the lock, so each is
     * called once; a flush started from inside a listener leaves the work to the running one.
     */
    public void flush(Task task) {
        synchronized (lock) {
            // A flush is already running, perhaps the one that called this listener, and it will
            // also take what was added.
            if (flushing) {
                return;
            }
            flushing = true;
        }
        while (true) {
            TaskDispatcher next;
            synchronized (lock) {
                next = queue.poll();
                if (next == null) {
                    // Cleared under the same lock as the empty check; a listener added after this
                    // waits for the next flush.
                    flushing = false;
                    return;
                }
            }
            // Called outside the lock so a listener may call add or flush without deadlock.
            next.dispatch(task);
        }
    }
}
