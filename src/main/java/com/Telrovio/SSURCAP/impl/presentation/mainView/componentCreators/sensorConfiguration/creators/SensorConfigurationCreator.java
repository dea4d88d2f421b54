/*
 * Assembles the sensor configuration screen from a left panel of per-sensor buttons and a right
 * panel whose table shows the chosen sensor, and passes control unit changes to both. The right
 * creator is built first because the left creator holds it and calls its updateTable when a sensor
 * is clicked. The tab strip is kept in a static field. Every instance therefore builds it through
 * TabAndCircleContainerCreator with tab index 1 only once, and afterwards updates it in place. The
 * panel returned by getSensorConfigurationMainPanel is separate from this JPanel itself.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane.TabAndCircleContainerCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SensorConfigurationCreator extends JPanel {

    private ControlUnitDTO currentControlUnit;
    private final SensorConfigurationLeftPanelCreator leftPanelCreator;
    private final SensorConfigurationRightPanelCreator rightPanelCreator;
    private JPanel sensorConfigurationMainPanel;
    private final Double scaleFactor;
    /**
     * Static, so all instances share one tab container, and whichever path creates it first
     * decides whether it receives a view controller.
     */
    private static JPanel currentTabContainer;

    public SensorConfigurationCreator(ControlUnitDTO currentControlUnit, double scaleFactor) {
        this.currentControlUnit = currentControlUnit;

        this.rightPanelCreator = new SensorConfigurationRightPanelCreator(currentControlUnit, scaleFactor);
        this.leftPanelCreator = new SensorConfigurationLeftPanelCreator(currentControlUnit, rightPanelCreator, scaleFactor);
        this.scaleFactor = scaleFactor;
        createSensorConfigurationPanel();
    }

    private void createSensorConfigurationPanel() {
        // Builds the layout on the first call only; later calls hand the current unit to both
        // creators and lay out the existing panel again.
        if (sensorConfigurationMainPanel == null) {
            sensorConfigurationMainPanel = new JPanel(new BorderLayout());
            sensorConfigurationMainPanel.setOpaque(true);
            sensorConfigurationMainPanel.setBackground(Color.LIGHT_GRAY);
            // Preferred size is 1078 by 626 px scaled, e.g. 1617 by 939 at 1.5.
            sensorConfigurationMainPanel.setPreferredSize(new Dimension((int) (1078 * scaleFactor), (int) (626 * scaleFactor)));
            JPanel leftPanel = leftPanelCreator.createLeftPanel();
            JPanel rightPanel = rightPanelCreator.createRightPanel();

            sensorConfigurationMainPanel.add(leftPanel, BorderLayout.WEST);
            rightPanel.setBorder(new EmptyBorder((int) (20 * scaleFactor), 0, 0, 0));
            sensorConfigurationMainPanel.add(rightPanel, BorderLayout.EAST);
        } else{
            leftPanelCreator.updateControlUnit(currentControlUnit);
            rightPanelCreator.updateControlUnit(currentControlUnit);
            sensorConfigurationMainPanel.revalidate();
            sensorConfigurationMainPanel.repaint();
        }
    }



    public void setCurrentControlUnit(ControlUnitDTO newControlUnit) {
        this.currentControlUnit = newControlUnit;
        updateControlUnit();
    }

    public JPanel getSensorConfigurationMainPanel() {
        return sensorConfigurationMainPanel;
    }

    private void updateControlUnit() {
        // A null unit takes the rebuild path, which hands null to both creators without touching
        // the tabs.
        if (currentControlUnit == null) {
            createSensorConfigurationPanel();
        } else {
            updateTabs(currentControlUnit);
            rightPanelCreator.updateControlUnit(currentControlUnit);
            leftPanelCreator.updateControlUnit(currentControlUnit);
            sensorConfigurationMainPanel.revalidate();
            sensorConfigurationMainPanel.repaint();
        }
    }



    public JPanel createTabContainer(ControlUnitDTO currentControlUnit, MainApplicationViewController mainApplicationViewController) {
        if (currentTabContainer == null) {
            currentTabContainer = TabAndCircleContainerCreator.createTabContainer(1, currentControlUnit, scaleFactor, mainApplicationViewController);
        } else {
            TabAndCircleContainerCreator.updateTab(1, currentControlUnit, scaleFactor, currentTabContainer);
        }
        return currentTabContainer;
    }


    /**
     * Refreshes without a new unit: the tabs, only those sensor rows whose status changed, and the
     * table for the last clicked sensor, which is sensor 1 until a click.
     */
    public void updateSensorConfigurationPanel() {
        updateTabs(currentControlUnit);
        leftPanelCreator.updateButtons();
        rightPanelCreator.updateTable(leftPanelCreator.getPreviouslySelectedSensorIndex());
    }

    private void updateTabs(ControlUnitDTO currentControlUnit) {
        if (currentTabContainer == null) {
            // Created here without a view controller when updateTabs runs before
            // createTabContainer.
            currentTabContainer = TabAndCircleContainerCreator.createTabContainer(1, currentControlUnit, scaleFactor, null);
        } else {
            TabAndCircleContainerCreator.updateTab(1, currentControlUnit, scaleFactor, currentTabContainer);
        }
    }

}
