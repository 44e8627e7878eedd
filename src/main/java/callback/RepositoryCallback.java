/*
 * Receives a repository's answer through the callback method b and acts on it at most once.
 */
package callback;

import com.cashfree.pg.base.d_2;

import checkoutdata.CardDeleteHandler;

import java.io.Serializable;

import repository.CheckoutRepository;

/**
 * Answer of a repository request; it takes one answer only. Kind 16 is a saved card delete: a
 * true answer goes on to its CardDeleteHandler.
 */
public final class RepositoryCallback implements d_2 {
    public final CheckoutRepository repository;
    public final Object handler;
    public final int kind;
    public boolean answered;

    public RepositoryCallback(CheckoutRepository repository, Object handler, int kind, boolean answered) {
        this.repository = repository;
        this.handler = handler;
        this.kind = kind;
        this.answered = answered;
    }

    @Override
    public void b(Serializable value) {
        // The first call sets answered whatever the value, so a later true answer is ignored even
        // if the first was false. Built with answered true, the callback drops every answer.
        if (answered) {
            return;
        }
        answered = true;
        // Boolean.TRUE.equals is false for null, false and non-Boolean values, so only a true
        // Boolean with kind 16 reaches the handler, which must then be a CardDeleteHandler.
        if (kind == 16 && Boolean.TRUE.equals(value)) {
            ((CardDeleteHandler) handler).onDeleted();
        }
    }
}
