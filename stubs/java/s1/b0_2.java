/* Stand-in for androidx's RecyclerView.Adapter: a() counts the rows, e() makes a holder, c() binds it, g() hears that it was recycled, and `a` tells the list of changes. */
package s1;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class b0_2 {
    public final Changes a = new Changes();

    public abstract int a();

    public abstract void c(v0_2 holder, int position);

    public abstract v0_2 e(ViewGroup parent, int viewType);

    public void g(v0_2 holder) {
    }

    /** The list redraws its rows when all changed (a()) or one was removed (c(position)). */
    public static final class Changes extends DataSetObservable {
        public void a() {
            notifyChanged();
        }

        public void c(int position) {
            notifyChanged();
        }
    }
}
