package checkout.quickpay;

/**
 * A row holder that a selection can check or clear.
 */
public interface SelectableHolder {
}
