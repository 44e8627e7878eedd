package backnav;

import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.d0_2;

public final class BackInvokerSupport {
    /** Joins the dispatcher to the activity's back-invoked dispatcher, so a back gesture reaches it. */
    public static void _access$addObserverForBackInvoker(d0_2 activity, BackDispatcher dispatcher) {
        activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, dispatcher::onBackPressed);
    }
}
