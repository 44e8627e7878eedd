/*
 * Holds the ResultCallback of one pending method call, fixed at construction.
 */
package bridge;

import results.ResultCallback;

/**
 * A method call waiting for its result.
 */
public final class PendingResult {
    public final ResultCallback result;

    public PendingResult(ResultCallback result) {
        this.result = result;
    }
}
