package app.loader;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.u_2;

import errors.StateErrors;
import loading.ContentLoader;

public final class LoaderInfo extends b0_2 {
    public final ContentLoader loader;
    public u_2 owner;
    public com.google.android.material.bottomsheet.c_2 observer;

    /**
     * A loader accepts only one listener, so building a second LoaderInfo for the same loader
     * fails here.
     */
    public LoaderInfo(ContentLoader loader) {
        this.loader = loader;
        if (loader.listener != null) {
            StateErrors.fail("There is already a listener registered");
            throw null;
        }
        loader.listener = this;
    }

    @Override
    public final void e() {
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        loader.permits.drainPermits();
        loader.forceLoad();
    }

    @Override
    public final void f() {
        loader.started = false;
    }

    @Override
    public final void g(c0_2 observer) {
        // Owner and observer are cleared afterwards, so attachIfReady does nothing until both are
        // assigned again.
        super.g(observer);
        owner = null;
        this.observer = null;
    }

    public final void attachIfReady() {
        u_2 lifecycleOwner = owner;
        com.google.android.material.bottomsheet.c_2 observer = this.observer;
        if (lifecycleOwner == null || observer == null) return;
        // This calls super.g rather than this override, which would null owner and observer before
        // d uses them.
        super.g(observer);
        d(lifecycleOwner, observer);
    }

    @Override
    public final String toString() {
        String hexString = Integer.toHexString(System.identityHashCode(this));
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(hexString);
        sb.append(" #");
        sb.append(0);
        sb.append(" : ");
        Class<?> cls = loader.getClass();
        sb.append(cls.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(cls)));
        sb.append("}}");
        return sb.toString();
    }
}
