package com.Telrovio.SSURCAP.impl.core.infrastructure;

/***
 * Marker interface for the service classes.
 */
public interface Service {

}
