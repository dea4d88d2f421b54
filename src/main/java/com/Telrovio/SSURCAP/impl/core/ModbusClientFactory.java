/*
 * Holds one shared, static list of Modbus clients keyed by control unit IP. Adding skips an IP
 * that is already present, and removing disconnects the client before dropping it.
 */
package com.Telrovio.SSURCAP.impl.core;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ModbusClientFactory
{

	/**
	 * A copy-on-write list lets the polling thread iterate while UI code adds or removes clients,
	 * and it lets removeModbusClient delete an entry inside its own loop.
	 */
	private static List<ModbusDTO> modbusDTOS = new CopyOnWriteArrayList<ModbusDTO>();

	public static List<ModbusDTO> getModbusClients(){
		return modbusDTOS;
	}

	public static boolean addModbusClient(String ip){
		for (ModbusDTO modbusDTO:modbusDTOS)
		{
			if(modbusDTO.getControlUnit().getIp().equals(ip)){
				return false;
			}
		}

		ModbusDTO modbusDTO = new ModbusDTO();
		modbusDTO.setControlUnit(new ControlUnitDTO(ip));
		modbusDTOS.add(modbusDTO);
		return true;
	}

	public static boolean removeModbusClient(String ip){
		for (ModbusDTO modbusDTO:modbusDTOS)
		{
			if(modbusDTO.getControlUnit().getIp().equals(ip)){
				modbusDTO.disconnect();
				modbusDTOS.remove(modbusDTO);
				return true;
			}
		}
		return false;
	}

}
