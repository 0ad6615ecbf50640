// Replacement for androidx.core's task description helper.
package compat;

import android.app.ActivityManager;

public final class TaskDescriptions {
    private TaskDescriptions() {
    }

    public static ActivityManager.TaskDescription create(int color, String label) {
        return new ActivityManager.TaskDescription(label, 0, color);
    }
}
