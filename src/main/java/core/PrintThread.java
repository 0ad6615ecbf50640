package core;

import android.os.SystemClock;

import manager.PrinterManager;

import printjob.PrintJob;

/**
 * Sends queued byte jobs to the open port, oldest first.
 */
public final class PrintThread implements Runnable {
    /**
     * True while no job is being sent.
     */
    public static volatile boolean ready = true;
    public volatile boolean running = true;

    /**
     * Sends the oldest job, if any, and answers its callback; false when the queue was empty.
     */
    public boolean step() {
        // poll returns null on an empty queue, and nothing changes then.
        PrintJob job = PrinterManager.printList.poll();
        if (job == null) {
            return false;
        }
        // The finally block resets ready even when sendCommand or the callback throws.
        ready = false;
        try {
            // An inactive job is removed and dropped without being sent or answered.
            if (job.active) {
                int sent = PrinterManager.getInstance().sendCommand(job.data);
                if (job.callback != null) {
                    // A byte count of 0 or more counts as connected. The reply bytes are always
                    // empty here.
                    job.callback.onStatusReceived(sent >= 0, new byte[0]);
                }
            }
        } finally {
            ready = true;
        }
        return true;
    }

    @Override
    public void run() {
        // running is volatile, so clearing it from another thread stops the loop after the current
        // step.
        while (running) {
            if (!step()) {
                // Sleeps only on an empty queue, so queued jobs go out back to back.
                SystemClock.sleep(10L);
            }
        }
    }
}
