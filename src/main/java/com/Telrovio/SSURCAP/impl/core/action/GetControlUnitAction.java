package com.Telrovio.SSURCAP.impl.core.action;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.exceptions.GetControlUnitException;
import com.Telrovio.SSURCAP.impl.core.factories.ControlUnitMockFactory;
import com.Telrovio.SSURCAP.impl.core.infrastructure.ModbusClient;
import com.Telrovio.SSURCAP.impl.core.services.ModbusService;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;

public class GetControlUnitAction {
	private final ModbusService modbusService;
	public boolean isDevelopment = false;
	public static MainApplicationViewController mainViewController;
	/**
	 * The controller is stored in a static field, so the most recently constructed instance's
	 * controller is used by all.
	 */
	public GetControlUnitAction(ModbusService modbusService, MainApplicationViewController mainViewController)
	{
		this.modbusService = modbusService;
		GetControlUnitAction.mainViewController=mainViewController;
	}
	
	public ControlUnitDTO getConnectedCU(String ipAddress) throws GetControlUnitException
	{
		if(!isDevelopment){
			boolean isConnected=modbusService.connect(ipAddress);
			if(!isConnected){
				throw new GetControlUnitException(
						"No connected Control Units found for the provided IP address: " + ipAddress);
			}
			// Outside development mode the control unit comes from the DTO the service keeps for
			// this IP after connecting. It is read once here, so the views built on connecting
			// show the unit before the first poll.
			ModbusClient modbusClient = modbusService.getModbusDTO(ipAddress);
			modbusClient.readRegister();
			modbusClient.update();
			return modbusClient.getControlUnit();
		}
		else{
			ControlUnitDTO currentConnectedCU = ControlUnitMockFactory.createControlUnitMock(ipAddress, mainViewController);
			if(ipAddress.equals("1.1.1.1")){
				return currentConnectedCU;
			}
			else{
				throw new GetControlUnitException(
						"No connected Control Units found for the provided IP address: " + ipAddress);

			}

		}
	}
}
