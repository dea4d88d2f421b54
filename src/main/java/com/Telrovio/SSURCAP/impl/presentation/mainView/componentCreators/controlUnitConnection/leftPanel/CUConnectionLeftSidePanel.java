/*
 * Builds the left half of the control-unit connection screen. It stacks title and description
 * labels, an IP address text field and a continue button vertically, and multiplies every pixel
 * and font size by the scale factor. The text field and button come from the caller and are styled
 * and wired here. The field gets a filtering document and starts with the stored "ipaddress"
 * setting or a placeholder. Pressing the button trims the field text and checks it against an IPv4
 * pattern. A valid address goes to the view controller's onIPConnected; anything else shows an
 * error dialog.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.leftPanel;

import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedCUConnectionPanelLeft;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class CUConnectionLeftSidePanel extends RoundedCUConnectionPanelLeft {
    /**
     * The field belongs to the caller. The continue listener reads it on each press, so whatever
     * text it holds at click time is what gets validated.
     */
    private final JTextField ipAddressInputField;

    public CUConnectionLeftSidePanel(JButton continueButton, JTextField ipAddressInputField, MainApplicationViewController mainApplicationViewController, double scaleFactor) {
        // This must be assigned before addIpAddressInputContainer runs, because that method styles
        // and reads this field.
        this.ipAddressInputField = ipAddressInputField; // Initialize the instance variable
        // Rows appear top to bottom in the order the add methods are called below.
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        addTitleLabel(scaleFactor);
        addEthernetConnectionLabel(scaleFactor);
        addEthernetDescriptionLabel(scaleFactor);
        addIpAddressSubtitleLabel(scaleFactor);

        addIpAddressInputContainer(mainApplicationViewController, continueButton, scaleFactor);

        addContinueButtonContainer(continueButton, scaleFactor);
    }

    private void addTitleLabel(double scaleFactor) {
        JPanel titleLabelContainer = new JPanel();
        // Scaled sizes are truncated to int. For example, a scale factor of 1.5 gives a 75-pixel
        // vertical gap and a 60-point font, and that gap pads above and below the title.
        titleLabelContainer.setLayout(new FlowLayout(FlowLayout.LEFT, 0, (int) (50 * scaleFactor)));
        titleLabelContainer.setMaximumSize(new Dimension((int) (400 * scaleFactor), (int) (50 * scaleFactor)));
        titleLabelContainer.setOpaque(false);

        JLabel titleLabel = new JLabel("Connect to device", SwingConstants.LEFT);
        titleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (40 * scaleFactor)));
        titleLabel.setForeground(new Color(51, 153, 255));
        titleLabelContainer.add(titleLabel);

        add(titleLabelContainer);
    }

    private void addEthernetConnectionLabel(double scaleFactor) {
        JPanel leftSubtitleLabelContainer = new JPanel();
        leftSubtitleLabelContainer.setLayout(new FlowLayout(FlowLayout.LEFT, 0, (int) (10 * scaleFactor)));
        leftSubtitleLabelContainer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        leftSubtitleLabelContainer.setMaximumSize(new Dimension((int) (400 * scaleFactor), (int) (10 * scaleFactor)));
        leftSubtitleLabelContainer.setOpaque(false);

        JLabel leftSubtitleLabel = new JLabel("Ethernet connection", SwingConstants.LEFT);
        leftSubtitleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (17 * scaleFactor)));
        leftSubtitleLabelContainer.add(leftSubtitleLabel);

        add(leftSubtitleLabelContainer);
    }

    private void addEthernetDescriptionLabel(double scaleFactor) {
        JPanel leftDescriptionLabelContainer = new JPanel();
        // Unlike the other rows, this one has a horizontal gap, so the description starts
        // 10*scaleFactor pixels in from the left. Its 420-wide cap is also wider than the 400 used
        // elsewhere.
        leftDescriptionLabelContainer.setLayout(new FlowLayout(FlowLayout.LEFT, (int) (10 * scaleFactor), 0));
        leftDescriptionLabelContainer.setMaximumSize(new Dimension((int) (420 * scaleFactor), (int) (10 * scaleFactor)));
        leftDescriptionLabelContainer.setOpaque(false);

        JLabel leftDescriptionLabel = new JLabel("Use the ethernet cable to connect to a Control Unit 200 Series.");

        leftDescriptionLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (13 * scaleFactor))); // Adjust font size
        leftDescriptionLabelContainer.add(leftDescriptionLabel);

        add(leftDescriptionLabelContainer);
    }

    private void addIpAddressSubtitleLabel(double scaleFactor) {
        JPanel ipAddressSubtitleContainer = new JPanel();
        ipAddressSubtitleContainer.setLayout(new FlowLayout(FlowLayout.LEFT, 0, (int) (10 * scaleFactor)));
        ipAddressSubtitleContainer.setMaximumSize(new Dimension((int) (400 * scaleFactor), (int) (10 * scaleFactor)));
        // The 30*scaleFactor top border separates the IP section from the description above it.
        ipAddressSubtitleContainer.setBorder(BorderFactory.createEmptyBorder((int) (30 * scaleFactor), 0, 0, 0));
        ipAddressSubtitleContainer.setOpaque(false);

        JLabel ipAddressSubtitle = new JLabel("Control unit IP Address");
        ipAddressSubtitle.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (18 * scaleFactor)));
        ipAddressSubtitleContainer.add(ipAddressSubtitle);

        add(ipAddressSubtitleContainer);
    }

    private void addIpAddressInputContainer(MainApplicationViewController viewModel, JButton continueButton, double scaleFactor) {
        JPanel ipAddressInputContainer = new JPanel();
        ipAddressInputContainer.setOpaque(false);
        // This caps the row at 400 by 55 scaled pixels so BoxLayout does not stretch it across the
        // panel.
        ipAddressInputContainer.setMaximumSize(new Dimension((int) (400 * scaleFactor), (int) (55 * scaleFactor)));

        ipAddressInputContainer.setLayout(new FlowLayout(FlowLayout.LEFT, 0, (int) (2 * scaleFactor)));

        ipAddressInputField.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (18 * scaleFactor)));
        ipAddressInputField.setOpaque(true);
        ipAddressInputField.setForeground(Color.GRAY);
        ipAddressInputField.setBorder(new LineBorder(Color.gray, 1));
        ipAddressInputField.setPreferredSize(new Dimension((int) (280 * scaleFactor), (int) (40 * scaleFactor)));
        // The document is installed before any text is set. Both the stored address and the
        // placeholder below therefore pass through IpAddressDocument, which admits only digits and
        // dots up to 15 characters, plus the exact placeholder string.
        ipAddressInputField.setDocument(new IpAddressDocument());

        ipAddressInputContainer.add(ipAddressInputField);
        add(ipAddressInputContainer);

        continueButton.addActionListener(e -> {
            String ipAddress = ipAddressInputField.getText().trim();
            // If the placeholder text is still in the field, it fails this check and the error
            // dialog appears.
            boolean isValidIpAddress = validateIpAddress(ipAddress);
            if (isValidIpAddress) {
                viewModel.onIPConnected(ipAddress); // Send the IP address
            } else {
                JOptionPane.showMessageDialog(this, "The IP address entered is not valid", "Error", JOptionPane.ERROR_MESSAGE);
            }
        });

        // A previously stored "ipaddress" value is preferred, and the second argument to get is
        // used as its fallback. With no data model or no stored value, the field shows the
        // placeholder text instead.
        if (MainApplicationViewController.getDatamodel() != null && MainApplicationViewController.getDatamodel().isSet("ipaddress")) {
            ipAddressInputField.setText(MainApplicationViewController.getDatamodel().get("ipaddress", "192.168.0.20"));
        } else {
            ipAddressInputField.setText("Default IP Address: 192.168.0.20");
        }
        // The colour is set to gray again after setText, so the stored value and the placeholder
        // both show in the same muted colour.
        ipAddressInputField.setForeground(Color.GRAY);
    }
    private boolean validateIpAddress(String ipAddress) {
        // Matches a dotted-quad IPv4 address with each part in 0-255
        String ipPattern = "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";
        return ipAddress.matches(ipPattern);
    }

    private void addContinueButtonContainer(JButton continueButton, double scaleFactor) {
        JPanel continueButtonContainer = new JPanel();
        continueButtonContainer.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        continueButtonContainer.setOpaque(false);
        // Leaves 50*scaleFactor pixels above the button, and FlowLayout.CENTER centres it
        // horizontally.
        continueButtonContainer.setBorder(BorderFactory.createEmptyBorder((int) (50 * scaleFactor), 0, 0, 0));
        continueButtonContainer.add(continueButton);

        add(continueButtonContainer);
    }
}
