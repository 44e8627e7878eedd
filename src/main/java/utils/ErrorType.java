/*
 * Parsed by CommonUtils.toErrorType, which turns each constant's position into a number counted
 * from 1.
 */
package utils;

/**
 * The kinds of payment error, by the code of an error answer in upper case. Task 13 reads their
 * order: field errors first (UPI id, phone, card holder, card number), around a plain failure,
 * then the cancellations.
 */
public enum ErrorType {
    /**
     * Ordinals run from 0 to 6, so error types run from 1 to 7; reordering or inserting a constant
     * shifts every later number.
     */
    INVALID_UPI_ID, INVALID_PHONE, PAYMENT_FAILED, INVALID_CARD_HOLDER, INVALID_CARD_NUMBER, USER_CANCELLED, USER_DROPPED
}
