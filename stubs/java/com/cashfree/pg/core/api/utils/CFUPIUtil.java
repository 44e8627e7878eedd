/* Stand-in for the payment SDK's UPI helper: the UPI apps are the activities that handle upi://pay. */
package com.cashfree.pg.core.api.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public final class CFUPIUtil {
    public static void a(Context context, UPIAppsCallback callback) {
        PackageManager packageManager = context.getPackageManager();
        ArrayList<CFUPIApp> apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), 0)) {
            Drawable icon = info.loadIcon(packageManager);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()), Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            icon.draw(new Canvas(bitmap));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            apps.add(new CFUPIApp(info.activityInfo.packageName, info.loadLabel(packageManager).toString(), Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));
        }
        callback.onUPIAppsFetched(apps);
    }

    public interface UPIAppsCallback {
        void onUPIAppsFetched(ArrayList apps);
    }
}
