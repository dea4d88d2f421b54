package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.leftPanel;

import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedCUConnectButtons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;

/**
 * Builds the button used to submit the typed IP address.
 */
public class ContinueButtonCreator {

    /**
     * Creates and configures a JButton to be used as the "CONTINUE" button in the control unit connection UI.
     * This method adjusts the button's size and font based on the provided scaling factor.
     */
    public JButton createContinueButton(double scaleFactor) {
        // Each call returns a new button. At scaleFactor 1.5 it prefers 330x75 with a 27-point
        // font.
        JButton continueButton = new RoundedCUConnectButtons("CONTINUE");
        continueButton.setOpaque(false);
        continueButton.setForeground(Color.WHITE);
        continueButton.setPreferredSize(new Dimension((int)(220 * scaleFactor), (int)(50 * scaleFactor))); // Scale width and height
        continueButton.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int)(18 * scaleFactor))); // Scale font size
        return continueButton;
    }
}
