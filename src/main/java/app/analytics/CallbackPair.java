/*
 * Holds two untyped values whose meaning depends on the method called. The UPI apps callback reads
 * them as a host and a result callback, turns each fetched app into a map and posts the list to
 * the host's handler. Method b reads them as an event sender and a stored event, and deletes that
 * event's rows when told the send succeeded. transform reads them as a builder and parameters.
 * Each method casts both fields, so a pair built for one role throws ClassCastException in the
 * others.
 */
package app.analytics;

import android.database.sqlite.SQLiteDatabase;

import app.payment.dispatch.DispatchRunnable;

import com.cashfree.pg.base.d_2;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;

import crypto.Parameters;
import crypto.PrimitiveBuilder;

import event.StoredEvent;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import keys.KeyHandle;

import logging.Logger;

import repository.EventRepository;

import results.ResultCallback;

import sender.EventSender;

import utils.CommonUtils;

public final class CallbackPair implements CFUPIUtil.UPIAppsCallback, d_2 {
   public final Object primary;
   public final Object secondary;

   public CallbackPair(Object primary, Object secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public void onUPIAppsFetched(ArrayList apps) {
      UpiAppsHost host = (UpiAppsHost) this.primary;
      ResultCallback result = (ResultCallback) this.secondary;
      ArrayList appMaps = new ArrayList();
      int count = apps.size();

      for (int i = 0; i < count; ++i) {
         Object app = apps.get(i);
         // Every element must be a CFUPIApp; its map form is what reaches the result callback.
         appMaps.add(((CFUPIApp) app).toMap());
      }

      // Posting through the handler delivers the list on the handler's thread rather than the
      // fetching thread; the 21 is passed through unchanged.
      host.handler.post(new DispatchRunnable(result, 21, appMaps));
   }

   @Override
   public void b(Serializable value) {
      EventSender sender = (EventSender) this.primary;
      StoredEvent event = (StoredEvent) this.secondary;
      // Unboxing means a null value throws NullPointerException; false leaves the event stored.
      if ((Boolean) value) {
         EventRepository repository = sender.storage.repository;
         try {
            SQLiteDatabase db = repository.helper.getWritableDatabase();
            // One id is matched against all three tables, so the event is removed whichever table
            // holds it.
            String[] whereArgs = new String[]{event.id};
            db.delete("PAYMENT_EVENT", "_id = ?", whereArgs);
            db.delete("USER_EVENT", "_id = ?", whereArgs);
            db.delete("USER_EXCEPTION", "_id = ?", whereArgs);
            db.close();
            return;
         } catch (Exception e) {
            Logger logger = Logger.getInstance();
            // Database failures are logged and swallowed, so the caller never sees them.
            CommonUtils.logHandled(e, new StringBuilder("Handled Gracefully, message: "), logger, "CFAnalyticsDatabase");
            return;
         }
      }
   }

   public Object transform(KeyHandle handle) throws GeneralSecurityException {
      PrimitiveBuilder builder = (PrimitiveBuilder) this.primary;
      Parameters parameters = (Parameters) this.secondary;
      // GeneralSecurityException from the builder propagates to the caller.
      return builder.build(handle.material(), parameters.value());
   }
}
