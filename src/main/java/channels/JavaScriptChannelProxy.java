/*
 * Exposes postMessage to page scripts and moves each call off the web view's JavaScript bridge
 * thread onto the main looper, as task 9 on this proxy.
 */
package channels;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.payment.dispatch.DispatchRunnable;

/**
 * A JavaScript channel of a web view: a page's message goes to the host on the main thread.
 */
public final class JavaScriptChannelProxy {
    public final JavaScriptChannelApi api;

    public JavaScriptChannelProxy(JavaScriptChannelApi api) {
        this.api = api;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        // Nothing is returned to the page; the message is handed on asynchronously through a new
        // main-looper Handler.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 9, message));
    }
}
