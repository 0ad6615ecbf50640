// Replacement for androidx's NestedScrollView, with only the members task.Task calls: childHelper is
// this view's own nested-scroll helper (a task.Task), onNestedScrollInternal scrolls by what a
// child left over.
package androidx.core.widget;

import android.content.Context;
import android.widget.FrameLayout;

import task.Task;

public class NestedScrollView extends FrameLayout {
    public final Helper childHelper = new Helper(new Task(this));

    public NestedScrollView(Context context) {
        super(context);
    }

    /**
     * Scrolls this view by dy within its range, adds what it took to consumed[1] and passes the
     * rest to its own nested-scroll parent.
     */
    public void onNestedScrollInternal(int dy, int type, int[] consumed) {
        int before = getScrollY();
        int range = 0;
        if (getChildCount() > 0) {
            range = Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
        }
        scrollTo(getScrollX(), Math.max(0, Math.min(before + dy, range)));
        int taken = getScrollY() - before;
        if (consumed != null) {
            consumed[1] += taken;
        }
        childHelper.task.dispatchNestedScroll(0, taken, 0, dy - taken, null, type, consumed);
    }

    /**
     * This view's nested-scroll helper.
     */
    public static final class Helper {
        public final Task task;

        Helper(Task task) {
            this.task = task;
        }

        /**
         * Offers a pre-scroll to this view's parent; this view itself takes none of it.
         */
        public boolean dispatchNestedPreScroll(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
            return task.dispatchNestedPreScroll(dx, dy, type, consumed, offsetInWindow);
        }
    }
}
