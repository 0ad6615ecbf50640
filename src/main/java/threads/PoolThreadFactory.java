/*
 * Builds daemon threads named pool-1, pool-2 and so on, with an atomic counter shared across
 * calls. Each thread gets the priority given at construction, so daemon threads never keep the JVM
 * alive.
 */
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes daemon pool threads of the given priority.
 */
public final class PoolThreadFactory implements ThreadFactory {
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(int priority) {
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "pool-" + count.incrementAndGet());
        thread.setDaemon(true);
        thread.setPriority(priority);
        return thread;
    }
}
