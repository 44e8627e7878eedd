/* Stand-in for the loader observer: hands each loaded value on to its callback and marks it delivered (g). */
package com.google.android.material.bottomsheet;

import androidx.lifecycle.c0_2;

public final class c_2 implements c0_2 {
    public final c0_2 callback;
    public boolean g;

    public c_2(c0_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(Object value) {
        callback.a(value);
        g = true;
    }
}
