/*
 * Robolectric tests of the loader plumbing. LoaderInfo ties one ContentLoader to an owner and
 * observer: it starts the load only once both are set and stops it when the observer leaves.
 * LoaderViewModel.onCleared tears down every registered loader. Loads finish asynchronously, so
 * each test waits on the loader's permits and then drains the main looper.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import loading.ContentLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    private final List<Object> delivered = new ArrayList<>();
    private final LifecycleOwner owner = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private static ContentLoader loader() {
        // Each load returns a numbered string, so a delivery shows which load produced it.
        return new ContentLoader() {
            private int loads;

            @Override
            protected Object loadInBackground() {
                return "content " + ++loads;
            }
        };
    }

    private static void finishLoad(ContentLoader loader) throws InterruptedException {
        // Waits up to five seconds for a permit from the loader, failing if none comes, then runs
        // whatever the main looper has queued.
        assertTrue(loader.permits.tryAcquire(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anActiveLoaderDeliversToItsObserverAndStopsWhenInactive() throws Exception {
        ContentLoader loader = loader();
        LoaderInfo info = new LoaderInfo(loader);
        // Constructing LoaderInfo registers it as the loader's listener; a second LoaderInfo for
        // the same loader throws IllegalStateException.
        assertSame(info, loader.listener);
        try {
            new LoaderInfo(loader);
            fail();
        } catch (IllegalStateException expected) {
        }
        LoaderObserver observer = new LoaderObserver(delivered::add);
        // With no owner or observer yet, attaching leaves the loader unstarted.
        info.attachIfReady();
        assertFalse(loader.started);
        info.owner = owner;
        info.observer = observer;
        info.attachIfReady();
        assertTrue(loader.started);
        finishLoad(loader);
        assertEquals(List.of("content 1"), delivered);
        assertTrue(observer.deliveredData);

        // Removing the observer stops the loader and clears both owner and observer.
        info.removeObserver(observer);
        assertFalse(loader.started);
        assertNull(info.owner);
        assertNull(info.observer);

        // A new observer gets the current value at once; the load it started stops with it.
        LoaderObserver second = new LoaderObserver(delivered::add);
        info.observe(owner, second);
        info.removeObserver(second);
        finishLoad(loader);
        assertEquals(List.of("content 1", "content 1"), delivered);
    }

    @Test
    public void clearingTheModelUnregistersEveryLoader() throws Exception {
        LoaderViewModel model = new LoaderViewModel();
        ContentLoader active = loader();
        LoaderInfo activeInfo = new LoaderInfo(active);
        LoaderObserver observer = new LoaderObserver(delivered::add);
        activeInfo.observe(owner, observer);
        ContentLoader idle = loader();
        model.loaders.add(activeInfo);
        model.loaders.add(new LoaderInfo(idle));
        // Clearing runs before the active load ends, so its result is never delivered. Both
        // loaders end reset, with their listener unset.
        model.onCleared();
        finishLoad(active);
        assertTrue(delivered.isEmpty());
        for (ContentLoader loader : new ContentLoader[] { active, idle }) {
            assertNull(loader.listener);
            assertTrue(loader.reset);
            assertFalse(loader.started || loader.abandoned || loader.contentChanged);
        }
        assertEquals(0, model.loaders.size);
        // The backing array slot is nulled as well as the size reset.
        assertNull(model.loaders.values[0]);

        ContentLoader orphan = loader();
        model.loaders.add(new LoaderInfo(orphan));
        // A loader whose listener is null makes onCleared throw IllegalStateException.
        orphan.listener = null;
        try {
            model.onCleared();
            fail();
        } catch (IllegalStateException expected) {
        }
        // A listener that is a different LoaderInfo throws IllegalArgumentException instead; after
        // both failures the entry is still in the list.
        orphan.listener = activeInfo;
        try {
            model.onCleared();
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(1, model.loaders.size);
    }
}
