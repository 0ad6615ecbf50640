package util;

import java.util.concurrent.Executor;

/**
 * Starts the SDK's worker loops. Each runs on its own daemon thread, because the loops call
 * Looper.prepare, which a reused thread would reject.
 */
public final class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();

    /**
     * When set, workers go to this executor instead of new threads (tests use it to keep the
     * endless loops from starting).
     */
    public static Executor executor;

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task, String name) {
        // Tests set executor; name is ignored then.
        if (executor != null) {
            executor.execute(task);
            return;
        }
        // A new thread per call, never reused.
        Thread thread = new Thread(task, name);
        // Daemon, so the endless loops do not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }
}
