/*
 * Registers a BackDispatcher with an activity's platform back-invoked dispatcher at default
 * priority.
 */
package backnav;

import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.FragmentActivity;

public final class BackInvokerSupport {
    /** Joins the dispatcher to the activity's back-invoked dispatcher, so a back gesture reaches it. */
    public static void addObserverForBackInvoker(FragmentActivity activity, BackDispatcher dispatcher) {
        // The callback is the dispatcher's onBackPressed method reference, so each back gesture
        // runs its onBack Runnable.
        activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, dispatcher::onBackPressed);
    }
}
