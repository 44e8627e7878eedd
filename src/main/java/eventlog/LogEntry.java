/*
 * A mutable log entry holding only its message text.
 */
package eventlog;

public final class LogEntry {
    public String message;
}
