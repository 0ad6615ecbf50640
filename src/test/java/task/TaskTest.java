/*
 * Checks TaskCompletionSource and its task. Listeners run once on completion and late listeners
 * run at once. Duplicate or null completions throw, and so do result reads that come too early or
 * follow a failure. The last test builds a Task over a NestedScrollView child. It dispatches
 * nested pre-scroll and scroll first to a parent that takes half of each pre-scroll, then to an
 * outer NestedScrollView that scrolls by the leftover distance.
 */
package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import exceptions.DuplicateCompletionException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import parcel.ParcelException;

import queue.ListenerQueue;

import status.StatusException;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /**
     * Collects listener calls in call order.
     */
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void listenersAreCalledOnceAndLateOnesAtOnce() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.task.addOnSuccessListener(result -> calls.add("success " + result));
        source.task.addOnFailureListener(e -> calls.add("failure"));
        ((ListenerQueue) source.task.dispatcher).add(new TaskDispatcher(TaskExecutors.directExecutor, (OnCompleteListener) calls::add));
        // No listener has run yet. The third one, added straight to the dispatcher queue with the
        // direct executor, receives the task itself.
        assertTrue(calls.isEmpty());
        source.setResult("r");
        // After setResult and an explicit notifyListeners, the success and complete listeners have
        // each run once and the failure listener not at all.
        source.task.notifyListeners();
        // A listener added after completion runs immediately.
        source.task.addOnSuccessListener(result -> calls.add("late " + result));
        assertEquals(List.of("success r", source.task, "late r"), calls);

        calls.clear();
        TaskCompletionSource failing = new TaskCompletionSource();
        failing.task.addOnSuccessListener(result -> calls.add("success"));
        failing.task.addOnFailureListener(calls::add);
        IllegalStateException failure = new IllegalStateException("x");
        // trySetException fails the task and notifies at once; the failure listener gets the
        // exception.
        failing.trySetException(failure);
        // A second trySetException is ignored: no new call and no throw.
        failing.trySetException(new IllegalStateException("ignored"));
        assertEquals(List.of(failure), calls);
    }

    @Test
    public void secondCompletionsAndEarlyOrFailedResultsThrow() {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            // Reading a result before completion throws.
            source.task.getResult();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Task is not yet complete", e.getMessage());
        }
        source.setResult("r");
        try {
            // A second setResult throws, naming the earlier result.
            source.setResult("again");
            fail();
        } catch (DuplicateCompletionException e) {
            assertEquals("Complete with: result r", e.getMessage());
        }

        TaskCompletionSource failed = new TaskCompletionSource();
        StatusException status = new StatusException("Status 13");
        // setTypedResult with a StatusException completes the task as failed.
        failed.setTypedResult(status);
        assertFalse(failed.task.isSuccessful());
        try {
            // A second typed completion reports the earlier failure and carries it as the cause.
            failed.setTypedResult(new StatusException("again"));
            fail();
        } catch (DuplicateCompletionException e) {
            assertEquals("Complete with: failure", e.getMessage());
            assertSame(status, e.getCause());
        }
        try {
            // getResult on a failed task throws a ParcelException wrapping the status.
            failed.task.getResult();
            fail();
        } catch (ParcelException e) {
            assertSame(status, e.getCause());
        }
        try {
            // A null exception is rejected with a NullPointerException.
            failed.trySetException(null);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Exception must not be null", e.getMessage());
        }
    }

    /** A parent that takes half of each pre-scroll and moves its child up 20 dots. */
    private static final class HalfTakingParent extends FrameLayout {
        HalfTakingParent(Activity activity) {
            super(activity);
        }

        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            // Takes half of dy, so 10 becomes 5.
            consumed[1] = dy / 2;
            // Moves the child up 20 pixels, which the helper reports as the offset.
            target.offsetTopAndBottom(-20);
        }
    }

    @Test
    public void scrollHelperOffersPreScrollToTheParentAndPassesLeftoverOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HalfTakingParent parent = new HalfTakingParent(activity);
        NestedScrollView child = new NestedScrollView(activity);
        parent.addView(child);
        activity.setContentView(parent);
        // Runs pending main-looper work so layout is done before dispatching.
        shadowOf(Looper.getMainLooper()).idle();
        Task helper = new Task(child);
        // Setting completed and lock to the parent is the state under which dispatch reaches that
        // parent.
        helper.completed = true;
        helper.lock = parent;

        int[] consumed = new int[2];
        int[] offset = new int[2];
        // A pre-scroll of 10 with type 0: the parent consumes 5, and the child's on-screen shift
        // of -20 becomes the offset.
        assertTrue(helper.dispatchNestedPreScroll(0, 10, 0, consumed, offset));
        assertEquals(5, consumed[1]);
        assertEquals(-20, offset[1]);
        // Type 1 returns false; only type 0 reaches the parent here.
        assertFalse(helper.dispatchNestedPreScroll(0, 10, 1, consumed, offset));
        // Zero distance returns false and resets the offset to 0.
        assertFalse(helper.dispatchNestedPreScroll(0, 0, 0, consumed, offset));
        assertEquals(0, offset[1]);
        int[] leftover = new int[2];
        // With 4 consumed and 6 unconsumed vertical pixels, the FrameLayout parent scrolls
        // nothing, yet leftover reports the 6 unconsumed pixels as consumed.
        assertTrue(helper.dispatchNestedScroll(0, 4, 0, 6, null, 0, leftover));
        assertEquals(6, leftover[1]);

        // An outer scroll view 100 pixels tall over content 1000 tall, so it can scroll at most
        // 900.
        NestedScrollView outer = new NestedScrollView(activity);
        View content = new View(activity);
        outer.addView(content);
        outer.layout(0, 0, 100, 100);
        content.layout(0, 0, 100, 1000);
        helper.lock = outer;
        // NestedScrollView consumes nothing in pre-scroll, so this returns false.
        assertFalse(helper.dispatchNestedPreScroll(0, 10, 0, consumed, null));
        int[] taken = new int[2];
        // 30 unconsumed pixels scroll the outer view by 30 and are reported as taken.
        assertTrue(helper.dispatchNestedScroll(0, 0, 0, 30, null, 0, taken));
        assertEquals(30, outer.getScrollY());
        assertEquals(30, taken[1]);
        // A request of 2000 is clamped to the 900 maximum.
        outer.onNestedScrollInternal(2000, 0, taken);
        assertEquals(900, outer.getScrollY());
    }
}
