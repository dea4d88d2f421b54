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
		// With no clients the flag keeps its previous value.
		if(modbusDTOS ==null ||modbusDTOS.isEmpty()){
			return;
		}
		for (ModbusDTO modbusDTOsingle:modbusDTOS){
			if(modbusDTOsingle.isConnected()){
				int[] sensorCheckSumBeforeUpdate = modbusDTOsingle.getControlUnit().getSensorsChecksumArray();
				modbusDTOsingle.readRegister();
				modbusDTOsingle.update();
				int[] sensorCheckSumAfterUpdate = modbusDTOsingle.getControlUnit().getSensorsChecksumArray();
				// Overwritten for each connected client, so after the loop it reflects only the
				// last connected client compared.
				isCheckSumChanged= !Arrays.equals(sensorCheckSumBeforeUpdate, sensorCheckSumAfterUpdate);


			}
		}
	}

	public boolean isCheckSumChanged()
	{
		return isCheckSumChanged;
	}
}
