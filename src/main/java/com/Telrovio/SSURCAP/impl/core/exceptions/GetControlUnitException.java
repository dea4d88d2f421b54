/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package com.Telrovio.SSURCAP.impl.core.exceptions;

public class GetControlUnitException extends Exception {
    public GetControlUnitException(String message) {
        super(message);
    }
}
