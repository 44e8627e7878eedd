package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.u_2;

import com.google.android.material.bottomsheet.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import loading.ContentLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {
    private final List<Object> delivered = new ArrayList<>();
    private final u_2 owner = new u_2() { };

    private static ContentLoader loader() {
        return new ContentLoader() {
            private int loads;

            @Override
            protected Object loadInBackground() {
                return "content " + ++loads;
            }
        };
    }

    private static void finishLoad(ContentLoader loader) throws InterruptedException {
        assertTrue(loader.permits.tryAcquire(5, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anActiveLoaderDeliversToItsObserverAndStopsWhenInactive() throws Exception {
        ContentLoader loader = loader();
        LoaderInfo info = new LoaderInfo(loader);
        assertSame(info, loader.listener);
        try {
            new LoaderInfo(loader);
            fail();
        } catch (IllegalStateException expected) {
        }
        c_2 observer = new c_2(delivered::add);
        info.attachIfReady();
        assertFalse(loader.started);
        info.owner = owner;
        info.observer = observer;
        info.attachIfReady();
        assertTrue(loader.started);
        finishLoad(loader);
        assertEquals(List.of("content 1"), delivered);
        assertTrue(observer.g);

        info.g(observer);
        assertFalse(loader.started);
        assertNull(info.owner);
        assertNull(info.observer);

        c_2 second = new c_2(delivered::add);
        info.d(owner, second);
        info.g(second);
        finishLoad(loader);
        assertEquals(1, delivered.size());
    }

    @Test
    public void clearingTheModelUnregistersEveryLoader() throws Exception {
        LoaderViewModel model = new LoaderViewModel();
        ContentLoader active = loader();
        LoaderInfo activeInfo = new LoaderInfo(active);
        c_2 observer = new c_2(delivered::add);
        activeInfo.d(owner, observer);
        ContentLoader idle = loader();
        model.loaders.add(activeInfo);
        model.loaders.add(new LoaderInfo(idle));
        model.b();
        finishLoad(active);
        assertTrue(delivered.isEmpty());
        for (ContentLoader loader : new ContentLoader[] { active, idle }) {
            assertNull(loader.listener);
            assertTrue(loader.reset);
            assertFalse(loader.started || loader.abandoned || loader.contentChanged);
        }
        assertEquals(0, model.loaders.size);
        assertNull(model.loaders.values[0]);

        ContentLoader orphan = loader();
        model.loaders.add(new LoaderInfo(orphan));
        orphan.listener = null;
        try {
            model.b();
            fail();
        } catch (IllegalStateException expected) {
        }
        orphan.listener = activeInfo;
        try {
            model.b();
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(1, model.loaders.size);
    }
}
