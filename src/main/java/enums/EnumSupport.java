/*
 * Converts a one-based enum index to Java's zero-based ordinal, so 1 becomes 0.
 */
package enums;

public final class EnumSupport {
    /** The ordinal of an enum value counted from 1. */
    public static int ordinal(int oneBased) {
        return oneBased - 1;
    }
}
