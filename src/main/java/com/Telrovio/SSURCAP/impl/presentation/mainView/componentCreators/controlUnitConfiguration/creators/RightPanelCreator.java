/*
 * Builds a vertical panel of eight output rows for a control unit. Rows 0 to 3 show a red, green
 * or gray circle from the output status, and rows 4 to 7 show Error or Ok from the diagnostic
 * value. createPanel builds each row, createStatusLabelContainer picks the right-hand element, and
 * getControlUnitStatus reads the unit by row index, so the label order must match the switch.
 * updatePanel stores a new unit and refills the panel last returned by createPanel; before that
 * call it only stores the unit. Sizes are scaled by scaleFactor and truncated to int.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane.TabAndCircleContainerCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class RightPanelCreator {
    private ControlUnitDTO currentControlUnit;
    /**
     * Panel from the latest createPanel call. updateStatusPanels refills it in place and skips the
     * update while it is null.
     */
    private JPanel rightStatusPanel ;
    private Double scaleFactor ;

    public RightPanelCreator(ControlUnitDTO currentControlUnit, Double scaleFactor) {
        this.currentControlUnit = currentControlUnit ;
        this.scaleFactor = scaleFactor;
    }

    public JPanel createPanel(){

        // Center Status Panel
        rightStatusPanel = new JPanel();
        rightStatusPanel.setLayout(new BoxLayout(rightStatusPanel, BoxLayout.PAGE_AXIS));
        rightStatusPanel.setOpaque(false);
        String[] labelTexts = {
                "Output status 1", "Output status 2",
                "Output status 3", "Output status 4",
                "Output diagnostic 1 ", "Output diagnostic 2",
                "Output diagnostic 3", "Output diagnostic 4"
        };

        // Create a row for each label
        for (int i = 0; i < labelTexts.length; i++) {
            // Create a container for each row
            JPanel rowPanel = new JPanel(new BorderLayout());
            rowPanel.setOpaque(false);

            JLabel label = new JLabel(labelTexts[i]);
            label.setForeground(Color.BLACK);
            label.setBorder(new EmptyBorder(0, 0, (int)(5*scaleFactor), 0));
            rowPanel.add(label, BorderLayout.WEST);

            rowPanel.setOpaque(false);

            JPanel circleContainer = createStatusLabelContainer(i);
            // The preferred size here replaces the one set inside createStatusLabelContainer, and
            // the border set just below replaces that method's border too. The status element ends
            // up 75*scale wide, with 5*scale bottom and 20*scale right padding.
            circleContainer.setPreferredSize(new Dimension((int) (75 * scaleFactor), (int) (0 * scaleFactor)));  // Reduce width to give more space
            circleContainer.setOpaque(false); // Allow text to be visible
            circleContainer.setBorder(new EmptyBorder(0, 0, (int)(5*scaleFactor), (int)(20*scaleFactor)));

            // Set before the compound border below, which reads this border back as its outer
            // part. The bottom line therefore ends 25*scale short of the right edge.
            rowPanel.setBorder(new EmptyBorder(0, 0, 0, (int)(25*scaleFactor)));
            rowPanel.add(circleContainer, BorderLayout.EAST);

            MatteBorder bottomBorder = new MatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY);
            rowPanel.setBorder(BorderFactory.createCompoundBorder(rowPanel.getBorder(), bottomBorder));

            // With scaleFactor 1.0 each row is capped at 45 pixels high while BoxLayout stretches
            // it to full width.
            rowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int)(45 * scaleFactor)));

            rightStatusPanel.add(rowPanel);
        }

        return rightStatusPanel;
    }

    /**
     * Output statuses are compared by identity with controlUnitEnums constants. LOW gives red,
     * HIGH gives green, and anything else, including null when no unit is set, gives gray. For
     * diagnostic rows, ERROR and OK set the label text, and any other value leaves it empty.
     */
    private JPanel createStatusLabelContainer(int index) {
        Object status = getControlUnitStatus(index);
        JPanel circleContainer = new JPanel();
        circleContainer.setOpaque(false);
        circleContainer.setPreferredSize(new Dimension((int) (75 * scaleFactor), (int) (20 * scaleFactor)));

        // The label is added in every case, so the status rows also carry an empty label inside
        // their circle container.
        JLabel statusLabel = new JLabel("");
        statusLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (15 * scaleFactor)));
        statusLabel.setForeground(Color.BLACK);

        // Reassigning circleContainer here discards the plain panel built above, so that panel's
        // size setting reaches only the diagnostic rows.
        if (index == 0 || index == 1 || index == 2 || index == 3) {
            if (status == ControlUnitDTO.controlUnitEnums.LOW) {
                circleContainer = TabAndCircleContainerCreator.createRedCircle();
            } else if (status == ControlUnitDTO.controlUnitEnums.HIGH) {
                circleContainer = TabAndCircleContainerCreator.createGreenCircle();
            } else {
                circleContainer = TabAndCircleContainerCreator.createGrayCircle();
            }
        } else if (index == 4 || index == 5 || index == 6 || index == 7) {
            if (status == ControlUnitDTO.controlUnitEnums.ERROR) {
                statusLabel.setText("Error");
            } else if (status == ControlUnitDTO.controlUnitEnums.OK) {
                statusLabel.setText("Ok");
            }
        }

        // Inset the status text
        statusLabel.setBorder(new EmptyBorder((int) (5 * scaleFactor), (int) (23 * scaleFactor), 0, 0));
        circleContainer.add(statusLabel);
        circleContainer.setBorder(new EmptyBorder((int) (18 * scaleFactor), 0, 0, 0));
        return circleContainer;
    }

    public void updatePanel(ControlUnitDTO newControlUnit){
        currentControlUnit = newControlUnit ;
        updateStatusPanels();
    }

    private void updateStatusPanels() {
        if (rightStatusPanel != null) {
            // The rows of a newly built panel replace those of the shown panel.
            JPanel shownPanel = rightStatusPanel;
            shownPanel.removeAll();
            // createPanel reassigns rightStatusPanel, so the shown panel is kept in a local. Each
            // row moves into it from the array returned by getComponents, and the field is then
            // pointed back at the shown panel.
            for (Component row : createPanel().getComponents()) {
                shownPanel.add(row);
            }
            rightStatusPanel = shownPanel;
            rightStatusPanel.revalidate();
            rightStatusPanel.repaint();
        }
    }

    private Object getControlUnitStatus(int index) {
        // Without a unit every row reads null, so the status rows go gray and the diagnostic rows
        // stay blank.
        if(currentControlUnit == null)
            return null ;
        return switch (index) {
            case 0 -> currentControlUnit.getOutput_1_status();
            case 1 -> currentControlUnit.getOutput_2_status();
            case 2 -> currentControlUnit.getOutput_3_status();
            case 3 -> currentControlUnit.getOutput_4_status();
            case 4 -> currentControlUnit.getOutput_1_diagnostic_error();
            case 5 -> currentControlUnit.getOutput_2_diagnostic_error();
            case 6 -> currentControlUnit.getOutput_3_diagnostic_error();
            case 7 -> currentControlUnit.getOutput_4_diagnostic_error();
            default -> null;
        };
    }
}
