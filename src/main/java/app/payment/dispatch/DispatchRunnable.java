/*
 * Runs one of many deferred actions, chosen by taskId, so that a single Runnable type can be
 * posted to a handler, an executor or the UI thread for any of them. Each constructor stores a
 * target and an argument. run() casts both to the types its case expects, so a mismatched id and
 * pair fails with ClassCastException only when run() executes. The cases cover payment-handler
 * callbacks, checkout screen updates, channel replies, print-job polling, and reads and writes of
 * the PAYMENT_EVENT and USER_EVENT tables. Any id without its own case, including negatives and
 * values above 27, falls to the default, which starts a UPI payment from the seamless activity.
 */
package app.payment.dispatch;

import adapters.ReplyAdapter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.print.PrintJob;
import android.print.PrintJobInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import backnav.BackDispatcher;
import backnav.BackInvokerSupport;

import bridge.PendingResult;
import bridge.PigeonRegistrar;

import cache.IconCache;

import channels.ChannelError;
import channels.EventsCallback;
import channels.JavaScriptChannelApi;
import channels.JavaScriptChannelProxy;

import checkout.CheckoutPaymentCallback;
import checkout.CheckoutUiTask;
import checkout.SavedCardDeleteCallback;

import collections.ListUtils;

import com.cashfree.pg.base.d_2;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFSubsUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler;
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lastflightsolution.bharat_kist.R;

import database.AnalyticsDatabaseHelper;

import dialogs.VerificationCallback;
import dialogs.VerificationDialog;

import enums.EnumSupport;

import eventlog.LogEntry;
import eventlog.LogReporter;

import events.PaymentEventRecord;
import events.UserEventRecord;

import files.FileSaveCallback;

import fonts.FontRequestCallback;

import grid.GridCellParams;

import hooks.ListenerHooks;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logger;

import maps.AttributeMap;

import messaging.MessageTransport;
import messaging.PayloadCodec;

import plumbing.ChannelHelper;

import printing.PrintJobMonitor;

import queue.SerialTaskQueue;

import replies.ReplyHandler;

import results.ResultCallback;

import savedcards.SavedCardsSection;

import seamless.SeamlessUiTask;

import sections.CardSection;
import sections.PhoneSection;
import sections.UpiSection;

import shared.DataHolder;

import text.TextChecks;

import upi.UpiAppClickListener;

import utils.CommonUtils;
import utils.IconCacheWriteTask;

