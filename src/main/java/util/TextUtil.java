/*
 * Delegates to TextChecks, so null and zero-length strings both count as empty.
 */
package util;

import text.TextChecks;

public final class TextUtil {
    public static boolean isEmpty(String text) {
        return TextChecks.isNullOrEmpty(text);
    }
}
