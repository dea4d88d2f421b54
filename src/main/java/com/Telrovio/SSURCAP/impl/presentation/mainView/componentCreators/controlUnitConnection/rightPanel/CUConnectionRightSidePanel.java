package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.rightPanel;

import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedCUConnectionPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Right half of the connection screen, a column of label, device checklist, glue and button. Its
 * sizes are fixed pixels and are not scaled.
 */
public class CUConnectionRightSidePanel extends RoundedCUConnectionPanel {

    public CUConnectionRightSidePanel(JButton connectButton, String[] ipAddresses) {
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        addAvailableDevicesLabel();
        addFoundDeviceChecklist(ipAddresses);
        // This call also adds vertical glue to this panel before returning. It must come after the
        // checklist, and the box must be added right after, so the glue pushes the button toward
        // the bottom.
        Box buttonBox = setFixedPositionFor(connectButton);
        add(buttonBox);
    }

    /**
     * Creates a container panel for the connect button, ensuring it is centered both horizontally and vertically.
     *
     * @param connectButton The button to be contained in the panel.
     * @return A JPanel containing the connect button with applied styling and layout.
     */
    private JPanel connectButtonContainer(JButton connectButton){
        JPanel connectButtonContainer = new JPanel();
        connectButtonContainer.setOpaque(false);
        connectButtonContainer.setMaximumSize(new Dimension(400, 200));
        connectButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        connectButtonContainer.add(Box.createVerticalGlue());
        connectButtonContainer.add(connectButton);
        connectButtonContainer.add(Box.createVerticalGlue());
        return connectButtonContainer;
    }

    /**
     * Configures a horizontal box at the bottom of the control panel for the connect button.
     *
     * @param connectButton The button to be added to the fixed position.
     * @return A Box containing the connect button, centered and with specific spacing.
     */
    private Box setFixedPositionFor(JButton connectButton){
        add(Box.createVerticalGlue());
        Box buttonBox = Box.createHorizontalBox();
        buttonBox.setOpaque(false);
        // The 90-pixel bottom inset keeps the button clear of the panel's lower edge.
        buttonBox.setBorder(BorderFactory.createEmptyBorder(10, 20, 90, 0));
        buttonBox.setAlignmentX(Component.CENTER_ALIGNMENT);
        buttonBox.setSize(220, 100);
        JPanel connectButtonContainer = connectButtonContainer(connectButton);
        connectButtonContainer.setAlignmentX(Component.CENTER_ALIGNMENT);

        buttonBox.add(Box.createHorizontalGlue());
        buttonBox.add(connectButtonContainer);
        buttonBox.add(Box.createHorizontalGlue());
        return buttonBox;
    }

    /**
     * Adds a label indicating the list of available devices to the control panel.
     */
    private void addAvailableDevicesLabel(){
        JPanel rightSubtitleLabelContainer = new JPanel();
        rightSubtitleLabelContainer.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        // The 158-pixel top inset sets how far down the label starts.
        rightSubtitleLabelContainer.setBorder(BorderFactory.createEmptyBorder(158, 20, 0, 0));
        rightSubtitleLabelContainer.setMaximumSize(new Dimension(400, 10));
        rightSubtitleLabelContainer.setOpaque(false);
        JLabel rightSubtitleLabel = new JLabel("Devices currently available:", SwingConstants.CENTER);

        rightSubtitleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, 19));
        rightSubtitleLabelContainer.add(rightSubtitleLabel);
        add(rightSubtitleLabelContainer);
    }

    /**
     * Adds to the control panel a checklist of devices found, centered horizontally within the panel.
     *
     * @param ipAddresses An array of strings containing the IP addresses of the devices found.
     */
    private void addFoundDeviceChecklist(String[] ipAddresses) {
        JPanel foundDeviceChecklistContainer = new JPanel();
        foundDeviceChecklistContainer.setOpaque(false);
        foundDeviceChecklistContainer.setLayout(new BoxLayout(foundDeviceChecklistContainer, BoxLayout.Y_AXIS));
        foundDeviceChecklistContainer.setBorder(BorderFactory.createEmptyBorder(10, 15, 0, 0));

        // Iterate over each IP address provided, and create a checkbox for it
        for (String ipAddress : ipAddresses) {
            // One unselected checkbox is added per address. An empty array leaves only the
            // 10-pixel top border.
            JCheckBox checkBox = new JCheckBox(ipAddress);
            checkBox.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, 17));
            checkBox.setOpaque(false);
            foundDeviceChecklistContainer.add(checkBox);
        }

        // Limit the maximum height of the panel to its preferred height
        foundDeviceChecklistContainer.setMaximumSize(new Dimension(Integer.MAX_VALUE, foundDeviceChecklistContainer.getPreferredSize().height));

        // Center the checklist container within the parent panel
        JPanel innerPanel = new JPanel();
        innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.PAGE_AXIS));
        innerPanel.setOpaque(false);
        innerPanel.add(Box.createVerticalGlue());
        innerPanel.add(foundDeviceChecklistContainer);
        innerPanel.add(Box.createVerticalGlue());
        innerPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
        // Capping the wrapper to the checklist's preferred size stops BoxLayout from stretching
        // it, so the list stays compact and centred.
        innerPanel.setMaximumSize(foundDeviceChecklistContainer.getPreferredSize());

        add(innerPanel);
    }
}
