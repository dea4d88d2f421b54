/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package com.Telrovio.SSURCAP.impl.core.exceptions;

public class DisconnectionException extends Exception{
    public DisconnectionException(String message) {
        super(message);
    }
}
