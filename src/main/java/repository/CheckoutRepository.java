package repository;

/**
 * The checkout's data layer, handed to the callbacks of its requests.
 */
public final class CheckoutRepository {
}
