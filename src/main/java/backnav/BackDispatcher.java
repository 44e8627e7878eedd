/*
 * Adapts a Runnable to a back-press method, so it can be passed as a method reference.
 */
package backnav;

/**
 * Handles a back press with its action.
 */
public final class BackDispatcher {
    public final Runnable onBack;

    public BackDispatcher(Runnable onBack) {
        this.onBack = onBack;
    }

    public void onBackPressed() {
        onBack.run();
    }
}
