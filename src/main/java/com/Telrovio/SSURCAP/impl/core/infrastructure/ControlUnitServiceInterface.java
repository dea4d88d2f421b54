/*
 * Declares one service operation that takes a control unit and a Modbus record and returns
 * nothing.
 */
package com.Telrovio.SSURCAP.impl.core.infrastructure;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;

public interface ControlUnitServiceInterface extends Service {
    void update(ControlUnitDTO controlUnit, ModbusDTO modbusDTO);
}
