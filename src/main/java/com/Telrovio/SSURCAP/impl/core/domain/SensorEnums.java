/*
 * Holds the values for working mode, diagnostic, muting and installation states.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

public enum SensorEnums {
    RESTART_MODE,
    ACCESS_MODE,
    FAULT,
    OK,
    MUTED,
    NOT_MUTED,
    INSTALLED,
    NOT_INSTALLED,
    NOT_USED
}
