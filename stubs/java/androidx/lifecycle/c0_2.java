/* Stand-in for androidx's Observer. */
package androidx.lifecycle;

public interface c0_2 {
    void a(Object value);
}
