package viewmodel;

import androidx.lifecycle.t0_2;

import repository.CheckoutRepository;

public final class CheckoutViewModel extends t0_2 {
    public final CheckoutRepository repository;

    public CheckoutViewModel(CheckoutRepository repository) {
        this.repository = repository;
    }
}
