/*
 * A single holder whose Android Handler is set once in the constructor and never replaced.
 */
package app.analytics;

import android.os.Handler;

/**
 * Owns the handler on whose thread the UPI apps are handed back.
 */
public final class UpiAppsHost {
    public final Handler handler;

    public UpiAppsHost(Handler handler) {
        this.handler = handler;
    }
}
