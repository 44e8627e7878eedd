/*
 * A host call reports one of two outcomes: a value, or an error code with message and details.
 */
package results;

/**
 * The host's answer to a method call.
 */
public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);
}
