/* Stand-in for the payment SDK's network image: shows the placeholder, reads the URL's bytes off the main thread and sets them through DispatchRunnable task 1. */
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.payment.dispatch.DispatchRunnable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class CFNetworkImageView extends ImageView {
    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void d(CFNetworkImageView view, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void loadUrl(final String url, Drawable placeholder) {
        setImageDrawable(placeholder);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                main.post(new DispatchRunnable(this, 1, in.readAllBytes()));
            } catch (IOException e) {
                // The placeholder stays.
            }
        }).start();
    }
}
