/*
 * Wraps the varargs array as a fixed-size list backed by it, so add and remove throw.
 */
package collections;

import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    public static List listOf(Object... items) {
        return Arrays.asList(items);
    }
}
