/*
 * True for null or zero-length text; whitespace-only text counts as not empty.
 */
package text;

public final class TextChecks {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
