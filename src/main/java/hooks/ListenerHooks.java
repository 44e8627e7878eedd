/*
 * The listener must be a Consumer of String; any other object throws ClassCastException here.
 */
package hooks;

import java.util.function.Consumer;

/**
 * Hands a buffered log entry's message to the live log listener.
 */
public final class ListenerHooks {
    public static void invoke(Object listener, String message) {
        ((Consumer<String>) listener).accept(message);
    }
}
