/* Stand-in for androidx's GridLayout: the framework GridLayout. */
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {
    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
