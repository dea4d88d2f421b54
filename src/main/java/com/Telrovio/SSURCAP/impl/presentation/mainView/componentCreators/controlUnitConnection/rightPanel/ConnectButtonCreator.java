package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.rightPanel;

import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedCUConnectButtons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

/**
 * Unlike the Continue button, this one is not scaled.
 */
class ConnectButtonCreator {

    /**
     * Creates and returns a JButton configured as the connect button for the control panel.
     * The button is styled with rounded corners, no background, white text, and a fixed preferred size.
     *
     * @return A JButton instance configured as described.
     */
    public JButton createConnectButton() {
        // Each call returns a new button at a fixed 220x50 with an 18-point font.
        JButton connectButton = new RoundedCUConnectButtons("CONNECT");
        connectButton.setOpaque(false);
        connectButton.setForeground(Color.WHITE);
        connectButton.setPreferredSize(new Dimension(220, 50));
        connectButton.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, 18));

        return connectButton;
    }
}
