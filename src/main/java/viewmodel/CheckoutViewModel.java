/*
 * A ViewModel holding the checkout repository, so the repository outlives configuration changes of
 * its screen.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import repository.CheckoutRepository;

public final class CheckoutViewModel extends ViewModel {
    public final CheckoutRepository repository;

    public CheckoutViewModel(CheckoutRepository repository) {
        this.repository = repository;
    }
}
