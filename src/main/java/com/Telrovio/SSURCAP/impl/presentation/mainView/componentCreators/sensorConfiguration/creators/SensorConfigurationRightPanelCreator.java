package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplay;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator.Status;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedSensorConfigurationInfoPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;

/**
 * The {@code SensorConfigurationRightPanelCreator} class is responsible for
 * creating and managing
 * the right panel of the sensor configuration menu. It
 * initializes the panel, creates and updates the table containing sensor data.
 * The panels display detailed information about a connected
 * sensor.
 */
public class SensorConfigurationRightPanelCreator {
    private JPanel rightPanel;
    private ControlUnitDTO currentControlUnit;
    private JTable table;
    private final Double scaleFactor;
    /**
     * Built when the field is initialised, before the constructor body runs. Its first table
     * therefore comes from the control unit in MainApplicationViewController, not from the one
     * passed to this constructor.
     */
    private SensorTableCreator sensorTableCreator = new SensorTableCreator();

    /**
     * Constructs a new {@code SensorConfigurationRightPanelCreator} with the
     * specified current control unit and scale factor.
     *
     * @param currentControlUnit The current control unit.
     * @param scaleFactor        The scale factor for adjusting component sizes.
     */
    public SensorConfigurationRightPanelCreator(ControlUnitDTO currentControlUnit, Double scaleFactor) {
        this.currentControlUnit = currentControlUnit;
        this.scaleFactor = scaleFactor;
    }

    /**
     * Creates the right panel displaying sensor configuration information.
     *
     * @return JPanel The right panel.
     */
    public JPanel createRightPanel() {
        setupRightPanel();

        // Until updateTable or updateControlUnit runs, this is the table built from the
        // application-wide control unit when the creator was initialised.
        table = sensorTableCreator.getTable();
        JScrollPane scrollPane = createScrollPaneForTable();

        // One status per detection field, all MUTE, so the radar shows a neutral state until
        // sensor data arrives.
        Status[] defaultStatuses = {Status.MUTE, Status.MUTE, Status.MUTE, Status.MUTE};
        JPanel radarStatusPanel = createRadar(defaultStatuses, "Default model");

        JPanel tableAndImagePanel = createTableAndRadarPanel(scrollPane, radarStatusPanel);

        rightPanel.add(tableAndImagePanel, BorderLayout.CENTER);
        return rightPanel;
    }

    /**
     * Creates the radar display panel with the specified statuses and sensor model.
     *
     * @param statuses    The statuses for each radar.
     * @param radarModel  The model of the sensor.
     * @return JPanel The radar display panel.
     */
    private JPanel createRadar(Status[] statuses, String radarModel) {
        return RadarDisplay.createRadar(statuses, radarModel);
    }

    /**
     * Sets up the right panel with the specified scale factor.
     */
    private void setupRightPanel() {
        rightPanel = new JPanel();
        rightPanel.setOpaque(true);
        rightPanel.setBackground(Color.WHITE);
        // Base size is 800 x 526, scaled and truncated to int. For example, a factor of 1.5 gives
        // 1200 x 789.
        rightPanel.setPreferredSize(new Dimension((int) (800 * scaleFactor), (int) (526 * scaleFactor)));
    }

