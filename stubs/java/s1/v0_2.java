/* Stand-in for androidx's RecyclerView.ViewHolder: `a` is the row's view. */
package s1;

import android.view.View;

public class v0_2 {
    public final View a;

    public v0_2(View a) {
        this.a = a;
    }
}
