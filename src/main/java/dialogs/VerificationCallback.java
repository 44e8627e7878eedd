/*
 * Holds the dialog task 18 acts on, fixed at construction.
 */
package dialogs;

/**
 * Target of task 18, which ends a verification shown in dialog.
 */
public final class VerificationCallback {
    public final VerificationDialog dialog;

    public VerificationCallback(VerificationDialog dialog) {
        this.dialog = dialog;
    }
}
