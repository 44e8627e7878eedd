/*
 * Appends values to an array that doubles when full.
 */
package collection;

import java.util.Arrays;

/**
 * A growable array: the first size values are in use.
 */
public final class ItemArray {
    public int size;
    public Object[] values = new Object[10];

    public void add(Object value) {
        if (size == values.length) {
            // Capacity runs 10, 20, 40; since it starts at 10, doubling never yields zero.
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }
}
