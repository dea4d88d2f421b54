package com.Telrovio.SSURCAP.impl.core.services;

import com.Telrovio.SSURCAP.impl.core.ModbusClientFactory;
import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.core.infrastructure.ModbusClient;

import java.util.List;

/**
 * Singleton class for Modbus Services and Interactions
 **/
public class ModbusService {
    private static ModbusService instance;

    public static ModbusService getInstance() {
        if (instance == null) {
            instance = new ModbusService();
        }
        return instance;
    }

    private ModbusService() {
    }

    /**
     * Connect to the modbus server with the given ip address
     * @param ip ip address of the control unit
     * @return true if the connection was successful, false otherwise
     */
    public Boolean connect(String ip) {
        // Only this method trims the ip. The lookup, disconnect and isConnected methods compare
        // the argument exactly, so callers must pass an already trimmed ip.
        ip = ip.trim();
        // If the factory does not add a client for this ip, no connection is attempted and false
        // is returned. A client whose connect fails is removed again, so a retry starts afresh.
        if(ModbusClientFactory.addModbusClient(ip)){
            if (getModbusDTO(ip).connect()) {
                return true;
            }
            ModbusClientFactory.removeModbusClient(ip);
        }
        return false;

    }

    /**
     * Returns the first client whose control unit ip matches exactly, or null if none matches.
     */
    public ModbusClient getModbusDTO(String ip){
        if(ModbusClientFactory.getModbusClients().isEmpty()){
            return null;
        }
        for (ModbusDTO modbusDTO : ModbusClientFactory.getModbusClients()) {
            if (modbusDTO.getControlUnit().getIp().equals(ip)) {
                return modbusDTO;
            }
        }
        return null;
    }

    /**
     * Disconnect from the modbus server
     * @return true if the disconnection was successful, false otherwise
     */
    public Boolean disconnect(String ip) {
        return ModbusClientFactory.removeModbusClient(ip);
    }

    public boolean isConnected(String ip) {
        List<ModbusDTO> modbusDTOS = ModbusClientFactory.getModbusClients();
        if (modbusDTOS.isEmpty()) {
            return false;
        }
        for (ModbusDTO modbusDTO : modbusDTOS) {
            if (modbusDTO.getControlUnit().getIp().equals(ip)) {
                return modbusDTO.isConnected();
            }
        }
        return false;
    }


    public void update() {
        List<ModbusDTO> modbusDTOS =ModbusClientFactory.getModbusClients();
        if (modbusDTOS.isEmpty()) {
            return;
        }
        // Every registered client is refreshed in list order.
        for(ModbusDTO modbusDTO : modbusDTOS){
            modbusDTO.update();
        }
    }
}
