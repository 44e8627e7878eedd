/*
 * Receives the Typeface once a font request has retrieved it.
 */
package fonts;

import android.graphics.Typeface;

public interface FontRequestCallback {
    void onTypefaceRetrieved(Typeface typeface);
}
