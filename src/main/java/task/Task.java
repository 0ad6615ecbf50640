/*
 * Holds the state of an asynchronous result. TaskCompletionSource completes it once, and listeners
 * queued in a ListenerQueue are flushed on completion, or right away if added after completion. A
 * second constructor reuses the same fields as a nested scrolling helper for a NestedScrollView:
 * completed enables dispatch, lock and result hold the parents for scroll types 0 and 1, and
 * exception caches a scratch int[2]. A third constructor stores names, with defaults, in those
 * fields. Methods cast the fields to the types of one role, so calling another role's methods
 * fails with a ClassCastException.
 */
package task;

import android.util.Log;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;

import checks.Checks;
import executor.DirectExecutor;

import java.io.Serializable;

import exceptions.DuplicateCompletionException;
import parcel.ParcelException;
import queue.ListenerQueue;

// The same fields also serve as a nested scrolling helper for a NestedScrollView
// and as a holder of library and asset names.
public final class Task {
    /**
     * Holds the ListenerQueue in the task role, the NestedScrollView child in the scroll role, and
     * a name string (empty if null) in the names role.
     */
    public final Object dispatcher;
    public Task(String resultKey, String nestedScrollHelpKey, String eventHelper, String rtc,
            boolean isDebuggable) {
        // Null arguments fall back to default library and asset names. rtc and isDebuggable are
        // stored unchanged.
        lock = (resultKey == null) ? "libapp.so" : resultKey;
        result = (nestedScrollHelpKey == null) ? "flutter_assets" : nestedScrollHelpKey;
        exception = rtc;
        dispatcher = (eventHelper == null) ? "" : eventHelper;
        completed = isDebuggable;
    }
    /**
     * In the task role, set once under lock when the task completes. In the scroll role, whether
     * nested scrolling is enabled.
     */
    public boolean completed;
    public Object result;
    public Task(NestedScrollView globalNestedScrollListener) {

        this.dispatcher = globalNestedScrollListener;
    }
    /**
     * Failure of a completed task, or null on success. In the scroll role, a lazily created
     * scratch int[2] for consumed values.
     */
    public Serializable exception;
    public Object lock;

    /**
     * Type 0 returns lock, type 1 returns result, and any other type returns null.
     */
    public ViewParent getNestedScrollingParentForType(int i) {
        if (i != 0) {
            return (i == 1) ? (ViewParent) this.result : null;
        }
        return (ViewParent) this.lock;
    }

    /**
     * Throws DuplicateCompletionException if the task has already completed, with a message naming
     * the failure, the existing result or an unknown issue. TaskCompletionSource calls it under
     * lock before setting a result.
     */
    public void throwIfComplete() {
        if (this.completed) {
            Exception failure = null;
            boolean needStatus = false;
            synchronized (this.lock) {
                needStatus = this.completed;
            }
            if (needStatus) {
                synchronized (this.lock) {
                    failure = (Exception) this.exception;
                }
                throw new DuplicateCompletionException("Complete with: " + (failure != null ? "failure" : isSuccessful() ? "result " + getResult() : "unknown issue"), failure);
            }
            throw new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
        }
    }

    /**
     * Flushes queued listeners only after completion. Before that, they wait in the queue for the
     * flush done by TaskCompletionSource.
     */
    public void notifyListeners() {
        synchronized (this.lock) {
            if (!this.completed) {
                return;
            }
        }
        ((ListenerQueue) this.dispatcher).flush(this);
    }

