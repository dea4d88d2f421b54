/*
 * Declares a single update operation that takes no arguments and returns nothing.
 */
package com.Telrovio.SSURCAP.impl.core.infrastructure;

public interface UpdateCenterInterface {

  public void update();

}
