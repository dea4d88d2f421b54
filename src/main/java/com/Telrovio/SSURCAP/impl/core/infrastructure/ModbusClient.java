/*
 * Declares a Modbus connection tied to one control unit, with connect and disconnect reporting
 * success, plus reading, status and update operations.
 */
package com.Telrovio.SSURCAP.impl.core.infrastructure;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;

public interface ModbusClient {
    public Boolean connect();

    public Boolean disconnect();

    public void readRegister();

    public void setControlUnit(ControlUnitDTO controlUnit);

    public ControlUnitDTO getControlUnit();

    public boolean isConnected();

    public void update();
}
