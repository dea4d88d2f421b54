package de.re.easymodbus.exceptions;

/**
 * Replacement of the EasyModbus library: a Modbus error answered by the device.
 */
public class ModbusException extends Exception {
    public ModbusException(String message) {
        super(message);
    }
}
