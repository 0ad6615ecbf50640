/*
 * Holds the one DirectExecutor that Task uses for its success and failure listeners.
 */
package task;

import executor.DirectExecutor;

public abstract class TaskExecutors {

    public static final DirectExecutor directExecutor = new DirectExecutor();
}
