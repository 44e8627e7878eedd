/* Stand-in for androidx's ViewModel: b() is called when it is cleared. */
package androidx.lifecycle;

public abstract class t0_2 {
    public void b() {
    }
}
