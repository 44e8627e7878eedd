/*
 * Helpers for turning error codes into numbers and for logging handled exceptions.
 */
package utils;

import java.util.Locale;

import logging.Logger;

public final class CommonUtils {
    /**
     * The error type of an error code, counted from 1. An unknown code throws
     * IllegalArgumentException, a null one NullPointerException.
     */
    public static int toErrorType(String code) {
        // Matches case-insensitively under the root locale. For example, "invalid_phone" becomes
        // INVALID_PHONE, ordinal 1, which returns 2.
        return ErrorType.valueOf(code.toUpperCase(Locale.ROOT)).ordinal() + 1;
    }

    public static void logHandled(Exception e, StringBuilder message, Logger logger, String tag) {
        // Appends to the caller's builder, which keeps the added text; a null exception message
        // appends "null".
        message.append(e.getMessage());
        logger.log(tag, message.toString());
    }
}
