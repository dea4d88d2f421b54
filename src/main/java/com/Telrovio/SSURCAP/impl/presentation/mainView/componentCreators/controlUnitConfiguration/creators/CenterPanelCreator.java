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

/**
 * Creates and updates the panel that displays the status of the digital inputs
 * of the control unit.
 */
public class CenterPanelCreator {

    /** The current control unit. */
    private ControlUnitDTO currentControlUnit;

    /** The panel used to display the status of the control unit. */
    private JPanel centerStatusPanel;

    /** The scale factor for screen resolution. */
    private Double scaleFactor;

    /**
     * Creates an instance of {@code CenterPanelCreator}.
     *
     * @param currentControlUnit the current control unit to display status for
     * @param scaleFactor the scale factor used for screen resolution
     */
    public CenterPanelCreator(ControlUnitDTO currentControlUnit, Double scaleFactor){
        this.currentControlUnit = currentControlUnit;
        this.scaleFactor = scaleFactor;
    }

    /**
     * Creates and configures the panel used to display the status of the control unit.
     * This method adds labels and status indicators based on the provided control unit data.
     *
     * @return the configured {@link JPanel} containing status labels
     */
    public JPanel createPanel(){
        this.centerStatusPanel = new JPanel();
        centerStatusPanel.setLayout(new BoxLayout(centerStatusPanel, BoxLayout.PAGE_AXIS));
        centerStatusPanel.setBackground(Color.WHITE);

        // Index i also selects the value in getControlUnitStatus and the branch in
        // createStatusLabelContainer, so this order must match both: 0 to 2 are input 1 and 3 to 5
        // are input 2.
        String[] labelTexts = {
                "Input 1 status",
                "Input 1 diagnostics",
                "Input 1 usage",
                "Input 2 status",
                "Input 2 diagnostic",
                "Input 2 usage",
        };

        for (int i = 0; i < labelTexts.length; i++) {
            JPanel rowPanel = new JPanel(new BorderLayout());
            rowPanel.setOpaque(false);
            JLabel label = new JLabel(labelTexts[i]);
            label.setForeground(Color.BLACK);
            // Spacing scales with the screen and is truncated, e.g. 5 at 1.5 gives 7. A null
            // scaleFactor throws here on unboxing.
            label.setBorder(new EmptyBorder(0,0,(int)(5.0 *scaleFactor), 0));
            rowPanel.add(label, BorderLayout.WEST);
            rowPanel.setOpaque(false);
            // Without a unit the row shows only its label.
            if(currentControlUnit != null) {
                JPanel circleContainer = createStatusLabelContainer(i);
                // In BorderLayout.EAST only the preferred width is used and the height follows the
                // row, so the 0 height has no effect. This overrides the size set inside
                // createStatusLabelContainer.
                circleContainer.setPreferredSize(new Dimension((int) (75.0*scaleFactor), (int) (0.0*scaleFactor)));
                circleContainer.setOpaque(true);
                circleContainer.setBackground(Color.WHITE);
                circleContainer.setBorder(new EmptyBorder(0,0, (int) (5*scaleFactor), (int) (20*scaleFactor)));
                rowPanel.setBorder(new EmptyBorder(0,0,0, (int) (25*scaleFactor)));
                rowPanel.add(circleContainer, BorderLayout.EAST);
            }

            MatteBorder bottomBorder = new MatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY);
            // Wraps the right padding set above. With no unit getBorder() is null, and the
            // compound border then holds only the bottom line.
            rowPanel.setBorder(BorderFactory.createCompoundBorder(rowPanel.getBorder(), bottomBorder));

            // BoxLayout grows each row only up to this height, e.g. 45 px at scale 1.0. The width
            // is unbounded, so rows fill the column.
            rowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int) (45.0 * scaleFactor)));

            centerStatusPanel.add(rowPanel);
        }

        return centerStatusPanel;
    }

    /**
     * Creates a status label container for the status at the given index.
     *
     * @param index the index representing the specific status to display
     * @return the configured {@link JPanel} containing the status label
     */
    private JPanel createStatusLabelContainer(int index) {
        // Only called with a unit set, so the status is null only for an index outside 0 to 5.
        Object status = getControlUnitStatus(index);

        JPanel circleContainer = new JPanel();
        circleContainer.setOpaque(false);
        circleContainer.setPreferredSize(new Dimension((int)(75*scaleFactor), (int)(20*scaleFactor)));

        JLabel statusLabel = new JLabel("");
        statusLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int)(15*scaleFactor)));
        statusLabel.setForeground(Color.BLACK);

        // NOT_CONFIGURED in these values shows a gray circle and leaves the diagnostic text empty
        // for that input.
        Enum input1_usage_status = currentControlUnit.getInput_1_configuration_feedback();
        Enum input2_usage_status = currentControlUnit.getInput_2_configuration_feedback();

        if (index == 0) {
            if(input1_usage_status == ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED){
                circleContainer = TabAndCircleContainerCreator.createGrayCircle();
            }else {
                // Any status other than LOW or HIGH keeps the plain panel created above, so no
                // circle is shown.
                if (status == ControlUnitDTO.controlUnitEnums.LOW) {
                    circleContainer = TabAndCircleContainerCreator.createRedCircle();
                } else if (status == ControlUnitDTO.controlUnitEnums.HIGH) {
                    circleContainer = TabAndCircleContainerCreator.createGreenCircle();
                }
            }
        }
        if(index == 1){
            if(input1_usage_status != ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED) {
                if (status == ControlUnitDTO.controlUnitEnums.ERROR) {
                    statusLabel.setText("Error");
                } else if (status == ControlUnitDTO.controlUnitEnums.OK) {
                    statusLabel.setText("Ok");
                }
            }
        }
        if(index == 2){
            // The usage rows compare the same configuration feedback value read above.
            if (status == ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED) {
                statusLabel.setText("Unused");
            } else if (status == ControlUnitDTO.controlUnitEnums.IN_USE) {
                statusLabel.setText("In use");
            }
        }
        if (index == 3) {
            if(input2_usage_status == ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED){
                circleContainer = TabAndCircleContainerCreator.createGrayCircle();
            }else {
                if (status == ControlUnitDTO.controlUnitEnums.LOW) {
                    circleContainer = TabAndCircleContainerCreator.createRedCircle();
                } else if (status == ControlUnitDTO.controlUnitEnums.HIGH) {
                    circleContainer = TabAndCircleContainerCreator.createGreenCircle();
                }
            }
        }
        if(index == 4){
            if(input2_usage_status != ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED) {
                if (status == ControlUnitDTO.controlUnitEnums.ERROR) {
                    statusLabel.setText("Error");
                } else if (status == ControlUnitDTO.controlUnitEnums.OK) {
                    statusLabel.setText("Ok");
                }
            }
        }
        if(index == 5){
            if (status == ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED) {
                statusLabel.setText("Unused");
            } else if (status == ControlUnitDTO.controlUnitEnums.IN_USE) {
                statusLabel.setText("In use");
            }
        }
        statusLabel.setBorder(new EmptyBorder((int)(5*scaleFactor),(int)(23*scaleFactor),0,0));

        circleContainer.add(statusLabel);
        // Replaces any border on the returned container, including one set by the circle factory.
        circleContainer.setBorder(new EmptyBorder((int)(18*scaleFactor),0,0,0));
        return circleContainer;
    }

    /**
     * Updates the panel used to display the status of the control unit.
     *
     * @param newControlUnit the new control unit to display
     */
    public void updatePanel(ControlUnitDTO newControlUnit){
        this.currentControlUnit = newControlUnit;
        updateStatusPanels();
    }

    /**
     * Update the center panel with the latest control unit data.
     * This method is called when the control unit is updated.
     */
    private void updateStatusPanels(){
        // The rows of a newly built panel replace those of the shown panel, which stays in the
        // field.
        JPanel shownPanel = centerStatusPanel;
        shownPanel.removeAll();
        for (Component row : createPanel().getComponents()) {
            shownPanel.add(row);
        }
        centerStatusPanel = shownPanel;
        centerStatusPanel.revalidate();
        centerStatusPanel.repaint();
    }

    /**
     * Retrieves the status of the control unit based on the given index.
     *
     * @param index the index of the status to retrieve
     * @return the status of the control unit corresponding to the specified index
     *         or {@code null} if no control unit is set or if the index is invalid
     */
    private Object getControlUnitStatus(int index) {
        if(currentControlUnit == null) {
            return null;
        }
         return switch (index) {
            case 0 -> currentControlUnit.getInput_1_logical_status();
            case 1 -> currentControlUnit.getInput_1_diagnostic_error();
            case 2 -> currentControlUnit.getInput_1_configuration_feedback();
            case 3 -> currentControlUnit.getInput_2_logical_status();
            case 4 -> currentControlUnit.getInput_2_diagnostic_error();
            case 5 -> currentControlUnit.getInput_2_configuration_feedback();
            default -> null;
        };
    }
}
