/*
 * Builds and refreshes a tab header made of a coloured status dot, three text lines (status, IP
 * address, configuration number) and a "Switch device" button. createTabContainer builds the
 * header. updateTab later finds its labels and dot by position, so it depends on the child order
 * createTabContainer produces. The scale factor and the controller live in static fields shared by
 * all callers. The helpers use the scale factor from the latest call, and the button calls
 * disconnectCU on whichever controller was stored last.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonImageFactory;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedSwitchDeviceButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class TabAndCircleContainerCreator {

    /**
     * Set by every createTabContainer and updateTab call and read by the label and circle helpers,
     * which therefore use the value from the most recent such call.
     */
    private static double scaleFactor;
    /**
     * Kept across calls; a null controller argument leaves the earlier one in place.
     */
    private static MainApplicationViewController currentMainApplicationViewController;

    public static JPanel createTabContainer(int tabIndex, ControlUnitDTO currentControlUnit, double globalScaleFactor, MainApplicationViewController mainApplicationViewController){

        scaleFactor = globalScaleFactor;

        boolean isConnected = currentControlUnit != null;

        String statusText = isConnected ? "Connected" : "Disconnected";
        String ipAddress = isConnected ? currentControlUnit.getIp() : "0.0.0.0";
        String configurationText = isConnected ? "Configuration #" + MainApplicationViewController.getCurrentControlUnit().getConfiguration_id() : "Configuration #";

        JLabel statusLabel = createLabel(statusText, true);
        JLabel ipAddressLabel = createLabel("IP address: " + ipAddress, false);
        JLabel configurationLabel = createLabel(configurationText, false);

        JPanel labelsContainer = createLabelsContainer(statusLabel, ipAddressLabel, configurationLabel);

        JPanel circleContainer = isConnected
                ? createGreenCircle()
                : createGrayCircle();

        JButton switchDeviceButton = new RoundedSwitchDeviceButton("Switch device");
        switchDeviceButton.setPreferredSize(new Dimension(100, 25));
        switchDeviceButton.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (12 * scaleFactor)));

        JPanel tabContainer = new JPanel();
        tabContainer.setLayout(new FlowLayout(FlowLayout.LEFT, (int) (5 * scaleFactor),0));
        tabContainer.setOpaque(false);
        tabContainer.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int) (50 * scaleFactor)));

        // Inserting at index 0 twice gives the final order labels (0), circle (1), button (2): the
        // circle goes in first, the labels are pushed in front of it, and the button is appended.
        // updateTab reads children 0 and 1 in that order. The second setLayout replaces the first,
        // so the gap between children is 10 scaled pixels.
        tabContainer.add(circleContainer, 0);
        tabContainer.setLayout(new FlowLayout(FlowLayout.LEFT, (int) (10 * scaleFactor), 0));
        tabContainer.add(labelsContainer, 0);
        tabContainer.add(switchDeviceButton);

        if (mainApplicationViewController != null){
            currentMainApplicationViewController = mainApplicationViewController;
        }
        // The lambda reads the static field when the button is clicked, not when it is built, so a
        // button from an older header calls the most recently stored controller.
        switchDeviceButton.addActionListener(e -> currentMainApplicationViewController.disconnectCU());

        return tabContainer;
    }

    /**
     * Does nothing when tabContainer is null. It expects a panel from createTabContainer, with a
     * panel of three labels as child 0 and the dot as child 1. The labels are edited in place,
     * while the dot is rebuilt because its image depends on the state.
     */
    public static void updateTab(int tabIndex, ControlUnitDTO updatedControlUnit, double globalScaleFactor,JPanel tabContainer){
        scaleFactor = globalScaleFactor;

        if (tabContainer != null) {
            boolean isConnected = updatedControlUnit != null;

            String statusText = isConnected ? "Connected" : "Disconnected";
            String ipAddress = isConnected ? updatedControlUnit.getIp() : "0.0.0.0";
            String configurationText = isConnected ? "Configuration #" + MainApplicationViewController.getCurrentControlUnit().getConfiguration_id() : "Configuration #";

            JLabel statusLabel = (JLabel) ((JPanel) tabContainer.getComponent(0)).getComponent(0);
            JLabel ipAddressLabel = (JLabel) ((JPanel) tabContainer.getComponent(0)).getComponent(1);
            JLabel configurationLabel = (JLabel) ((JPanel) tabContainer.getComponent(0)).getComponent(2);
            JPanel circleContainer = (JPanel) tabContainer.getComponent(1);

            statusLabel.setText(statusText);
            ipAddressLabel.setText("IP address: " + ipAddress);
            configurationLabel.setText(configurationText);

            // A new circle takes the old one's place, as built by createTabContainer.
            tabContainer.remove(circleContainer);
            tabContainer.add(isConnected ? createGreenCircle() : createGrayCircle(), 1);

            tabContainer.revalidate();
            tabContainer.repaint();
        }
    }

    private static JLabel createLabel(String text, boolean isStatusLabel) {
        JLabel label = new JLabel(text);

        // Top padding for the status line: exactly 3 at scale 1, otherwise 5 times the scale, e.g.
        // 7 at 1.5 (7.5 truncated).
        int statusLabelTopBorderValue = (int) (scaleFactor==1?3:5*scaleFactor);
        if (isStatusLabel) {
            label.setBorder(new EmptyBorder(statusLabelTopBorderValue, 0, 0, 0));
        }
        setLabelFontAndBorder(label);
        return label;
    }

    private static void setLabelFontAndBorder(JLabel label) {
        // Takes one point off the label's current font size and then scales it, so a 12-point font
        // at scale 1.5 becomes (12 - 1) * 1.5 = 16.5 points.
        float fontSize = label.getFont().getSize();


        Font newFont = label.getFont().deriveFont((fontSize-1)*(float)scaleFactor);

        label.setFont(newFont);
    }

    private static JPanel createLabelsContainer(JLabel... labels) {
        JPanel labelsContainer = new JPanel();
        labelsContainer.setLayout(new BoxLayout(labelsContainer, BoxLayout.Y_AXIS));
        labelsContainer.setOpaque(false);

        for (JLabel label : labels) {
            labelsContainer.add(label);

        }

        return labelsContainer;
    }

    /**
     * Sizes the circle with the static scale factor from the last createTabContainer or updateTab
     * call.
     */
    public static JPanel createCircle(String imageFileName) {
        return createCircleContainer(scaleFactor, imageFileName);
    }

    public static JPanel createGreenCircle() {
        return createCircle("Green-dot.png");
    }

    public static JPanel createRedCircle() {
        return createCircle("Red-dot.png");
    }

    public static JPanel createGrayCircle() {
        return createCircle("Grey-dot.png");
    }

    public static JPanel createWhiteCircle() {
        return createCircle("White-dot.png");
    }

    /**
     * Fetches a 30x30 image through ButtonImageFactory at the given scale and places it at the
     * right edge of a transparent container. The container's preferred size is 30x30 times the
     * scale (45x45 at 1.5). The bottom gap of 1.5 scaled pixels truncates to 1 at scale 1.
     */
    private static JPanel createCircleContainer(double scaleFactor, String imageFileName) {
        ImageIcon circleImage = new ButtonImageFactory().createSensorButtonImage(imageFileName, 30, 30, scaleFactor);

        JLabel circleLabel = new JLabel(new ImageIcon(circleImage.getImage()));

        JPanel tabAndCircleContainer = new JPanel(new BorderLayout());
        tabAndCircleContainer.add(circleLabel, BorderLayout.EAST);
        tabAndCircleContainer.setOpaque(false);
        tabAndCircleContainer.setPreferredSize(new Dimension((int) (30 * scaleFactor), (int) (30 * scaleFactor)));

        tabAndCircleContainer.setBorder(BorderFactory.createEmptyBorder(0, 0, (int) (1.5 * scaleFactor), 0));

        return tabAndCircleContainer;
    }

}
