package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.rightPanel;

import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.leftPanel.CUConnectionLeftSidePanel;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.leftPanel.ContinueButtonCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedCUConnectionPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This class is responsible for creating the main connection panel for connecting to Control Units.
 * It generates a panel with left and right subpanels, scaled by the given factor.
 * The left panel includes a continue button and input field for IP address entry, while the right panel
 * either displays a connect button and a list of available devices or a custom rounded panel, depending on the configuration.
 * BorderLayout and BoxLayout are used to arrange the child components.
 */
public class ConnectToCUCreator {

    /**
     * The caller's text field becomes the left panel's IP input, so the caller can read what was
     * typed.
     */
    public static JPanel createConnectToCUContainer(MainApplicationViewController viewModel, JTextField ipAddressInputField, double scaleFactor) {
        JPanel connectToCUMainPanel = new JPanel();
        JPanel connectToCUPanel = new JPanel();

        // Apply scale factor when creating panels
        JPanel connectToCULeftPanel = createLeftPanel(viewModel, ipAddressInputField, scaleFactor);
        JPanel connectToCURightPanel = createRightPanel(viewModel, scaleFactor);

        connectToCUPanel.setLayout(new BorderLayout());
        // The left panel is added to WEST and the right panel to EAST, so each keeps its preferred
        // width.
        connectToCUPanel.add(connectToCULeftPanel, BorderLayout.WEST);
        connectToCUPanel.add(connectToCURightPanel, BorderLayout.EAST);

        // Apply scaling to main container
        setupMainContainerConfiguration(connectToCUMainPanel, scaleFactor);

        connectToCUMainPanel.add(connectToCUPanel);
        return connectToCUMainPanel;
    }

private static JPanel createLeftPanel(MainApplicationViewController viewModel, JTextField ipAddressInputField, double scaleFactor) {
    // A new Continue button is made per call, and the left panel attaches the IP-validation
    // listener to it.
    JButton continueButton = new ContinueButtonCreator().createContinueButton(scaleFactor); // Pass scaleFactor to the button creator method
    JPanel connectToCULeftPanel = new CUConnectionLeftSidePanel(continueButton, ipAddressInputField, viewModel, scaleFactor);
    connectToCULeftPanel.setBackground(Color.WHITE);
    // At scaleFactor 1.0 this is 500x510, matching the height of either right panel.
    connectToCULeftPanel.setPreferredSize(new Dimension((int)(500 * scaleFactor), (int)(510 * scaleFactor))); // Scale preferred size
    return connectToCULeftPanel;
}

    private static JPanel createRightPanel(MainApplicationViewController viewModel, double scaleFactor) {
        boolean isRightPanelEnabled = false;

        if (isRightPanelEnabled) {
            JButton connectButton = new ConnectButtonCreator().createConnectButton();
            String[] ipAddresses = {"192.168.0.20", "192.168.0.21","192.168.0.22","192.168.0.23","192.168.0.24","192.168.0.25"}; //Simulation

            JPanel connectToCURightPanel = new CUConnectionRightSidePanel(connectButton, ipAddresses);
            connectToCURightPanel.setBackground(Color.WHITE);
            connectToCURightPanel.setPreferredSize(new Dimension((int)(400 * scaleFactor), (int)(510 * scaleFactor)));
            return connectToCURightPanel;
        } else {
            // This uses the same 500x510 scaled size as the left panel. The checklist variant is
            // 400 wide.
            JPanel connectToCURightPanel = new RoundedCUConnectionPanel();
            connectToCURightPanel.setBackground(Color.WHITE);
            connectToCURightPanel.setPreferredSize(new Dimension((int)(500 * scaleFactor), (int)(510 * scaleFactor)));
            return connectToCURightPanel;
        }
    }

    private static void setupMainContainerConfiguration(JPanel connectToCUMainPanel, double scaleFactor) {
        connectToCUMainPanel.setLayout(new BoxLayout(connectToCUMainPanel, BoxLayout.X_AXIS)); // This line sets the layout of the main panel to BoxLayout, specifically along the X axis (horizontal direction)
        connectToCUMainPanel.setOpaque(false);
  // This line sets the background color of the main panel to light gray
        connectToCUMainPanel.setBackground(Color.LIGHT_GRAY);
        // At scaleFactor 1.0 the preferred size is 898x676. It is scaled the same way as both
        // halves.
        connectToCUMainPanel.setPreferredSize(new Dimension((int)(898 * scaleFactor), (int)(676 * scaleFactor)));
    }

    public interface ConnectionSuccessListener {
        void onConnectionSuccess(String ipAddress);
    }

}
