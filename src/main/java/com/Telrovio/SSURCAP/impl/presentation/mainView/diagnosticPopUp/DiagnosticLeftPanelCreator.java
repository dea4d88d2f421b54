/*
 * Builds a column of seven label rows: the first names the control unit, and the other six stand
 * for sensor slots 0 to 5. Each sensor row reads "Sensor #n", or a grey "Not connected" when the
 * control unit or that slot is null. updatePanel stores new control unit data, rebuilds the rows
 * and moves them into the panel already on screen, so whoever holds that panel sees the change.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class DiagnosticLeftPanelCreator {

    private ControlUnitDTO currentControlUnit;
    private JPanel leftStatusPanel;
    private Double scaleFactor;

    public DiagnosticLeftPanelCreator(ControlUnitDTO currentControlUnit, Double scaleFactor) {
        this.currentControlUnit = currentControlUnit;
        this.scaleFactor = scaleFactor;
    }

    public JPanel createPanel() {
        leftStatusPanel = new JPanel();
        leftStatusPanel.setLayout(new BoxLayout(leftStatusPanel, BoxLayout.PAGE_AXIS));
        leftStatusPanel.setOpaque(false);

        // Index -1 is the control unit row and 0 to 5 index getSensors(), so that array needs at
        // least six entries whenever a control unit is set.
        for (int i = -1; i < 6; i++) {
            JPanel rowPanel = new JPanel(new BorderLayout());
            rowPanel.setOpaque(false);

            String labelText;
            if (i == -1) {
                labelText = "Control unit";
            } else {
                if (currentControlUnit == null || currentControlUnit.getSensors()[i] == null) {
                    labelText = "Not connected";
                } else {
                    // Slots are shown one-based: slot 0 reads "Sensor #1".
                    labelText = "Sensor #" + (i + 1);
                }
            }

            JLabel label = new JLabel(labelText);
            label.setOpaque(false);

            // Set the text color based on the condition
            if (labelText.equals("Not connected")) {
                label.setForeground(Color.LIGHT_GRAY);  // Set text color to light gray for "Not connected"
            } else {
                label.setForeground(Color.BLACK);       // Set default text color for other items
            }

            // Scaled sizes are truncated: a scaleFactor of 1.5 gives an 18 * 1.5 = 27 point font
            // and padding of 7 and 37 pixels.
            label.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (18 * scaleFactor)));
            label.setBorder(new EmptyBorder((int) (5 * scaleFactor), 0, (int) (25 * scaleFactor), 0));
            rowPanel.add(label, BorderLayout.WEST);

            // The unbounded width lets BoxLayout stretch each row across the column, while the
            // height is capped at 75 * scaleFactor.
            rowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int) (75 * scaleFactor)));
            leftStatusPanel.add(rowPanel);
        }
        return leftStatusPanel;
    }

    public void updatePanel(ControlUnitDTO newControlUnit) {
        this.currentControlUnit = newControlUnit;
        updateStatusPanels();
    }

    private void updateStatusPanels() {
        // Does nothing until createPanel has built a panel.
        if (leftStatusPanel != null) {
            // The rows of a newly built panel replace those of the shown panel.
            JPanel shownPanel = leftStatusPanel;
            shownPanel.removeAll();
            // createPanel points the field at a fresh panel, so shownPanel keeps the displayed
            // one, and the field is set back to it afterwards.
            for (Component row : createPanel().getComponents()) {
                shownPanel.add(row);
            }
            leftStatusPanel = shownPanel;
            leftStatusPanel.revalidate();
            leftStatusPanel.repaint();
        }
    }


}
