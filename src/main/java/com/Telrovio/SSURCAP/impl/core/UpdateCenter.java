/*
 * Refreshes every connected Modbus client from the shared factory list and records whether any
 * sensor checksum array changed during that pass.
 */
package com.Telrovio.SSURCAP.impl.core;

import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.core.infrastructure.UpdateCenterInterface;

import java.util.Arrays;
import java.util.List;

public class UpdateCenter implements UpdateCenterInterface
{
	boolean isCheckSumChanged = false;
	public UpdateCenter(){

	}
	@Override
	public void update()
	{
		List <ModbusDTO> modbusDTOS =ModbusClientFactory.getModbusClients();
		// An empty list returns before the flag reset, so isCheckSumChanged keeps its value from
		// the previous call.
		if(modbusDTOS ==null ||modbusDTOS.isEmpty()){
			return;
		}
		isCheckSumChanged = false;
		for (ModbusDTO modbusDTO:modbusDTOS){
			if(modbusDTO.isConnected()){
				int[] sensorCheckSumBeforeUpdate = modbusDTO.getControlUnit().getSensorsChecksumArray();
				modbusDTO.readRegister();
				modbusDTO.update();
				int[] sensorCheckSumAfterUpdate = modbusDTO.getControlUnit().getSensorsChecksumArray();
				// Set when any connected client's checksum changed.
				isCheckSumChanged |= !Arrays.equals(sensorCheckSumBeforeUpdate, sensorCheckSumAfterUpdate);


			}
		}
	}

	public boolean isCheckSumChanged()
	{
		return isCheckSumChanged;
	}
}
