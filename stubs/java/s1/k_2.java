/* Stand-in for androidx's DividerItemDecoration: `a` is the divider between rows, the theme's list divider until replaced. */
package s1;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public class k_2 {
    public Drawable a;

    public k_2(Context context) {
        TypedArray attributes = context.obtainStyledAttributes(new int[] { android.R.attr.listDivider });
        a = attributes.getDrawable(0);
        attributes.recycle();
    }
}
