/* Stand-in for androidx's ResourcesCompat: `a` is its per-thread TypedValue cache. */
package h0;

public final class l_2 {
    public static final ThreadLocal a = new ThreadLocal();
}