    /**
     * Returns false when disabled, when there is no parent for the type, or when both deltas are
     * zero (consumed is then zeroed). Otherwise it asks the parent to pre-scroll and fills
     * preConsumed, or the scratch array, with what the parent took. It returns true if either axis
     * is non-zero.
     */
    public final boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] preConsumed, int[] consumed) {
        NestedScrollView parent = (NestedScrollView) this.dispatcher;
        if (this.completed) {
            ViewParent outer = getNestedScrollingParentForType(type);
            if (outer != null) {
                if (dx == 0 && dy == 0) {
                    if (consumed != null) {
                        consumed[0] = 0;
                        consumed[1] = 0;
                    }
                    return false;
                }
                int consumedY = 0;
                int consumedX = 0;
                // consumed ends up holding how far the view moved in the window. For example, y
                // 300 before and 280 after gives consumed[1] = -20.
                if (consumed != null) {
                    parent.getLocationInWindow(consumed);
                    consumedX = consumed[0];
                    consumedY = consumed[1];
                }
                int[] selfConsumed = preConsumed;
                if (selfConsumed == null) {
                    if (this.exception == null) {
                        this.exception = new int[2];
                    }
                    selfConsumed = (int[]) this.exception;
                }
                selfConsumed[0] = 0;
                selfConsumed[1] = 0;
                // Other parents are called only for type 0. A parent lacking onNestedPreScroll
                // raises AbstractMethodError, which is logged, and nothing counts as consumed.
                if (outer instanceof NestedScrollView) {
                    ((NestedScrollView) outer).childHelper.dispatchNestedPreScroll(dx, dy, type, selfConsumed, null);
                } else if (type == 0) {
                    try {
                        outer.onNestedPreScroll(parent, dx, dy, selfConsumed);
                    } catch (AbstractMethodError e) {
                        Log.e("ViewParentCompat", "ViewParent " + outer + " does not implement interface method onNestedPreScroll", e);
                    }
                }
                if (consumed != null) {
                    parent.getLocationInWindow(consumed);
                    consumed[0] = consumed[0] - consumedX;
                    consumed[1] = consumed[1] - consumedY;
                }
                return (selfConsumed[0] == 0 && selfConsumed[1] == 0) ? false : true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns true whenever any delta is non-zero and a parent exists. With all deltas zero, it
     * zeroes offsetInWindow and returns false.
     */
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        int consumedY;
        int consumedX;
        NestedScrollView parent = (NestedScrollView) this.dispatcher;
        if (this.completed) {
            ViewParent outer = getNestedScrollingParentForType(type);
            if (outer != null) {
                if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                    if (offsetInWindow != null) {
                        parent.getLocationInWindow(offsetInWindow);
                        consumedX = offsetInWindow[0];
                        consumedY = offsetInWindow[1];
                    } else {
                        consumedX = 0;
                        consumedY = 0;
                    }
                    int[] selfConsumed = consumed;
                    // The scratch array is zeroed only when it is used; a caller-supplied consumed
                    // array is added to as given.
                    if (consumed == null) {
                        if (this.exception == null) {
                            this.exception = new int[2];
                        }
                        selfConsumed = (int[]) this.exception;
                        selfConsumed[0] = 0;
                        selfConsumed[1] = 0;
                    }
                    if (outer instanceof NestedScrollView) {
                        ((NestedScrollView) outer).onNestedScrollInternal(dyUnconsumed, type, selfConsumed);
                    } else {
                        // Non-NestedScrollView parents are treated as consuming all unconsumed
                        // distance before the type-0 onNestedScroll call. For example,
                        // dyUnconsumed 15 adds 15 to selfConsumed[1].
                        selfConsumed[0] = selfConsumed[0] + dxUnconsumed;
                        selfConsumed[1] = selfConsumed[1] + dyUnconsumed;
                        if (outer instanceof NestedScrollView) {
                            ((NestedScrollView) outer).onNestedScrollInternal(dyUnconsumed, type, null);
                        } else if (type == 0) {
                            try {
                                outer.onNestedScroll(parent, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                            } catch (AbstractMethodError e) {
                                Log.e("ViewParentCompat", "ViewParent " + outer + " does not implement interface method onNestedScroll", e);
                            }
                        }
                    }
                    if (offsetInWindow != null) {
                        parent.getLocationInWindow(offsetInWindow);
                        offsetInWindow[0] = offsetInWindow[0] - consumedX;
                        offsetInWindow[1] = offsetInWindow[1] - consumedY;
                        return true;
                    }
                    return true;
                } else if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Listeners run through the shared direct executor. Adding one to an already completed task
     * flushes the queue at once.
     */
    public final void addOnFailureListener(OnFailureListener onFailureListener) {
        DirectExecutor executor = TaskExecutors.directExecutor;
        TaskDispatcher dispatcher = new TaskDispatcher(executor, onFailureListener);
        ((ListenerQueue) this.dispatcher).add(dispatcher);
        notifyListeners();
    }

    public final void addOnSuccessListener(OnSuccessListener onSuccessListener) {
        DirectExecutor executor = TaskExecutors.directExecutor;
        TaskDispatcher dispatcher = new TaskDispatcher(executor, onSuccessListener);
        ((ListenerQueue) this.dispatcher).add(dispatcher);
        notifyListeners();
    }

    public final boolean isSuccessful() {
        synchronized (this.lock) {
            return this.completed && ((Exception) this.exception) == null;
        }
    }

    /**
     * Returns the result only for a successful task. An incomplete task fails Checks.checkState,
     * and a stored failure is rethrown wrapped in a ParcelException.
     */
    public final Object getResult() {
        Object taskResult;
        synchronized (this.lock) {
            Checks.checkState("Task is not yet complete", this.completed);
            Exception exc = (Exception) this.exception;
            if (exc != null) {
                throw new ParcelException(exc);
            }
            taskResult = this.result;
        }
        return taskResult;
    }

    /**
     * Task-role constructor: creates a private monitor object and a new ListenerQueue.
     */
    public Task() {
        this.lock = new Object();
        this.dispatcher = new ListenerQueue(3);
    }
}
