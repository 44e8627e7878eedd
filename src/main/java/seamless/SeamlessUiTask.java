/*
 * When run, shows the seamless activity's progress view; it is posted to the UI thread because
 * Android views may be changed only from the thread that created them.
 */
package seamless;

import android.view.View;

import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

/**
 * Run on the UI thread as a seamless payment starts: its progress view shows.
 */
public final class SeamlessUiTask implements Runnable {
    public final CFDropSeamlessActivity activity;
    public final int kind;

    public SeamlessUiTask(CFDropSeamlessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.progress.setVisibility(View.VISIBLE);
    }
}
