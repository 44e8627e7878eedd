/*
 * Robolectric tests of small dispatch plumbing: a serial task queue, a channel proxy that sends
 * only once registered, a print job monitor, the DispatchRunnable tasks that just hand a value on,
 * and a log buffer capped at 25 entries. Results land in one synchronized list because queue tasks
 * run on pool threads. Each test checks what arrived and in what order.
 */
package app.payment.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.print.IPrintManager;
import android.print.PrintManager;
import android.window.WindowOnBackInvokedDispatcher;

import androidx.fragment.app.FragmentActivity;

import backnav.BackDispatcher;

import bridge.PendingResult;
import bridge.PigeonRegistrar;

import channels.JavaScriptChannelApi;
import channels.JavaScriptChannelProxy;

import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;

import eventlog.LogEntry;
import eventlog.LogReporter;

import files.FileSaveCallback;


import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import printing.PrintJobMonitor;

import queue.SerialTaskQueue;

import results.ResultCallback;

import shared.DataHolder;

@RunWith(RobolectricTestRunner.class)
public class PlumbingTasksTest {
    private final List<Object> received = Collections.synchronizedList(new ArrayList<>());
    private final ResultCallback result = new ResultCallback() {
        @Override
        public void success(Object value) {
            // An OutOfMemoryError value is thrown from success instead of being recorded, so it
            // can show up in the list only through an error code.
            if (value instanceof OutOfMemoryError) {
                throw (OutOfMemoryError) value;
            }
            received.add(value);
        }

        @Override
        public void error(String code, String message, Object details) {
            received.add(code);
        }
    };

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serialQueueRunsTasksInTurnPastAFailure() throws Exception {
        // Two pool threads are available, yet the queue still has to run its tasks one after
        // another.
        SerialTaskQueue queue = new SerialTaskQueue(Executors.newFixedThreadPool(2));
        CountDownLatch done = new CountDownLatch(1);
        queue.execute(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            received.add(1);
        });
        queue.execute(() -> {
            throw new IllegalStateException("task failed");
        });
        queue.execute(() -> {
            received.add(3);
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // 1 comes before 3 despite the 50 ms sleep, and the throwing task in between does not stop
        // the queue.
        assertEquals(List.of(1, 3), received);
    }

    @Test
    public void channelMessageIsSentOnlyForARegisteredProxy() {
        PigeonRegistrar registrar = new PigeonRegistrar((channel, message, reply) -> {
            received.add(channel);
            received.add(message);
        });
        JavaScriptChannelProxy proxy = new JavaScriptChannelProxy(new JavaScriptChannelApi(registrar));
        proxy.postMessage("hi");
        idle();
        // The proxy is not yet in the instance manager, so nothing is sent.
        assertTrue(received.isEmpty());

        long id = registrar.instanceManager.addHostCreatedInstance(proxy);
        proxy.postMessage("hi");
        idle();
        assertEquals("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", received.get(0));
        // Read little-endian: four leading bytes, then the id from the instance manager as a long,
        // then four more bytes ending with the characters of "hi".
        ByteBuffer message = ((ByteBuffer) received.get(1)).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(List.of(12, 2, 128, 4), List.of((int) message.get(), (int) message.get(), message.get() & 0xff, (int) message.get()));
        assertEquals(id, message.getLong());
        assertEquals(List.of(7, 2, (int) 'h', (int) 'i'), List.of((int) message.get(), (int) message.get(), (int) message.get(), (int) message.get()));
    }

    /**
     * Every job from printJob shares this info, so changing its state changes what each such job
     * reports.
     */
    private final PrintJobInfo info = new PrintJobInfo();

    /** A print job whose print service answers info in its current state. */
    private PrintJob printJob(int state) {
        info.setState(state);
        // Any call made on the proxy print service answers with info.
        Object service = Proxy.newProxyInstance(IPrintManager.class.getClassLoader(), new Class<?>[] { IPrintManager.class }, (proxy, method, args) -> info);
        PrintManager manager = ReflectionHelpers.callConstructor(PrintManager.class, ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                ClassParameter.from(IPrintManager.class, service), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0));
        return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, info), ClassParameter.from(PrintManager.class, manager));
    }

    /**
     * Clears the list and runs one monitor, either by starting it and advancing the main looper
     * five seconds or through task 20 with the error. It checks that exactly one result arrived
     * and returns completed and error joined by a space.
     */
    private Object printResult(PrintJob job, Object error) {
        received.clear();
        PrintJobMonitor monitor = new PrintJobMonitor(new DataHolder(result, null), job);
        if (error == null) {
            monitor.start();
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        } else {
            new DispatchRunnable(monitor, 20, error).run();
        }
        assertEquals(1, received.size());
        Map map = (Map) received.get(0);
        return map.get("completed") + " " + map.get("error");
    }

    @Test
    public void printJobsEndAsTheyEnded() {
        assertEquals("true null", printResult(printJob(PrintJobInfo.STATE_COMPLETED), null));
        // A cancelled job counts as not completed with no error, while a failed or missing job
        // gives "Unable to print".
        assertEquals("false null", printResult(printJob(PrintJobInfo.STATE_CANCELED), null));
        assertEquals("false Unable to print", printResult(printJob(PrintJobInfo.STATE_FAILED), null));
        assertEquals("false Unable to print", printResult(null, null));
        received.clear();
        new PrintJobMonitor(new DataHolder(result, null), printJob(PrintJobInfo.STATE_STARTED)).start();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // A job still in the started state gives no result within five seconds; the monitor keeps
        // checking and reports once the state turns completed.
        assertTrue(received.isEmpty());
        info.setState(PrintJobInfo.STATE_COMPLETED);
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(1, received.size());
        // Task 20 passes the exception's message as the error, and completed stays true only for a
        // completed job.
        assertEquals("true broken", printResult(printJob(PrintJobInfo.STATE_COMPLETED), new IOException("broken")));
        assertEquals("false broken", printResult(null, new IOException("broken")));
    }

    @Test
    public void passThroughTasksReachTheirTargets() {
        FileSaveCallback files = new FileSaveCallback() {
            @Override
            public void onSaved(String path) {
                received.add(path);
            }

            @Override
            public void onError(String code, String message) {
                received.add(code + ": " + message);
            }
        };
        // Task 15 reports the uri's path to onSaved; task 16 reports the exception through
        // onError.
        new DispatchRunnable(files, 15, Uri.parse("file:///data/receipt.pdf")).run();
        new DispatchRunnable(files, 16, new IOException("disk full")).run();
        // Task 7 hands the typeface to the font callback. Tasks 8 and 17 pass their value to
        // success, and an OutOfMemoryError passed there ends as the code out_of_memory.
        new DispatchRunnable((fonts.FontRequestCallback) received::add, 7, Typeface.MONOSPACE).run();
        new DispatchRunnable(new PendingResult(result), 8, "eight").run();
        new DispatchRunnable(new PendingResult(result), 17, "seventeen").run();
        new DispatchRunnable(new PendingResult(result), 17, new OutOfMemoryError()).run();
        assertEquals(List.of("/data/receipt.pdf", "Error while saving file: disk full", Typeface.MONOSPACE, "eight", "seventeen", "out_of_memory"), received);

        PaymentResponse response = new PaymentResponse();
        CFCardPaymentHandler card = new CFCardPaymentHandler();
        CFPayLaterPaymentHandler payLater = new CFPayLaterPaymentHandler();
        CFSubsUpiIntentPaymentHandler subscription = new CFSubsUpiIntentPaymentHandler();
        CFUpiIntentPaymentHandler upi = new CFUpiIntentPaymentHandler();
        Object[] handlers = { card, payLater, subscription, upi };
        // Tasks 2 to 5 go, in that order, to the card, pay later, subscription UPI intent and UPI
        // intent handlers, and each handler stores the response.
        for (int task = 2; task <= 5; task++) {
            new DispatchRunnable(handlers[task - 2], task, response).run();
        }
        assertEquals(List.of(response, response, response, response), List.of(card.response, payLater.response, subscription.response, upi.response));

        // Enabling the back-invoked callback makes the activity's window use
        // WindowOnBackInvokedDispatcher, which the cast below relies on.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new DispatchRunnable(activity, 6, new BackDispatcher(() -> received.add("back"))).run();
        ((WindowOnBackInvokedDispatcher) activity.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher()).getTopCallback().onBackInvoked();
        // The last entry comes from invoking the top callback that task 6 registered.
        assertEquals("back", received.get(received.size() - 1));
    }

    @Test
    public void logBufferKeepsTwentyFiveEntriesAndHandsThemToALiveListener() {
        ArrayList<LogEntry> entries = new ArrayList<>();
        // The weak reference holds no listener, so entries stay in the buffer.
        LogReporter reporter = new LogReporter(new DataHolder(entries, new WeakReference<>(null)));
        for (int i = 0; i < 30; i++) {
            new DispatchRunnable(reporter, "m" + i, null).run();
        }
        // Thirty messages against a cap of 25 drop the five oldest, m0 to m4, so m5 comes first.
        assertEquals(25, entries.size());
        assertEquals("m5", entries.get(0).message);

        Consumer<String> listener = received::add;
        // Adding m30 drops m5. All 25 entries, m6 to m30, then go to the live listener in order,
        // and the buffer is emptied.
        new DispatchRunnable(new LogReporter(new DataHolder(entries, new WeakReference<>(listener))), "m30", null).run();
        assertEquals(25, received.size());
        assertEquals("m6", received.get(0));
        assertEquals("m30", received.get(24));
        assertTrue(entries.isEmpty());
    }
}
