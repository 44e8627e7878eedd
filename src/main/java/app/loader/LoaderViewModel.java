/*
 * Keeps LoaderInfo entries in an ItemArray and tears them down when the view model is cleared.
 * Each loader is cancelled and abandoned, its observer detached and its listener unregistered with
 * flags reset; then the array slots are nulled and its size set to zero.
 */
package app.loader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import checks.ArgumentErrors;
import collection.ItemArray;
import errors.StateErrors;
import loading.ContentLoader;

public class LoaderViewModel extends ViewModel {

   public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
         // The requested class is ignored, so asking for another ViewModel type fails with
         // ClassCastException at the caller.
         return (T) new LoaderViewModel();
      }
   };
   public final ItemArray loaders = new ItemArray();
   public boolean creatingLoader = false;

   @Override
   public final void onCleared() {
      ItemArray store = this.loaders;
      int count = store.size;

      for (int i = 0; i < count; ++i) {
         LoaderInfo info = (LoaderInfo) store.values[i];
         ContentLoader loader = info.loader;
         loader.cancelLoad();
         loader.abandoned = true;
         LoaderObserver observer = info.observer;
         if (observer != null) {
            info.removeObserver(observer);
         }
         LoaderInfo listener = loader.listener;
         if (listener != null) {
            // Only the entry registered as the listener may unregister it; a mismatch fails and
            // returns, leaving the array uncleared.
            if (listener == info) {
               loader.listener = null;
               loader.reset = true;
               loader.started = false;
               loader.abandoned = false;
               loader.contentChanged = false;
               continue;
            }
            ArgumentErrors.fail("Attempting to unregister the wrong listener");
            return;
         }
         StateErrors.fail("No listener register");
         return;
      }

      // Size is read again after the loop rather than reusing count.
      count = store.size;
      Object[] values = store.values;

      for (int i = 0; i < count; ++i) {
         // Nulling the slots drops the references to every LoaderInfo, not just shrinking the
         // size.
         values[i] = null;
      }

      store.size = 0;
   }
}
