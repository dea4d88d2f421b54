/*
 * Builds the Swing panel for the installation node by handing it to a
 * MainApplicationViewController that supplies the whole layout, and wires the control unit IP
 * field to the on-screen IP keyboard. The contribution's polling thread reaches the controller
 * through this view, so the controller is null until buildUI has run.
 */
package com.Telrovio.SSURCAP.impl.core;

import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class TelrovioInstallationNodeView implements SwingInstallationNodeView<TelrovioInstallationNodeContribution>{

	private int displayWidth;
	private int displayHeight;
	private JPanel mainPanel;
	private JPanel mainLayout;
	public MainApplicationViewController mainApplicationViewController;
	
	@Override
	public void buildUI(JPanel panel, TelrovioInstallationNodeContribution contribution) {

		//**********************Initiate screen properties**************
        mainPanel= panel;
 		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
 		// The size is read before anything is added, so the controller gets the panel's preferred
 		// size as the host gave it.
 		displayWidth = mainPanel.getPreferredSize().width;
 		displayHeight = mainPanel.getPreferredSize().height;

		//**************************Main Layout**************************
 		mainApplicationViewController = new MainApplicationViewController(displayHeight,displayWidth,contribution.getDataModel());
 		mainLayout = mainApplicationViewController.getMainLayout();
 		mainPanel.add(mainLayout);
 		setupPageListeners(contribution);
	}
	private void setupPageListeners(TelrovioInstallationNodeContribution contribution)
	{
		mainApplicationViewController.getCuConnectTextField().addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// A new IP-address keyboard is made on every press. It shows over the text field
				// and hands the entered text to the controller's connect callback.
				KeyboardTextInput keyboardTextInput = contribution.getKeyboardHandler()
						.keyboardInputFactory.createIPAddressKeyboardInput();
				keyboardTextInput.show(mainApplicationViewController.getCuConnectTextField(), mainApplicationViewController.getCallbackForConnectToCuTextField());
			}
		});
	}
	public MainApplicationViewController getMainApplicationViewController(){
		return mainApplicationViewController;
	}

}