    /**
     * Updates the table with the sensor configuration information.
     *
     * @param sensorIndex The index of the sensor.
     */
    public void updateTable(int sensorIndex) {
        // sensorIndex is 1-based: 1 reads the first sensor. If that sensor slot is null, the
        // creator keeps its previous table, and the same instance is placed back in the viewport.
        sensorTableCreator.updateTable(currentControlUnit, sensorIndex, scaleFactor);
        // The scroll pane is located by walking the component tree. This works only after
        // createRightPanel has run and while the rounded panel stays a direct child of rightPanel.
        JScrollPane scrollPane = findScrollPaneInRightPanel();
        if (scrollPane != null) {
            // updateTable builds a new JTable each time, so the reference must be read again
            // before it is swapped into the viewport.
            table = sensorTableCreator.getTable(); // Ensure the table is updated with the new data
            updateScrollPane(scrollPane, table);
            scrollPane.getViewport().remove(table); // Remove the old table before adding a new one
            scrollPane.getViewport().add(table); // Ensure the table is correctly set up
            // Revalidate and repaint the rightPanel to immediately reflect the new table
            rightPanel.revalidate();
            rightPanel.repaint();
        } else {
            // With a null parent the dialog is not tied to any window.
            JOptionPane.showMessageDialog(null, "Error while trying to update the table", "Table creation error",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Updates the current control unit.
     *
     * @param controlUnit The new control unit.
     */
    public void updateControlUnit(ControlUnitDTO controlUnit) {
        // A null unit, or one equal to the current unit, leaves the table and radar unchanged.
        if (controlUnit == null || controlUnit.equals(currentControlUnit)) {
            return;
        }
        currentControlUnit = controlUnit;

        // The sensor index comes from the left panel's static selection, so the table follows the
        // sensor chosen there.
        int sensorIndex = SensorConfigurationLeftPanelCreator.getCurrentSensorIndex();
        sensorTableCreator.updateTable(currentControlUnit, sensorIndex, scaleFactor);
        JScrollPane scrollPane = findScrollPaneInRightPanel();
        if (scrollPane != null) {
            table = sensorTableCreator.getTable();
            // Clearing the viewport first leaves the new table as its only view.
            scrollPane.getViewport().removeAll(); // Remove all components from the viewport
            scrollPane.setViewportView(table); // Update the scroll pane with the new table
        }

        // Revalidate and repaint the rightPanel to immediately reflect the new table
        rightPanel.revalidate();
        rightPanel.repaint();
    }

    /**
     * Finds the scroll pane inside the right panel.
     *
     * @return JScrollPane The scroll pane inside the right panel.
     */
    private JScrollPane findScrollPaneInRightPanel() {
        // Only direct children of rightPanel are searched, and the first scroll pane found wins.
        for (Component component : rightPanel.getComponents()) {
            if (component instanceof RoundedSensorConfigurationInfoPanel) {
                JScrollPane scrollPane = findScrollPaneInRoundedSensorConfigurationInfoPanel((RoundedSensorConfigurationInfoPanel) component);
                if (scrollPane != null) {
                    return scrollPane;
                }
            }
        }
        return null;
    }

    /**
     * Finds the scroll pane inside a rounded panel.
     *
     * @param panel The rounded panel.
     * @return JScrollPane The scroll pane inside the rounded panel.
     */
    private JScrollPane findScrollPaneInRoundedSensorConfigurationInfoPanel(RoundedSensorConfigurationInfoPanel panel) {
        for (Component innerComponent : panel.getComponents()) {
            if (innerComponent instanceof JScrollPane) {
                return (JScrollPane) innerComponent;
            }
        }
        return null;
    }

    /**
     * Creates a scroll pane for the table.
     *
     * @return JScrollPane The scroll pane.
     */
    private JScrollPane createScrollPaneForTable() {
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setBorder(new EmptyBorder(0, 0, 0, 0));

        return scrollPane;
    }

    /**
     * Creates the panel containing the table and the image.
     *
     * @param scrollPane The scroll pane containing the table.
     * @return JPanel The panel containing the table and the image.
     */
    private JPanel createTableAndRadarPanel(JScrollPane scrollPane, JPanel radarPanel) {
        RoundedSensorConfigurationInfoPanel tableAndImagePanel = new RoundedSensorConfigurationInfoPanel();
        tableAndImagePanel.setLayout(new BoxLayout(tableAndImagePanel, BoxLayout.Y_AXIS));
        // 10 px padding on every side, scaled. For example, a factor of 1.5 gives 15 px.
        tableAndImagePanel.setBorder(new EmptyBorder((int) (10 * scaleFactor), (int) (10 * scaleFactor), (int) (10 * scaleFactor), (int) (10 * scaleFactor)));
        tableAndImagePanel.setOpaque(false);
        // For example, a factor of 1.0 gives 595 x 460, inside the 800 x 526 right panel.
        tableAndImagePanel.setPreferredSize(new Dimension((int) (595 * scaleFactor), (int) (460 * scaleFactor)));
        tableAndImagePanel.add(scrollPane);
        // Scaled 10 px gap separating the table from the radar below it.
        tableAndImagePanel.add(Box.createRigidArea(new Dimension(0, (int) (10 * scaleFactor))));
        tableAndImagePanel.add(radarPanel);
        return tableAndImagePanel;
    }

    /**
     * Updates the scroll pane with the table.
     *
     * @param scrollPane The scroll pane to update.
     * @param newTable   The new table to set in the scroll pane.
     */
    private void updateScrollPane(JScrollPane scrollPane, JTable newTable) {
        // Removes the field's current table before the field is reassigned, so the viewport drops
        // the old instance.
        scrollPane.getViewport().remove(table);
        table = newTable;
        scrollPane.getViewport().add(table);
        // Revalidate and repaint the rightPanel to immediately reflect the new table
        rightPanel.revalidate();
        rightPanel.repaint();
    }
}
