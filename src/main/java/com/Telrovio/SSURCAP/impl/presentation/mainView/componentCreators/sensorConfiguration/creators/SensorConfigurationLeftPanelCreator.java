/*
 * Builds and refreshes the white column of six sensor rows on the configuration screen. Each
 * sensor's state is reduced to a status string, stored per row and mapped to an icon. Clicking a
 * row shows only that row's arrow and asks the right panel creator to show that sensor's table.
 * Refreshes compare new statuses with the stored ones and rebuild only the changed rows in place,
 * which depends on the button panel holding exactly six children in sensor order. With no control
 * unit, six non-clickable Not connected placeholders fill the column.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorEnums;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonImageFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SensorConfigurationLeftPanelCreator {

    private ControlUnitDTO currentControlUnit;
    private final SensorConfigurationRightPanelCreator rightPanelCreator;
    /**
     * One arrow label per sensor, with the slot equal to the sensor number minus 1. Blank labels
     * are created up front so the click handler never meets null for rows that have no arrow yet.
     */
    private final JLabel[] eastImageLabels = new JLabel[6];
    private JPanel leftPanel;
    private JPanel sensorsButtonsPanel = new JPanel();
    /**
     * Static and 1-based. It is written by the row loops and by every listener constructor, so
     * after a full build it holds 6, and clicking a row does not change it.
     */
    private static int currentSensorIndex = 1;
    private final Double scaleFactor;
    /**
     * The last clicked sensor, 1-based. Rebuilt rows show their arrow only when they match it, so
     * sensor 1's arrow shows before any click.
     */
    private int previouslySelectedSensorIndex = 1;

    // Add a map to track the button status
    private final Map<Integer, String> sensorStatusMap = new HashMap<>();

    public SensorConfigurationLeftPanelCreator(ControlUnitDTO currentControlUnit, SensorConfigurationRightPanelCreator rightPanelCreator, Double scaleFactor) {
        this.currentControlUnit = currentControlUnit;
        this.rightPanelCreator = rightPanelCreator;
        this.scaleFactor = scaleFactor;
        for (int i = 0; i < eastImageLabels.length; i++) {
            eastImageLabels[i] = new JLabel();
        }
    }

    public JPanel createLeftPanel() {

        leftPanel = new JPanel(new BorderLayout());
        leftPanel.setOpaque(true);
        leftPanel.setBackground(Color.WHITE);
        // Integer.MAX_VALUE times a scale above 1 exceeds the int range, and the cast clamps it
        // back to Integer.MAX_VALUE, e.g. at 1.5.
        leftPanel.setPreferredSize(new Dimension((int) (380 * scaleFactor), (int) (Integer.MAX_VALUE * scaleFactor)));

        JPanel titlePanel = createTitlePanel();
        // Rows are added for the unit set, or as "Not connected" placeholders when none is.
        createSensorButtonsPanel();

        leftPanel.add(titlePanel, BorderLayout.NORTH);

        // Returns the same panel filled above, because initializeButtons stores it back into the
        // field.
        sensorsButtonsPanel = getButtonPanel();

        leftPanel.add(sensorsButtonsPanel, BorderLayout.CENTER);

        return leftPanel;
    }

    private JPanel createTitlePanel() {
        JPanel titlePanel = new JPanel();
        titlePanel.setOpaque(true);
        titlePanel.setBackground(Color.WHITE);
        JLabel label = new JLabel("Smart Sensors:");
        label.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int)(20 * scaleFactor)));
        label.setBorder(new EmptyBorder((int) (5 * scaleFactor), 0, 0, 0));
        titlePanel.add(label);
        titlePanel.setOpaque(true);
        titlePanel.setBackground(Color.WHITE);
        return titlePanel;
    }

    public void createSensorButtonsPanel() {
        sensorsButtonsPanel.setOpaque(true);
        sensorsButtonsPanel.setBackground(Color.WHITE);
        // A scaled 120 px left inset pushes the rows to the right, e.g. 180 px at 1.5.
        sensorsButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, (int) (120 * scaleFactor), 0, 0));

        initializeButtons();
    }

    private void initializeButtons() {
        if (currentControlUnit != null) {
            // Reads the first six entries of getSensors(). An empty slot yields NOT_USED, for
            // which this loop still builds a clickable row that falls back to the OK icon;
            // updateSingleButton uses a placeholder for that status instead.
            for (int i = 0; i < 6; i++) {
                currentSensorIndex = i + 1;
                SensorDTO sensor = currentControlUnit.getSensors()[i];

                String buttonStatus = getSensorStatus(sensor);
                sensorStatusMap.put(i, buttonStatus);

                JButton buttonWithStatus = createCUConfigurationButton(buttonStatus, currentSensorIndex);
                SensorButtonActionListener buttonListener = new SensorButtonActionListener(i + 1);
                buttonWithStatus.addActionListener(buttonListener);
                sensorsButtonsPanel.add(buttonWithStatus);
            }
        } else {
            for (int i = 0; i < 6; i++) {
                // Placeholders get no listener and leave their arrow slots as blank labels.
                sensorsButtonsPanel.add(createNotConnectedButtonContainer());
            }
        }
        setButtonPanel(sensorsButtonsPanel);
    }

    public void updateControlUnit(ControlUnitDTO newControlUnit) {
        this.currentControlUnit = newControlUnit;
        // A null leftPanel means createLeftPanel has not run yet, so the rows are built now
        // instead of refreshed.
        if (leftPanel == null) {
            createLeftPanel();
        } else {
          updateButtons();
        }
    }

    public void updateButtons(){
        // A null unit changes nothing, so rows built for an earlier unit stay as they are.
        if (currentControlUnit != null) {
            for (int i = 0; i < 6; i++) {
                currentSensorIndex = i + 1;
                SensorDTO sensor = currentControlUnit.getSensors()[i];
                String newStatus = getSensorStatus(sensor);
                String oldStatus = sensorStatusMap.get(i);
                // Safe with a null oldStatus because newStatus is never null, e.g. OK compared
                // with a missing key rebuilds row i.
                if (!newStatus.equals(oldStatus)) {
                    sensorStatusMap.put(i, newStatus);
                    updateSingleButton(newStatus, i);
                }
            }
        }
    }

    public int getPreviouslySelectedSensorIndex() {
        return previouslySelectedSensorIndex;
    }

    private String getSensorStatus(SensorDTO sensor) {
        // Order matters: muted wins over detecting, so a muted sensor that is detecting reports
        // MUTE, while detecting alone gives NC.
        if (sensor == null) {
            return "NOT_USED";
        }
        boolean isSensorDetecting = sensor.isSensorDetecting();
        boolean isMuted = sensor.getMutingStatus() == SensorEnums.MUTED;
        if (isMuted) {
            return "MUTE";
        } else if (isSensorDetecting) {
            return "NC";
        } else {
            return "OK";
        }
    }

    private void updateSingleButton(String status, int index) {
        if (status.equals("NOT_USED")) {
            // Removing and inserting at the same position keeps the rows in sensor order. The
            // index is 0-based, e.g. row 2 is sensor 3.
            sensorsButtonsPanel.remove(index);
            sensorsButtonsPanel.add(createNotConnectedButtonContainer(), index);
        } else {
            JButton buttonWithStatus = createCUConfigurationButton(status, index+1);
            SensorButtonActionListener buttonListener = new SensorButtonActionListener(index+1);
            buttonWithStatus.addActionListener(buttonListener);
            sensorsButtonsPanel.remove(index);
            sensorsButtonsPanel.add(buttonWithStatus, index);
        }
        // Revalidate lays out the changed child again and repaint redraws it; without them the old
        // row can stay on screen.
        sensorsButtonsPanel.revalidate();
        sensorsButtonsPanel.repaint();
    }

    private class SensorButtonActionListener implements ActionListener {

        private final int sensorIndex;

        public SensorButtonActionListener(int sensorIndex) {
            this.sensorIndex = sensorIndex;
            // Overwrites the shared static index when the listener is constructed, not when it is
            // clicked.
            currentSensorIndex = sensorIndex;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Hides every arrow, then shows only the clicked one, e.g. sensor 4 shows slot 3.
            for (JLabel eastImageLabel : eastImageLabels) {
                eastImageLabel.setVisible(false);
            }

            eastImageLabels[sensorIndex - 1].setVisible(true);

            // Runs before the selection is recorded, so the table updates for the new sensor while
            // previouslySelectedSensorIndex still holds the old one.
            rightPanelCreator.updateTable(sensorIndex);

            previouslySelectedSensorIndex = sensorIndex;
        }
    }

    private void setButtonPanel(JPanel sensorsButtonsPanel) {
        this.sensorsButtonsPanel = sensorsButtonsPanel;
    }

    public JPanel getButtonPanel() {
        return sensorsButtonsPanel;
    }

    private JButton createCUConfigurationButton(String status, int currentSensorIndex) {

        JButton cuConfigurationShowButton = new JButton();
        cuConfigurationShowButton.setPreferredSize(new Dimension((int) (320 * scaleFactor), (int) (70 * scaleFactor)));
        cuConfigurationShowButton.setOpaque(false);
        ImageIcon westIcon;

        // Any status other than MUTE and NC, including NOT_USED, gets the OK icon.
        if (status.equals("MUTE")) {
            // Each call makes a new factory whose cache starts empty, so the image is read from
            // resources again for every row built.
            westIcon = new ButtonImageFactory().createSensorButtonImage("Icon2-NC.png", 75, 75, scaleFactor);
        } else if (status.equals("NC")) {
            westIcon = new ButtonImageFactory().createSensorButtonImage("Icon2-ERROR.png", 75, 75, scaleFactor);
        } else {
            westIcon = new ButtonImageFactory().createSensorButtonImage("Icon2-OK.png", 75, 75, scaleFactor);
        }

        JLabel westImageLabel = new JLabel(new ImageIcon(westIcon.getImage()));

        JLabel sensorLabel = new JLabel("Sensor #" + currentSensorIndex);
        sensorLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int)(18 * scaleFactor)));
        sensorLabel.setForeground(new Color(51, 153, 255));

        ImageIcon eastIcon = new ButtonImageFactory().createSensorButtonImage("forward-arrow.png", 45, 50, scaleFactor);
        JLabel eastImageLabel = new JLabel(new ImageIcon(eastIcon.getImage()));
        // Replaces the row's arrow slot, so the click handler toggles the arrow of the newest
        // button built for that sensor.
        eastImageLabels[currentSensorIndex - 1] = eastImageLabel;

        FlowLayout layout = new FlowLayout(FlowLayout.LEFT, (int) (10 * scaleFactor), 0);
        cuConfigurationShowButton.setLayout(layout);

        // The 7 px and 5 px struts are not scaled, unlike the other spacing.
        cuConfigurationShowButton.add(Box.createHorizontalStrut(7));
        cuConfigurationShowButton.add(westImageLabel);
        cuConfigurationShowButton.add(sensorLabel);
        cuConfigurationShowButton.add(Box.createHorizontalStrut(5));

        eastImageLabel.setVisible(currentSensorIndex == previouslySelectedSensorIndex);
        cuConfigurationShowButton.add(eastImageLabel);

        setButtonStyle(cuConfigurationShowButton);

        return cuConfigurationShowButton;
    }

    /**
     * A plain panel rather than a button, so it takes no clicks; at scale 1.0 it is 2 px taller
     * than a sensor button.
     */
    private JPanel createNotConnectedButtonContainer() {
        FlowLayout layout = new FlowLayout(FlowLayout.LEFT, (int) (11 * scaleFactor), 0);
        JPanel notConnectedButtonContainer = new JPanel();
        notConnectedButtonContainer.setPreferredSize(new Dimension((int) (320 * scaleFactor), (int) (72 * scaleFactor)));
        notConnectedButtonContainer.setOpaque(false);
        notConnectedButtonContainer.setLayout(layout);

        ImageIcon notConnectedImage = new ButtonImageFactory().createSensorButtonImage("NotConnectedDevice.png", 75, 75, scaleFactor);
        JLabel notConnectedImageLabel = new JLabel(new ImageIcon(notConnectedImage.getImage()));

        notConnectedButtonContainer.add(Box.createHorizontalStrut(5));
        notConnectedButtonContainer.add(notConnectedImageLabel);

        JLabel notConnectedLabel = new JLabel("Not connected");
        notConnectedLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int)(18 * scaleFactor)));
        notConnectedLabel.setForeground(Color.lightGray);
        notConnectedButtonContainer.add(notConnectedLabel);

        setButtonStyle(notConnectedButtonContainer);

        return notConnectedButtonContainer;
    }

    /**
     * Replaces the default button border with an empty one and paints a white background.
     */
    private void setButtonStyle( JComponent component) {
        component.setOpaque(true);
        component.setBorder(new EmptyBorder(0, 0, 0, 0));
        component.setBackground(Color.WHITE);
    }

    public static int getCurrentSensorIndex() {
        return currentSensorIndex;
    }


}
