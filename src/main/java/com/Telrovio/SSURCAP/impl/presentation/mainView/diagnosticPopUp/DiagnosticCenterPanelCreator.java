package com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Builds the error column. There are seven rows: index -1 is the control unit and indexes 0 to 5
 * are sensor slots.
 */
public class DiagnosticCenterPanelCreator {

    private ControlUnitDTO currentControlUnit;
    private JPanel centerStatusPanel;
    private Double scaleFactor;

    /**
     * This is cleared after the first row is built. Only the control unit row of the first
     * createPanel call sees it as true.
     */
    private boolean initialCreation = true;

    public DiagnosticCenterPanelCreator(ControlUnitDTO currentControlUnit, Double scaleFactor) {
        this.currentControlUnit = currentControlUnit;
        this.scaleFactor = scaleFactor;
    }

    /**
     * Creates a panel for displaying diagnostic status information.
     * The panel contains rows that show the error status for the control unit and sensors.
     *
     * @return the created JPanel
     */
    public JPanel createPanel() {
        centerStatusPanel = new JPanel();
        centerStatusPanel.setLayout(new BoxLayout(centerStatusPanel, BoxLayout.PAGE_AXIS));
        centerStatusPanel.setBackground(Color.WHITE);

        // With no control unit, no rows are added and the panel is empty.
        for (int i = -1; i < 6; i++) {
            if (currentControlUnit != null) {
                JPanel rowPanel = createRowPanel(i);
                centerStatusPanel.add(rowPanel);
            }

        }
        return centerStatusPanel;
    }

    /**
     * Creates a panel for a single row of diagnostic information.
     *
     * @param index the index of the row, where -1 represents the control unit and 0-5 represent sensors
     * @return the created JPanel for the row
     */
    private JPanel createRowPanel(int index) {
        JPanel rowPanel = new JPanel(new BorderLayout());
        rowPanel.setOpaque(false);

        String labelText = getLabelText(index);
        JLabel label = createLabel(labelText);

        // Set the text color based on whether it is 'Not connected'
        if (labelText.equals("Not connected")) {
            label.setForeground(Color.LIGHT_GRAY);
        } else {
            label.setForeground(Color.BLACK);
        }

        // This replaces the border set in createLabel. The bottom inset is 5 and the right inset
        // 20, scaled; at scale 2 that is 10 and 40.
        label.setBorder(new EmptyBorder(0, 0, (int) (5 * scaleFactor), (int) (20 * scaleFactor)));
        rowPanel.add(label, BorderLayout.WEST);

        // This caps each row's height in the BoxLayout at 80 scaled, e.g. 120 at scale 1.5. The
        // width is unbounded, so rows stretch across the column.
        rowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int) (80 * scaleFactor)));

        // Add a bottom separator line to each row
        MatteBorder bottomBorder = new MatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY);
        rowPanel.setBorder(BorderFactory.createCompoundBorder(rowPanel.getBorder(), bottomBorder));
        initialCreation = false;
        return rowPanel;
    }

    /**
     * Returns the label text for the specified row index.
     *
     * @param index the index of the row (-1 for control unit, 0-5 for sensors)
     * @return the label text indicating the error status
     */
    private String getLabelText(int index) {
        // The placeholder text is the same as the no-error text.
        String loading = "No error";
        if (index == -1) {
            return getControlUnitError(loading);
        }

        // getSensors() must hold at least 6 entries. A null slot is shown as not connected.
        SensorDTO sensor = currentControlUnit.getSensors()[index];
        if (sensor == null) {
            return "Not connected";
        }

        if (index == 0) {
            return getFirstSensorError(loading, sensor);
        }

        // A missing error type is shown as "No error".
        return initialCreation ? loading : (sensor.getErrorType() == null ? loading : sensor.getErrorType());
    }

    /**
     * Returns the control unit error type, which is set to a loading value if it's the initial creation.
     *
     * @param loading the loading text to display during initial creation
     * @return the control unit's error type
     */
    private String getControlUnitError(String loading) {
        return initialCreation ? loading : currentControlUnit.getErrorType();
    }

    /**
     * Returns the error type for the first sensor, setting it to a loading value if it's the initial creation
     * and there is no error.
     *
     * @param loading the loading text to display during initial creation
     * @param sensor  the first sensor to check for errors
     * @return the first sensor's error type or the loading text
     */
    private String getFirstSensorError(String loading, SensorDTO sensor) {
        return (initialCreation && Objects.equals(sensor.getErrorType(), "No error")) || sensor.getErrorType() == null ? loading : sensor.getErrorType();
    }

    /**
     * Creates a label with the specified text and styling.
     *
     * @param labelText the text to display on the label
     * @return the styled JLabel
     */
    private JLabel createLabel(String labelText) {
        JLabel label = new JLabel(labelText);
        label.setForeground(Color.BLACK);
        // The size scales with the factor, e.g. 18 at scale 1.5 gives 27. An uninstalled font name
        // falls back to the default logical font.
        label.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (18 * scaleFactor)));
        label.setBorder(new EmptyBorder((int) (6 * scaleFactor), 0, (int) (25 * scaleFactor), 0));
        label.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int) (35 * scaleFactor)));
        return label;
    }

    /**
     * Updates the panel with new control unit data and refreshes the UI.
     *
     * @param newControlUnit the new control unit data to display
     */
    public void updatePanel(ControlUnitDTO newControlUnit) {
        this.currentControlUnit = newControlUnit;
        updateStatusPanels();
    }

    /**
     * Updates the status panels by removing all current components and adding a new panel.
     * The panel is refreshed after updating the components.
     */
    private void updateStatusPanels() {
        // This requires createPanel to have run first. The rows of a newly built panel replace
        // those of the shown panel.
        JPanel shownPanel = centerStatusPanel;
        shownPanel.removeAll();
        for (Component row : createPanel().getComponents()) {
            shownPanel.add(row);
        }
        centerStatusPanel = shownPanel;
        centerStatusPanel.revalidate();
        centerStatusPanel.repaint();
    }
}
