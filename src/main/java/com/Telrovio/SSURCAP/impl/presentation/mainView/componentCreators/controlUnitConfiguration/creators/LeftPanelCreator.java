/*
 * Builds a vertical panel of eight status rows for a control unit and rebuilds those rows when a
 * new unit arrives. Each row has a label on the left and a colored circle on the right.
 * createPanel reads the unit through getControlUnitStatus by row index, so the label order and the
 * switch cases must stay aligned. updatePanel stores the new unit and refills the panel that
 * createPanel returned earlier; before the first createPanel call it only stores the unit. All
 * pixel sizes are multiplied by scaleFactor and truncated to int.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane.TabAndCircleContainerCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

public class LeftPanelCreator {
    private ControlUnitDTO currentControlUnit;
    /**
     * Panel returned by the latest createPanel call. updateStatusPanels uses it to find the shown
     * panel and does nothing while it is null.
     */
    private JPanel leftStatusPanel;
    private Double scaleFactor ;

    public LeftPanelCreator(ControlUnitDTO currentControlUnit, Double scaleFactor) {
        this.currentControlUnit = currentControlUnit ;
        this.scaleFactor = scaleFactor;
    }

    public JPanel createPanel(){
        // Left Status Panel
        leftStatusPanel = new JPanel();
        // PAGE_AXIS stacks the rows top to bottom in the order they are added, which is the order
        // of labelTexts.
        leftStatusPanel.setLayout(new BoxLayout(leftStatusPanel, BoxLayout.PAGE_AXIS));
        leftStatusPanel.setOpaque(false);
        String[] labelTexts = {
                "Detection field 1", "Detection field 2",
                "Detection field 3", "Detection field 4",
                "Restart feedback", "Stop feedback",
                "System diagnostic", "Configuration feedback"
        };

        // Create a row for each label
        for (int i = 0; i < labelTexts.length; i++) {
            // Create a container panel for this row
            JPanel rowPanel = new JPanel(new BorderLayout());
            rowPanel.setOpaque(false);

            // Add Left-Aligned Label
            JLabel label = new JLabel(labelTexts[i]);
            label.setForeground(Color.BLACK);
            label.setBorder(new EmptyBorder(0, 0, (int)(5*scaleFactor), 0));

            rowPanel.add(label, BorderLayout.WEST);

            // Determine color logic
            boolean isRedCircle;

            // Indexes 0 to 3 read boolean detection flags, and the circle is red when the flag is
            // true. Without a unit the flag is not read, and the gray branch below applies
            // instead.
            if (i < 4) { // First four: Red = true, Green = false
                isRedCircle = currentControlUnit != null && (boolean) getControlUnitStatus(i);
            } else { // Last elements: Green = "SYSTEM_IS_RUNNING", Red otherwise
                ControlUnitDTO.controlUnitEnums status = (currentControlUnit == null)? null: (ControlUnitDTO.controlUnitEnums) getControlUnitStatus(i);
                // A null status leaves the circle green. With a unit present, only a non-null
                // value other than SYSTEM_IS_RUNNING turns it red.
                isRedCircle = status != null && status != ControlUnitDTO.controlUnitEnums.SYSTEM_IS_RUNNING;
            }

            // Gray circle when no control unit is available
            JPanel circleContainer;
            if(currentControlUnit != null){
                if (isRedCircle) {
                    circleContainer = TabAndCircleContainerCreator.createRedCircle();
                } else {
                    circleContainer = TabAndCircleContainerCreator.createGreenCircle();
                }
            }else{
                circleContainer = TabAndCircleContainerCreator.createGrayCircle();
            }

            circleContainer.setOpaque(false);
            circleContainer.setBorder(new EmptyBorder(0, 0, (int)(5*scaleFactor), 0));

            // Set before the compound border below, which reads this border back as its outer
            // part. The bottom line therefore ends 25*scale short of the right edge.
            rowPanel.setBorder(new EmptyBorder(0, 0, 0, (int)(25*scaleFactor)));
            rowPanel.add(circleContainer, BorderLayout.EAST);

            MatteBorder bottomBorder = new MatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY);
            rowPanel.setBorder(BorderFactory.createCompoundBorder(rowPanel.getBorder(), bottomBorder));

            // Unbounded width lets BoxLayout stretch each row across the panel while capping its
            // height. With scaleFactor 1.5 the cap is (int)67.5 = 67 pixels.
            rowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int)(45 * scaleFactor)));

            leftStatusPanel.add(rowPanel);
        }
        return leftStatusPanel ;
    }

    public void updatePanel(ControlUnitDTO updatedControlUnit){
        currentControlUnit = updatedControlUnit ;
        updateStatusPanels();
    }

    private void updateStatusPanels(){
        if(leftStatusPanel != null){
            // The rows of a newly built panel replace those of the shown panel.
            JPanel shownPanel = leftStatusPanel;
            shownPanel.removeAll();
            // createPanel reassigns leftStatusPanel to a fresh panel, which is why the shown panel
            // is held in a local. Each row leaves the fresh panel as it is added here, and the
            // loop is unaffected because it iterates the array returned by getComponents.
            for (Component row : createPanel().getComponents()) {
                shownPanel.add(row);
            }
            // Restores the field to the panel on screen, so the next update targets it rather than
            // the discarded one.
            leftStatusPanel = shownPanel;
            // revalidate lays out the new rows, and repaint redraws the area left by the removed
            // ones.
            leftStatusPanel.revalidate();
            leftStatusPanel.repaint();
        }
    }

    /**
     * Maps a row index to its getter. The caller casts the results of 0 to 3 to boolean and those
     * of 4 to 7 to controlUnitEnums; any other index gives null. The unit is dereferenced
     * directly, so callers check it for null first.
     */
    private Object getControlUnitStatus(int index) {
        return switch (index) {
            case 0 -> currentControlUnit.getDetection_field_1();
            case 1 -> currentControlUnit.getDetection_field_2();
            case 2 -> currentControlUnit.getDetection_field_3();
            case 3 -> currentControlUnit.getDetection_field_4();
            case 4 -> currentControlUnit.getRestart_feedback_signal();
            case 5 -> currentControlUnit.getStop_feedback_signal();
            case 6 -> currentControlUnit.getSystem_diagnostic_signal();
            case 7 -> currentControlUnit.getConfiguration_feedback();
            default -> null;
        };
    }

}
