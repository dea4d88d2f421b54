/*
 * Ties the installation node to a background thread that polls the connected control unit while
 * the view is open. openView starts the thread once. closeView interrupts it and prepares a fresh
 * thread from the same Runnable, since a Java thread cannot be started twice. Each pass waits
 * while no control unit is selected and reports a lost connection on the event dispatch thread.
 * Otherwise it refreshes readings through UpdateCenter and asks the view to redraw its buttons
 * when a checksum changed.
 */
package com.Telrovio.SSURCAP.impl.core;

import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JOptionPane;

public class TelrovioInstallationNodeContribution implements InstallationNodeContribution
{
    private final TelrovioInstallationNodeView view;
	private final InstallationAPIProvider apiProvider;
	private DataModel dataModel;
    private KeyboardHandler keyboardHandler;
	public KeyboardHandler getKeyboardHandler()
	{
		return keyboardHandler;
	}
	private Thread updateModbusInfoThread;
	private final Runnable updateModbusInfo;
	private boolean isThreadStarted = false;
	
	
	public TelrovioInstallationNodeContribution(InstallationAPIProvider apiProvider, TelrovioInstallationNodeView view, DataModel dataModel)
	{
		this.apiProvider = apiProvider;
		this.view = view;
		this.dataModel = dataModel;
		keyboardHandler = new KeyboardHandler(apiProvider, view, this);
		// The Runnable is kept in a field so closeView can wrap it in a new Thread, and its
		// UpdateCenter therefore lives across restarts.
		updateModbusInfoThread = new Thread(updateModbusInfo = new Runnable() {
			UpdateCenter updateCenter = new UpdateCenter();
			@Override
			public void run()
			{
				// closeView interrupts the thread, which ends the polling.
				while (true)
				{
					try
					{
						if(MainApplicationViewController.getCurrentControlUnit() == null){
							Thread.sleep(700);
							continue;
						}
						// Only the first registered client is checked, so at least one client must
						// exist once a control unit is selected. The dialog and the disconnect run on
						// the event dispatch thread, and polling waits for them.
						if(!ModbusClientFactory.getModbusClients().get(0).isConnected()){
							EventQueue.invokeAndWait(new Runnable() {
								@Override
								public void run()
								{
									JOptionPane.showMessageDialog(null,  "Connection to control unit lost, please reconnect and reboot.", "Disconnected", JOptionPane.INFORMATION_MESSAGE);
									view.getMainApplicationViewController().disconnectCU();
								}
							});
							// This skips the sleep and the update, so the next pass starts at
							// once.
							continue;
						}
						updateCenter.update();
						// The redraw is queued with invokeLater, so polling does not wait for the
						// Swing update.
						if(updateCenter.isCheckSumChanged()){
							EventQueue.invokeLater(new Runnable() {
								@Override
								public void run()
								{
									view.mainApplicationViewController.updateButtonPanelController();
								}
							});
						}
						Thread.sleep(800);

					} catch (InterruptedException e)
					{
						// An interrupt during either sleep or during invokeAndWait lands here and
						// ends the thread.
						return;
					} catch (InvocationTargetException e)
					{
						e.printStackTrace();
					}
				}
			}
			
		
		});
	}

	public void openView()
	{
		// The flag keeps repeated openView calls from starting the same thread twice, which would
		// throw IllegalThreadStateException.
		if (!isThreadStarted)
		{
			updateModbusInfoThread.start();
			isThreadStarted = true;
		}
	}
	
	/**
	 * Stops the polling; the next openView starts it again on a new thread.
	 */
	public void closeView()
	{
		if (isThreadStarted)
		{
			updateModbusInfoThread.interrupt();
			updateModbusInfoThread = new Thread(updateModbusInfo);
			isThreadStarted = false;
		}
	}

    public DataModel getDataModel() {
    	return dataModel;
    }

	@Override
	public void generateScript(ScriptWriter writer) {
		
	}





}
