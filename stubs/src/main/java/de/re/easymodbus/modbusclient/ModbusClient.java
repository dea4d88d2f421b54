package de.re.easymodbus.modbusclient;

import com.ghgande.j2mod.modbus.ModbusIOException;
import com.ghgande.j2mod.modbus.facade.ModbusTCPMaster;
import com.ghgande.j2mod.modbus.procimg.Register;

import de.re.easymodbus.exceptions.ModbusException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Replacement of the EasyModbus library's Modbus TCP client, handing on to j2mod's ModbusTCPMaster
 * (unit 1). A read that gets no answer within the timeout throws SocketTimeoutException.
 */
public class ModbusClient {
    private static final int UNIT_ID = 1;
    private ModbusTCPMaster master;
    private int connectionTimeout = 1000;

    public void Connect(String ipAddress, int port) throws IOException {
        ModbusTCPMaster newMaster = new ModbusTCPMaster(ipAddress, port, connectionTimeout, false);
        try {
            newMaster.connect();
        } catch (Exception e) {
            throw new IOException("Connection to " + ipAddress + ":" + port + " failed: " + e.getMessage(), e);
        }
        // One try a read, so a silent device is reported after one timeout.
        newMaster.setRetries(1);
        master = newMaster;
    }

    public void Disconnect() {
        if (master != null) {
            master.disconnect();
            master = null;
        }
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
        if (master != null) {
            master.setTimeout(connectionTimeout);
        }
    }

    /**
     * Each register comes back as a signed 16-bit value, so 0xFFFF reads as -1.
     */
    public int[] ReadHoldingRegisters(int startingAddress, int quantity) throws ModbusException, IOException {
        if (master == null) {
            throw new IOException("Not connected");
        }
        Register[] registers;
        try {
            registers = master.readMultipleRegisters(UNIT_ID, startingAddress, quantity);
        } catch (ModbusIOException e) {
            // j2mod reports a read timeout only in the message of its I/O exception.
            if (e.getMessage() != null && e.getMessage().toLowerCase().contains("timeout")) {
                throw new SocketTimeoutException(e.getMessage());
            }
            throw new IOException(e.getMessage(), e);
        } catch (com.ghgande.j2mod.modbus.ModbusException e) {
            throw new ModbusException(e.getMessage());
        }
        int[] values = new int[registers.length];
        for (int i = 0; i < registers.length; i++) {
            values[i] = registers[i].toShort();
        }
        return values;
    }
}
