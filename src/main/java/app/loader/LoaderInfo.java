/*
 * Wraps a ContentLoader as LiveData and makes itself the loader's only listener. Gaining an active
 * observer resets the loader's flags and forces a load; losing the last one marks it stopped. The
 * stored owner and observer let attachIfReady re-register the same observer later.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import errors.StateErrors;
import loading.ContentLoader;

public final class LoaderInfo extends MutableLiveData {
    public final ContentLoader loader;
    public LifecycleOwner owner;
    public LoaderObserver observer;

    public LoaderInfo(ContentLoader loader) {
        this.loader = loader;
        // A loader accepts one listener, so a second LoaderInfo on the same loader fails here.
        if (loader.listener != null) {
            StateErrors.fail("There is already a listener registered");
            throw null;
        }
        loader.listener = this;
    }

    @Override
    public final void onActive() {
        // Clearing reset and abandoned, and draining leftover permits, gives each activation a
        // fresh load.
        loader.started = true;
        loader.reset = false;
        loader.abandoned = false;
        loader.permits.drainPermits();
        loader.forceLoad();
    }

    @Override
    public final void onInactive() {
        loader.started = false;
    }

    @Override
    public final void removeObserver(Observer observer) {
        super.removeObserver(observer);
        // Clearing both fields makes attachIfReady a no-op until they are set again.
        owner = null;
        this.observer = null;
    }

    public final void attachIfReady() {
        LifecycleOwner lifecycleOwner = owner;
        LoaderObserver observer = this.observer;
        // Nothing happens until both an owner and an observer are stored.
        if (lifecycleOwner == null || observer == null) return;
        // This calls super.removeObserver rather than this override, which would null owner and
        // observer before observe uses them.
        super.removeObserver(observer);
        observe(lifecycleOwner, observer);
    }

    @Override
    public final String toString() {
        String hexString = Integer.toHexString(System.identityHashCode(this));
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(hexString);
        sb.append(" #");
        // The id written is always 0.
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
