/*
 * Grid cell params whose prepare sets centre gravity, both horizontally and vertically.
 */
package grid;

import android.view.Gravity;
import android.widget.GridLayout;

/**
 * Layout of one cell of the UPI apps grid.
 */
public final class GridCellParams extends GridLayout.LayoutParams {
    /** Centres the item in its cell. */
    public void prepare() {
        setGravity(Gravity.CENTER);
    }
}
