/*
 * Wraps an Observer so a caller can later tell whether any value has reached it.
 */
package app.loader;

import androidx.lifecycle.Observer;

/**
 * Hands each loaded value on to its callback and marks that data was delivered.
 */
public final class LoaderObserver implements Observer {
    public final Observer callback;
    public boolean deliveredData;

    public LoaderObserver(Observer callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.onChanged(value);
        // Set only after the callback returns, so a callback that throws leaves deliveredData
        // false. Nothing here ever resets it.
        deliveredData = true;
    }
}
