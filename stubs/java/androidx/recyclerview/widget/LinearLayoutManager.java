/* Stand-in for androidx's LinearLayoutManager: RecyclerView's ListView lays its rows out in a column. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final int orientation;
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
