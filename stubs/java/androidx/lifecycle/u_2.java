/* Stand-in for androidx's LifecycleOwner: whoever observes a live value. */
package androidx.lifecycle;

public interface u_2 {
}
