/*
 * Declares a service operation that takes a sensor, its index and a Modbus record and returns a
 * sensor.
 */
package com.Telrovio.SSURCAP.impl.core.infrastructure;

import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;

public interface SensorServiceInterface extends Service {
    SensorDTO update(SensorDTO sensor, int sensorIndex, ModbusDTO modbusDTO);
}
