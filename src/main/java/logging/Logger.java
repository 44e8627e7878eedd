/*
 * A process-wide singleton that writes every message to the Android log at error level.
 */
package logging;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.e(tag, message);
    }
}
