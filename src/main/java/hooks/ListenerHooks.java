package hooks;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What runs when a live listener is told that log entries wait.
 */
public final class ListenerHooks {
    public static final CopyOnWriteArrayList<Runnable> HOOKS = new CopyOnWriteArrayList<>();

    public static void invoke() {
        for (Runnable hook : HOOKS) {
            hook.run();
        }
    }
}
