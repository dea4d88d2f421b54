/*
 * Connects to one control unit over Modbus TCP and reads its holding registers into a
 * ResponseStore, with a flag that tracks whether the link is up. setControlUnit must be called
 * first, because connect reads the unit's IP and opens port 502 with a 5000 ms timeout.
 * readRegister fetches two register blocks, and socket failures clear the flag. update passes the
 * unit and this client to the shared ControlUnitService.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

import com.Telrovio.SSURCAP.impl.core.infrastructure.ModbusClient;
import com.Telrovio.SSURCAP.impl.core.services.ControlUnitService;

import de.re.easymodbus.exceptions.ModbusException;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class ModbusDTO implements ModbusClient {
    private ControlUnitService controlUnitService = ControlUnitService.getInstance();
    private ControlUnitDTO controlUnit;
    private final int MAX_RETRIES = 3;
    private ResponseStore responseStore = new ResponseStore();
    private de.re.easymodbus.modbusclient.ModbusClient modBusClient = new de.re.easymodbus.modbusclient.ModbusClient();
    private boolean isConnected = false;

    @Override
    public void setControlUnit(ControlUnitDTO controlUnit) {
        this.controlUnit = controlUnit;
    }

    public boolean getIsConnected() {
        return isConnected;
    }

    @Override
    public Boolean connect() {
        try {
            modBusClient.setConnectionTimeout(5000);
            // If no unit was set, the null reference throws inside the try, and connect returns
            // false.
            modBusClient.Connect(controlUnit.getIp(), 502);
            isConnected = true;
            return isConnected;
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }

    @Override
    public Boolean disconnect() {
        try {
            modBusClient.Disconnect();
            isConnected = false;
            return isConnected;
        } catch (Exception e) {
            System.out.println(e);
            return false;
        }
    }

    @Override
    public void readRegister() {
        try {
            // Reading 88 registers from 41000 covers 41000..41087, and reading 62 from 40000
            // covers 40000..40061. If the first read throws, the second is skipped and the store
            // keeps its earlier responses.
            responseStore.setResponseFrom41000To41087(modBusClient.ReadHoldingRegisters(41000, 88));
            responseStore.setResponseFrom40000To40061(modBusClient.ReadHoldingRegisters(40000, 62));
        } catch (SocketTimeoutException e) {
            isConnected = false;
        } catch (IOException e) {
            // A reset or closed connection is lost as well.
            System.out.println(e);
            isConnected = false;
        } catch (ModbusException e) {
            System.out.println(e);
        }
    }

    public ResponseStore getResponseStore() {
        return responseStore;
    }

    @Override
    public ControlUnitDTO getControlUnit() {
        return controlUnit;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    @Override
    public void update() {
        controlUnitService.update(controlUnit, this);
    }

}
