/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package com.Telrovio.SSURCAP.impl.core.exceptions;

public class ConnectionException extends Exception{
    public ConnectionException(String message) {
        super(message);
    }
}
