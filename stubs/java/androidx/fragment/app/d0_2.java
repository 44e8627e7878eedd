/* Stand-in for androidx's FragmentActivity. */
package androidx.fragment.app;

import android.app.Activity;

public class d0_2 extends Activity {
}
