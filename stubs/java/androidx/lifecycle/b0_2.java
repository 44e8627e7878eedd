/* Stand-in for androidx's LiveData: active (e) while it has an observer, inactive (f) once the last leaves (g); h(value) hands a value to every observer. */
package androidx.lifecycle;

import java.util.ArrayList;

public abstract class b0_2 {
    private final ArrayList<c0_2> observers = new ArrayList<>();

    public void d(u_2 owner, c0_2 observer) {
        if (!observers.contains(observer) && observers.add(observer) && observers.size() == 1) {
            e();
        }
    }

    public void e() {
    }

    public void f() {
    }

    public void g(c0_2 observer) {
        if (observers.remove(observer) && observers.isEmpty()) {
            f();
        }
    }

    public void h(Object value) {
        for (c0_2 observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }
}