/**
 * All three fields are final and set once in a constructor, so an instance can be built on one
 * thread and run later on another without further setup.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Second operand of the chosen task. Its type depends on taskId: for example a PaymentResponse
     * for ids 2 to 5, a String for ids 9, 12 and 27, and a boolean array for id 19.
     */
    public final Object argument;
    /**
     * Object the task acts on, cast in run() to the receiver type of its case, such as a
     * PrintJobMonitor for ids 19 and 20 or a DataHolder for ids 23 to 26.
     */
    public final Object target;
    /**
     * Selects the branch in run(). It is fixed at construction, so an instance performs the same
     * action every time it is run.
     */
    public final int taskId;

    /**
     * Builds the log-buffer task: taskId 27 makes run() append message to the reporter's buffered
     * entries and flush them if a listener is alive.
     */
    public DispatchRunnable(LogReporter reporter, String message, Map map) {
        taskId = 27;
        this.target = reporter;
        this.argument = message;
    }

    /**
     * General form. The id picks the case, and target and argument must match the types that case
     * casts to; for example, id 10 needs a SerialTaskQueue and a Runnable.
     */
    public DispatchRunnable(Object target, int id, Object argument) {
        this.taskId = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Reads the fields into locals once and switches on the id. Every case ends in a return or
        // an exception, so no case falls through into the next one.
        int task = this.taskId;
        Object arg = this.argument;
        Object target = this.target;
        switch (task) {
            case 0:
                // Cases 0 to 5 only forward the pair to a static method of the named class, with
                // the target as the first argument and the argument as the second.
                CFUPIUtil.a((Context) target, (CFUPIUtil.UPIAppsCallback) arg);
                return;
            case 1:
                CFNetworkImageView.d((CFNetworkImageView) target, (byte[]) arg);
                return;
            case 2:
                CFCardPaymentHandler.a((CFCardPaymentHandler) target, (PaymentResponse) arg);
                return;
            case 3:
                CFPayLaterPaymentHandler.a((CFPayLaterPaymentHandler) target, (PaymentResponse) arg);
                return;
            case 4:
                CFSubsUpiIntentPaymentHandler.a((CFSubsUpiIntentPaymentHandler) target, (PaymentResponse) arg);
                return;
            case 5:
                CFUpiIntentPaymentHandler.a((CFUpiIntentPaymentHandler) target, (PaymentResponse) arg);
                return;
            case 6:
                // Passes the activity and the back dispatcher to BackInvokerSupport. Nothing else
                // happens in this case.
                BackInvokerSupport.addObserverForBackInvoker((FragmentActivity) target, (BackDispatcher) arg);
                return;
            case 7:
                ((FontRequestCallback) target).onTypefaceRetrieved((Typeface) arg);
                return;
            case 8:
                ((PendingResult) target).result.success(arg);
                return;
            case 9: {
                JavaScriptChannelProxy channel = (JavaScriptChannelProxy) target;
                String message = (String) arg;
                final JavaScriptChannelApi api = channel.api;
                final ReplyHandler replyHandler = new ReplyHandler(2);
                final PigeonRegistrar registrar = api.registrar;
                // Only a channel object known to the registrar's instance manager is posted across
                // the channel. For an unknown one a missing-instance ChannelError is built and no
                // message is sent.
                if (!registrar.instanceManager.containsInstance(channel)) {
                    new ChannelError("missing-instance-error", "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                } else {
                    MessageTransport messenger = registrar.messenger;
                    PayloadCodec codec = registrar.getCodec();
                    // Sends the channel object and the message as a two-element list on the
                    // postMessage channel. The reply passes through a ReplyAdapter that wraps the
                    // ReplyHandler made above.
                    new ChannelHelper(messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, 3).send(ListUtils.listOf(channel, message), new ReplyAdapter(16, replyHandler));
                }
                return;
            }
            case 10: {
                SerialTaskQueue queue = (SerialTaskQueue) target;
                Runnable runnable = (Runnable) arg;
                // The finally block schedules the queue's next task even when runnable throws, so
                // one failing task does not stall the ones after it. The exception still
                // propagates out of run() after scheduling.
                try {
                    runnable.run();
                    return;
                } finally {
                    queue.scheduleNext();
                }
            }
            case 11: {
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) target;
                SavedCardsResponse savedCardsResponse = (SavedCardsResponse) arg;
                // Builds the section from the response's saved cards only while the activity's
                // field p is still null. A later response leaves the existing section untouched.
                if (activity.p == null) {
                    activity.p = new SavedCardsSection(activity.h, savedCardsResponse.getSavedCards(), activity, activity.r);
                    return;
                }
                return;
            }
            case 12: {
                CheckoutPaymentCallback callback = (CheckoutPaymentCallback) target;
                String message = (String) arg;
                CashfreeNativeCheckoutActivity activity = callback.activity;
                // Posts CheckoutUiTask 0 to the UI thread first. The remaining steps of this case
                // run on whichever thread called run().
                activity.runOnUiThread(new CheckoutUiTask(activity, 0));
                Dialog dialog = activity.x;
                // Dismisses a dialog still showing in field x before replacing it, so the old
                // dialog is not left open behind the new one.
                if (dialog != null && dialog.isShowing()) {
                    activity.x.dismiss();
                }
                activity.x = new VerificationDialog(activity, message, activity.r, activity);
                // The new VerificationDialog is always stored in x, but it is only shown while the
                // activity is neither finishing nor destroyed.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.x.show();
                    return;
                }
                return;
            }
            case 13: {
                CheckoutPaymentCallback callback = (CheckoutPaymentCallback) target;
                CFErrorResponse errorResponse = (CFErrorResponse) arg;
                CashfreeNativeCheckoutActivity activity = callback.activity;
                activity.runOnUiThread(new CheckoutUiTask(activity, 0));
                String code = errorResponse.getCode();
                // 8 is the fallback error type, kept when toErrorType throws on the error code.
                int errorType = 8;
                try {
                    errorType = CommonUtils.toErrorType(code);
                } catch (Exception ignored) {
                }
                // The ordinal picks the handling. 0 flags the UPI id field, 1 the phone field, 3
                // the card holder field and 4 the card number field. 5 and 6 record a cancelled
                // attempt, and every other value, 2 included, records a failed one. For example,
                // an ordinal of 4 sets the card-number error and sends a processing-error event,
                // then an ended event with status cancelled.
                int ordinal = EnumSupport.ordinal(errorType);
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                // Ordinals 5 and 6 end the attempt as cancelled. They show no
                                // field error and do not pass the error to the activity.
                                if (ordinal == 5 || ordinal == 6) {
                                    AttributeMap attributes = new AttributeMap(0);
                                    PaymentMode paymentMode = activity.C.getPaymentMode();
                                    // UPI modes are reported as payment_mode UPI plus a channel of
                                    // QR, COLLECT or INTENT. Any other mode is reported by its
                                    // enum name with no channel key.
                                    if (paymentMode.equals(PaymentMode.QR_CODE)) {
                                        attributes.put("payment_mode", "UPI");
                                        attributes.put("channel", "QR");
                                    } else if (paymentMode.equals(PaymentMode.UPI_COLLECT)) {
                                        attributes.put("payment_mode", "UPI");
                                        attributes.put("channel", "COLLECT");
                                    } else if (paymentMode.equals(PaymentMode.UPI_INTENT)) {
                                        attributes.put("payment_mode", "UPI");
                                        attributes.put("channel", "INTENT");
                                    } else {
                                        attributes.put("payment_mode", activity.C.getPaymentMode().name());
                                    }
                                    // payment_method is added only for a non-null, non-empty name,
                                    // so events for unnamed methods omit the key rather than
                                    // sending an empty value.
                                    if (activity.C.getName() != null && !activity.C.getName().isEmpty()) {
                                        attributes.put("payment_method", activity.C.getName());
                                    }
                                    attributes.put("payment_attempt_status", "cancelled");
                                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, attributes);
                                    // The stored transaction id is cleared only after the ended
                                    // event has been added.
                                    CFPersistence.getInstance().clearTxnID();
                                } else {
                                    // All remaining ordinals record the attempt as failed. This is
                                    // the only branch that also hands the error response to the
                                    // activity's method o.
                                    AttributeMap attributes = new AttributeMap(0);
                                    PaymentMode paymentMode = activity.C.getPaymentMode();
                                    if (paymentMode.equals(PaymentMode.QR_CODE)) {
                                        attributes.put("payment_mode", "UPI");
                                        attributes.put("channel", "QR");
                                    } else if (paymentMode.equals(PaymentMode.UPI_COLLECT)) {
                                        attributes.put("payment_mode", "UPI");
                                        attributes.put("channel", "COLLECT");
                                    } else if (paymentMode.equals(PaymentMode.UPI_INTENT)) {
                                        attributes.put("payment_mode", "UPI");
                                        attributes.put("channel", "INTENT");
                                    } else {
                                        attributes.put("payment_mode", activity.C.getPaymentMode().name());
                                    }
                                    if (activity.C.getName() != null && !activity.C.getName().isEmpty()) {
                                        attributes.put("payment_method", activity.C.getName());
                                    }
                                    attributes.put("payment_attempt_status", "failed");
                                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, attributes);
                                    CFPersistence.getInstance().clearTxnID();
                                    activity.o(errorResponse);
                                }
                            } else {
                                // Card number rejected. The field error is set only if the card
                                // section exists, but both analytics events are recorded either
                                // way.
                                CardSection cardSection = activity.n;
                                if (cardSection != null) {
                                    cardSection.cardNumberInputLayout.setError("Enter a valid card number.");
                                    cardSection.cardNumberInputLayout.setErrorEnabled(true);
                                }
                                AttributeMap errorAttributes = new AttributeMap(0);
                                // The processing-error event always names CARD as the mode here,
                                // while the ended event below uses the current payment mode's
                                // name.
                                errorAttributes.put("payment_mode", PaymentMode.CARD.name());
                                errorAttributes.put("error_code", errorResponse.getCode());
                                errorAttributes.put("error_message", errorResponse.getMessage());
                                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, errorAttributes);
                                AttributeMap endAttributes = new AttributeMap(0);
                                endAttributes.put("payment_mode", activity.C.getPaymentMode().name());
                                if (activity.C.getName() != null && !activity.C.getName().isEmpty()) {
                                    endAttributes.put("payment_method", activity.C.getName());
                                }
                                endAttributes.put("payment_attempt_status", "cancelled");
                                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, endAttributes);
                                CFPersistence.getInstance().clearTxnID();
                            }
                        } else {
                            // Card holder name rejected. The steps match the card-number branch
                            // except for the field that is flagged.
                            CardSection cardSection = activity.n;
                            if (cardSection != null) {
                                cardSection.cardHolderInputLayout.setError("Enter valid card holder's name.");
                                cardSection.cardHolderInputLayout.setErrorEnabled(true);
                            }
                            AttributeMap errorAttributes = new AttributeMap(0);
                            errorAttributes.put("payment_mode", PaymentMode.CARD.name());
                            errorAttributes.put("error_code", errorResponse.getCode());
                            errorAttributes.put("error_message", errorResponse.getMessage());
                            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, errorAttributes);
                            AttributeMap endAttributes = new AttributeMap(0);
                            endAttributes.put("payment_mode", activity.C.getPaymentMode().name());
                            if (activity.C.getName() != null && !activity.C.getName().isEmpty()) {
                                endAttributes.put("payment_method", activity.C.getName());
                            }
                            endAttributes.put("payment_attempt_status", "cancelled");
                            AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, endAttributes);
                            CFPersistence.getInstance().clearTxnID();
                        }
                    } else {
                        // Phone number rejected. Unlike the card branches, both events use the
                        // current payment mode's name.
                        PhoneSection phoneSection = activity.m;
                        if (phoneSection != null) {
                            TextInputLayout phoneInputLayout = phoneSection.phoneInputLayout;
                            phoneInputLayout.setError("Phone number given not eligible for payment method");
                            phoneInputLayout.setErrorEnabled(true);
                        }
                        AttributeMap errorAttributes = new AttributeMap(0);
                        errorAttributes.put("payment_mode", activity.C.getPaymentMode().name());
                        errorAttributes.put("error_code", errorResponse.getCode());
                        errorAttributes.put("error_message", errorResponse.getMessage());
                        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, errorAttributes);
                        AttributeMap endAttributes = new AttributeMap(0);
                        endAttributes.put("payment_mode", activity.C.getPaymentMode().name());
                        if (activity.C.getName() != null && !activity.C.getName().isEmpty()) {
                            endAttributes.put("payment_method", activity.C.getName());
                        }
                        endAttributes.put("payment_attempt_status", "cancelled");
                        AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, endAttributes);
                        CFPersistence.getInstance().clearTxnID();
                    }
                } else {
                    // UPI id rejected. This branch puts fixed UPI values in both events and does
                    // not clear the stored transaction id.
                    UpiSection upiSection = activity.j;
                    if (upiSection != null) {
                        upiSection.upiIdInputLayout.setError("Please enter a valid upi id.");
                        upiSection.upiIdInputLayout.setErrorEnabled(true);
                    }
                    AttributeMap errorAttributes = new AttributeMap(0);
                    errorAttributes.put("payment_mode", "UPI");
                    // channel carries the id read from field C, while payment_method is fixed to
                    // COLLECT.
                    errorAttributes.put("channel", activity.C.getId());
                    errorAttributes.put("payment_method", "COLLECT");
                    errorAttributes.put("error_code", errorResponse.getCode());
                    errorAttributes.put("error_message", errorResponse.getMessage());
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_processing_error, errorAttributes);
                    AttributeMap endAttributes = new AttributeMap(0);
                    endAttributes.put("payment_mode", "UPI");
                    endAttributes.put("channel", "UPI");
                    endAttributes.put("payment_attempt_status", "cancelled");
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_ended, endAttributes);
                }
                return;
            }
            case 14: {
                SavedCardDeleteCallback callback = (SavedCardDeleteCallback) target;
                String instrumentId = (String) arg;
                CashfreeNativeCheckoutActivity activity = callback.activity;
                // Dismisses the dialog in field y before the list is changed.
                activity.y.dismiss();
                SavedCardsSection section = activity.p;
                ArrayList cards = section.cards;
                int removedIndex = -1;
                int position = 0;
                // Scans every card without stopping early. If more than one matches instrumentId,
                // only the last match is removed; for example, matches at positions 1 and 3 remove
                // position 3.
                while (position < cards.size()) {
                    if (Objects.equals(((SavedCardsResponse.SavedCards) cards.get(position)).getInstrumentID(), instrumentId)) {
                        removedIndex = position;
                    }
                    position++;
                }
                if (removedIndex > -1) {
                    // The adapter is notified of the exact removed position, and only after the
                    // list itself has shrunk, so the adapter's count matches the list.
                    cards.remove(removedIndex);
                    section.cardList.notifyItemRemoved(removedIndex);
                }
                if (cards.isEmpty()) {
                    // Hides the section once it has no cards left. This also happens when no card
                    // matched and the list was already empty.
                    section.sectionView.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 15:
                ((FileSaveCallback) target).onSaved(((Uri) arg).getPath());
                return;
            case 16:
                ((FileSaveCallback) target).onError("Error while saving file", ((IOException) arg).getMessage());
                return;
            case 17: {
                ResultCallback result = ((PendingResult) target).result;
                try {
                    // If delivering the value throws OutOfMemoryError, the same result is
                    // completed with an out_of_memory error instead, so the error does not
                    // propagate out of run().
                    result.success(arg);
                    return;
                } catch (OutOfMemoryError outOfMemory) {
                    result.error("out_of_memory", "Selected files are too large to load into memory.", null);
                    return;
                }
            }
            case 18: {
                VerificationCallback callback = (VerificationCallback) target;
                CFDropCheckoutPayment payment = (CFDropCheckoutPayment) arg;
                // Sets the persisted transaction state to SUCCESS before the listener is told. The
                // listener receives the session's order id, and the dialog is closed last.
                CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                VerificationDialog dialog = callback.dialog;
                dialog.listener.onPVVerified(payment.getCfSession().getOrderId());
                dialog.dismiss();
                return;
            }
            case 19: {
                PrintJobMonitor monitor = (PrintJobMonitor) target;
                // polling[0] is a flag shared with whatever schedules this check. Only a final
                // state (completed, cancelled or failed) sets it to false.
                boolean[] polling = (boolean[]) arg;
                DataHolder holder = monitor.holder;
                PrintJob printJob = monitor.printJob;
                // A missing print job counts as failed, so it ends polling with an error message.
                // Any other state returns with polling[0] still true, so the next poll checks
                // again.
                int state = printJob == null ? PrintJobInfo.STATE_FAILED : printJob.getInfo().getState();
                if (state == PrintJobInfo.STATE_COMPLETED) {
                    holder.onPrintResult(monitor, true, null);
                    polling[0] = false;
                    return;
                } else if (state == PrintJobInfo.STATE_CANCELED) {
                    holder.onPrintResult(monitor, false, null);
                    polling[0] = false;
                    return;
                } else if (state == PrintJobInfo.STATE_FAILED) {
                    holder.onPrintResult(monitor, false, "Unable to print");
                    polling[0] = false;
                    return;
                } else {
                    return;
                }
            }
            case 20: {
                PrintJobMonitor monitor = (PrintJobMonitor) target;
                Exception error = (Exception) arg;
                DataHolder holder = monitor.holder;
                PrintJob printJob = monitor.printJob;
                // Reports success only if the job exists and has completed, together with the
                // exception's message.
                holder.onPrintResult(monitor, printJob != null && printJob.isCompleted(), error.getMessage());
                return;
            }
            case 21: {
                ResultCallback result = (ResultCallback) target;
                ArrayList files = (ArrayList) arg;
                try {
                    // Any exception thrown while delivering the file list is caught, so the caller
                    // gets no error reply from this case.
                    result.success(files);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 22: {
                UpiSection section = (UpiSection) target;
                ArrayList apps = (ArrayList) arg;
                ArrayList appViews = section.appViews;
                // Empties appViews so that, after the loop, it holds only the cards made in this
                // call.
                appViews.clear();
                // At most six UPI apps are shown in the grid
                for (final CFUPIApp app : (List<CFUPIApp>) apps.subList(0, Math.min(apps.size(), 6))) {
                    View itemView = section.inflater.inflate(R.layout.cf_item_upi_option, (ViewGroup) section.rootView, false);
                    MaterialCardView cardView = itemView.findViewById(R.id.cv_app);
                    // The card carries the app id as its tag. Its click listener receives the app
                    // and the full, untruncated list.
                    cardView.setTag(app.getAppId());
                    cardView.setOnClickListener(new UpiAppClickListener(section, app, apps, 1));
                    ImageView iconView = itemView.findViewById(R.id.iv_cf_upi_app);
                    // A malformed string makes decode throw IllegalArgumentException. Bytes that are
                    // not an image give a null bitmap, which leaves the icon unset and skips caching.
                    byte[] iconBytes = Base64.decode(app.getBase64Icon(), Base64.NO_WRAP);
                    Bitmap icon = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                    if (icon != null) {
                        ChannelHelper helper = ChannelHelper.sharedInstance;
                        // The cache key prefixes the app id with upi:/. The write runs on the
                        // cache's executor with a timestamp in whole seconds; for example, 5,250
                        // ms gives 5.
                        String cacheKey = "upi:/" + app.getAppId();
                        IconCache iconCache = (IconCache) helper.delegate;
                        iconCache.executor.execute(new IconCacheWriteTask(iconCache, cacheKey, iconBytes, System.currentTimeMillis() / 1000));
                        iconView.setImageBitmap(icon);
                    }
                    ((TextView) itemView.findViewById(R.id.tv_name)).setText(app.getDisplayName());
                    // Cards are added to appViews and to the grid in list order, so the first six
                    // apps keep their order on screen.
                    appViews.add(cardView);
                    GridCellParams params = new GridCellParams();
                    // Each cell sizes to its item.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.topMargin = 8;
                    params.prepare();
                    // An undefined start lets the grid place each item in the next free cell. The
                    // weight of 1.0 shares spare space evenly between cells.
                    params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, GridLayout.FILL, 1.0f);
                    itemView.setLayoutParams(params);
                    section.appsGrid.addView(itemView);
                }
                return;
            }
            case 23: {
                DataHolder holder = (DataHolder) target;
                d_2 callback = (d_2) arg;
                try {
                    // queryNumEntries counts the rows in PAYMENT_EVENT, and the callback gets true
                    // when there is at least one. If opening or querying the database throws, the
                    // error is logged and the callback is not called.
                    boolean hasEvents = DatabaseUtils.queryNumEntries(((AnalyticsDatabaseHelper) holder.source).getReadableDatabase(), "PAYMENT_EVENT") > 0;
                    callback.b(hasEvents);
                } catch (Exception e) {
                    CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message:: "), Logger.getInstance(), "CFAnalyticsDatabase");
                }
                return;
            }
            case 24: {
                DataHolder holder = (DataHolder) target;
                PaymentEventRecord event = (PaymentEventRecord) arg;
                String id = event.id;
                // An event with a null or empty id is dropped without touching the database.
                if (!TextChecks.isNullOrEmpty(id)) {
                    try {
                        SQLiteDatabase writableDatabase = ((AnalyticsDatabaseHelper) holder.source).getWritableDatabase();
                        // Looks the id up first and inserts only if it is absent, so sending the
                        // same event twice leaves a single row.
                        Cursor query = writableDatabase.query("PAYMENT_EVENT", new String[]{"_id"}, "_id = ?", new String[]{id}, null, null, null);
                        boolean exists = query.getCount() > 0;
                        // The cursor is closed before the insert. An exception from the query
                        // skips the close and goes to the catch below.
                        query.close();
                        if (!exists) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_id", id);
                            contentValues.put("environment", event.environment);
                            contentValues.put("sdk_version", event.sdkVersion);
                            contentValues.put("release_version", event.releaseVersion);
                            contentValues.put("source", event.source);
                            contentValues.put("request_id", event.requestId);
                            contentValues.put("contexts", event.contexts);
                            contentValues.put("timestamp", event.timestamp);
                            // SQLiteDatabase.insert reports failure by returning -1 rather than
                            // throwing, so such a failure never reaches the catch below.
                            writableDatabase.insert("PAYMENT_EVENT", null, contentValues);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message:: "), Logger.getInstance(), "CFAnalyticsDatabase");
                        return;
                    }
                }
                return;
            }
            case 25: {
                DataHolder holder = (DataHolder) target;
                UserEventRecord event = (UserEventRecord) arg;
                String id = event.id;
                if (!TextChecks.isNullOrEmpty(id)) {
                    try {
                        // Unlike case 24, no lookup comes before this insert. Any error while
                        // opening the database or inserting is logged and the task ends.
                        SQLiteDatabase writableDatabase = ((AnalyticsDatabaseHelper) holder.source).getWritableDatabase();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_id", id);
                        contentValues.put("name", event.name);
                        contentValues.put("network_type", event.networkType);
                        contentValues.put("free_ram", event.freeRam);
                        contentValues.put("extra_params", event.extraParams);
                        contentValues.put("timestamp", event.timestamp);
                        writableDatabase.insert("USER_EVENT", null, contentValues);
                        return;
                    } catch (Exception e) {
                        CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message:: "), Logger.getInstance(), "CFAnalyticsDatabase");
                        return;
                    }
                }
                return;
            }
            case 26: {
                DataHolder holder = (DataHolder) target;
                EventsCallback callback = (EventsCallback) arg;
                try {
                    // Oldest payment events first, at most 20
                    Cursor cursor = ((AnalyticsDatabaseHelper) holder.source).getReadableDatabase().query("PAYMENT_EVENT", null, null, null, null, null, "timestamp ASC", " 20");
                    ArrayList events = new ArrayList();
                    try {
                        try {
                            while (cursor.moveToNext()) {
                                String id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                                PaymentEventRecord event = new PaymentEventRecord(id, cursor.getString(cursor.getColumnIndexOrThrow("environment")), cursor.getString(cursor.getColumnIndexOrThrow("sdk_version")), cursor.getString(cursor.getColumnIndexOrThrow("source")), cursor.getString(cursor.getColumnIndexOrThrow("request_id")), cursor.getString(cursor.getColumnIndexOrThrow("release_version")), cursor.getString(cursor.getColumnIndexOrThrow("contexts")), cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")), null);
                                // Each event gets its primary and secondary records by id, which
                                // means two more lookups for every row read.
                                event.primaryRecords = holder.findPrimaryRecords(id);
                                event.secondaryRecords = holder.findSecondaryRecords(id);
                                events.add(event);
                            }
                        } catch (IllegalArgumentException e) {
                            Logger.getInstance().log("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
                        }
                        try {
                            cursor.close();
                            try {
                                // Delivers the list, which may be empty, only after the cursor is
                                // closed. An exception thrown by the callback is logged and not
                                // propagated.
                                callback.onEvents(events);
                                return;
                            } catch (Exception e) {
                                CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message:: "), Logger.getInstance(), "CFAnalyticsDatabase");
                                return;
                            }
                        } catch (Exception e) {
                            CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message:: "), Logger.getInstance(), "CFAnalyticsDatabase");
                            return;
                        }
                    } catch (Throwable failure) {
                        try {
                            cursor.close();
                            throw failure;
                        } catch (Exception e) {
                            CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message:: "), Logger.getInstance(), "CFAnalyticsDatabase");
                            return;
                        }
                    }
                } catch (Exception e) {
                    CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message:: "), Logger.getInstance(), "CFAnalyticsDatabase");
                    return;
                }
            }
            case 27: {
                LogReporter reporter = (LogReporter) target;
                String message = (String) arg;
                DataHolder holder = reporter.store;
                // holder.source is the buffer of pending entries, shared by every log task built
                // for this reporter.
                ArrayList entries = (ArrayList) holder.source;
                // Keeps at most 25 buffered entries
                if (entries.size() > 24) {
                    // Drops the oldest entry once 25 are held. For example, with 25 entries index
                    // 0 goes and the add below brings the count back to 25.
                    entries.remove(0);
                }
                LogEntry newEntry = new LogEntry();
                newEntry.message = message;
                entries.add(newEntry);
                // The listener is held weakly. While it is alive, every buffered entry is passed
                // to it in order and the buffer is then emptied. While it is gone, entries stay
                // buffered up to the cap.
                Reference listener = (WeakReference) holder.reference;
                if (listener.get() != null && entries.size() > 0) {
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        LogEntry entry = (LogEntry) iterator.next();
                        if (listener.get() == null) {
                            continue;
                        }
                        if (listener.get() == null) {
                            throw null;
                        }
                        ListenerHooks.invoke(listener.get(), entry.message);
                    }
                    // Clearing after the loop means the entries just sent are not delivered again
                    // by the next log task.
                    entries.clear();
                    return;
                }
                return;
            }
            default: {
                // Any id without its own case lands here, so target must be a
                // CFDropSeamlessActivity and argument a CFUPIPayment.
                CFDropSeamlessActivity activity = (CFDropSeamlessActivity) target;
                CFUPIPayment payment = (CFUPIPayment) arg;
                try {
                    // Posts SeamlessUiTask 0 to the UI thread before starting the payment. A
                    // CFException from doPayment is only logged under the activity's tag.
                    activity.runOnUiThread(new SeamlessUiTask(activity, 0));
                    CFCorePaymentGatewayService.getInstance().doPayment(activity, payment);
                    return;
                } catch (CFException e) {
                    Logger.getInstance().log("CFDropSeamlessActivity", e.getMessage());
                    return;
                }
            }
        }
    }
}
