/* Stand-in for an androidx ViewModelProvider factory; the int picks what it builds. */
package androidx.fragment.app;

public final class x0_2 {
    public final int kind;

    public x0_2(int kind) {
        this.kind = kind;
    }
}
