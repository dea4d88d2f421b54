/*
 * Turns the ModbusService's boolean results into exceptions: connect throws ConnectionException
 * and disconnect throws DisconnectionException when the service reports failure.
 */
package com.Telrovio.SSURCAP.impl.core.action;

import com.Telrovio.SSURCAP.impl.core.exceptions.ConnectionException;
import com.Telrovio.SSURCAP.impl.core.exceptions.DisconnectionException;
import com.Telrovio.SSURCAP.impl.core.services.ModbusService;

public class ConnectToControlUnitAction {
	private final ModbusService modbusService;
	public boolean isDevelopment = false;
	

	
	public ConnectToControlUnitAction(ModbusService modbusService)
	{
		this.modbusService = modbusService;
	}
	


	public void connect(String ip) throws ConnectionException
	{
		// Development mode does not apply here, so connect always goes through the service.
		boolean isConnected= modbusService.connect(ip);
		if(!isConnected){
			throw new ConnectionException("Failed to connect to control unit");
		}

	}
	
	/**
	 * Returns true or throws, never false. In development mode the service is skipped and the call
	 * always succeeds.
	 */
	public boolean disconnect(String ip) throws DisconnectionException
	{
		boolean isDisconnected;
		if(isDevelopment){
			isDisconnected = true;

		}
		else{
			isDisconnected = modbusService.disconnect(ip);
		}
		if(!isDisconnected){
			throw new DisconnectionException("There are no active connections. Disconnect failed");
		}
		return true;
	}
}
