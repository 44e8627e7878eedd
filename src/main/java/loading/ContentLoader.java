/*
 * Each forceLoad runs loadInBackground on a new thread and posts the result to the main looper.
 * There it reaches the listener only if that load is still the latest and the loader is started,
 * not abandoned and not reset.
 */
package loading;

import android.os.Handler;
import android.os.Looper;

import app.loader.LoaderInfo;

import java.util.concurrent.Semaphore;

/**
 * Loads content off the main thread and delivers it to its listener on the main thread while
 * started. Each finished load releases a permit.
 */
public abstract class ContentLoader {
    public LoaderInfo listener;
    public boolean started;
    /**
     * reset starts true, so nothing is delivered until a caller clears it.
     */
    public boolean reset = true;
    public boolean abandoned;
    public boolean contentChanged;
    public final Semaphore permits = new Semaphore(0);
    private final Handler main = new Handler(Looper.getMainLooper());
    private int loads;

    protected abstract Object loadInBackground();

    public void forceLoad() {
        // A second forceLoad before the first finishes makes loads 2, so the first result, tagged
        // 1, is dropped.
        final int load = ++loads;
        new Thread(() -> {
            final Object data = loadInBackground();
            main.post(() -> {
                // A cancelled or newer load, or a loader stopped meanwhile, delivers nothing.
                if (load == loads && started && !abandoned && !reset && listener != null) {
                    listener.setValue(data);
                }
            });
            // The permit is released once delivery is posted, before it runs, and dropped loads
            // release one too.
            permits.release();
        }).start();
    }

    public void cancelLoad() {
        // Cancelling only bumps the counter; a running load still finishes and releases its
        // permit.
        ++loads;
    }
}
