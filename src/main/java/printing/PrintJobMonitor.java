/*
 * Polls once on the calling thread, then every 1000 ms on the main looper. One one-element array
 * is shared by every poll and task, and polling goes on only while its element is true.
 */
package printing;

import android.os.Handler;
import android.os.Looper;
import android.print.PrintJob;

import app.payment.dispatch.DispatchRunnable;

import shared.DataHolder;

/**
 * Polls a print job once a second (task 19) until it has ended, and reports the end to holder.
 */
public final class PrintJobMonitor {
    public final DataHolder holder;
    public final PrintJob printJob;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PrintJobMonitor(DataHolder holder, PrintJob printJob) {
        this.holder = holder;
        this.printJob = printJob;
    }

    public void start() {
        poll(new boolean[] { true });
    }

    private void poll(boolean[] polling) {
        // The task runs before the check, so it can end polling on the same poll. The first poll
        // runs at once, not after a delay.
        new DispatchRunnable(this, 19, polling).run();
        if (polling[0]) {
            handler.postDelayed(() -> poll(polling), 1000);
        }
    }
}
