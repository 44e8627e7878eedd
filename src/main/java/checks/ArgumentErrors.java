/*
 * Always throws IllegalArgumentException with the given message and never returns normally.
 */
package checks;

public final class ArgumentErrors {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
