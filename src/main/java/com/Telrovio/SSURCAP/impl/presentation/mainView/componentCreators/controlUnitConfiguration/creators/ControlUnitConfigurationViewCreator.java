package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane.TabAndCircleContainerCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * The {@code ControlUnitConfigurationViewCreator} class is responsible for creating and managing
 * the main panel for the control unit configuration view in the application.
 * It integrates tab creation and the detailed control unit configuration panel, and provides methods
 * to update the control unit data and reflect the changes in the UI.
 */
public class ControlUnitConfigurationViewCreator extends JPanel {

    /** Current control unit data. */
    private ControlUnitDTO currentControlUnit;

    /** Controller for creating control unit configuration panels. */
    private final ControlUnitConfigurationPanelCreator controlUnitConfigurationPanelCreator;

    /** Main panel for the control unit configuration view. */
    private static JPanel controlUnitConfigurationMainPanel;

    private final Double scaleFactor;
    /**
     * The first caller creates the tab and later callers only update it, always as tab 1.
     */
    private static JPanel currentTabContainer; //single instance container

    /**
     * Constructor for the {@code ControlUnitConfigurationViewCreator}.
     *
     * @param currentControlUnit The current control unit data.
     * @param scaleFactor scale factor used for screen resolution.
     */
    public ControlUnitConfigurationViewCreator(ControlUnitDTO currentControlUnit, double scaleFactor) {
        this.currentControlUnit = currentControlUnit;
        this.controlUnitConfigurationPanelCreator = new ControlUnitConfigurationPanelCreator(currentControlUnit,scaleFactor);
        // Must be set before the main panel is built, because that panel is sized from it. At 1.25
        // the panel prefers 1125x782 (782.5 truncated).
        this.scaleFactor = scaleFactor;
        createControlUnitConfigurationMainPanel();
    }

    /**
     * Create the main panel of the control unit configuration.
     * This method sets up the layout and adds the configuration panel.
     */
    private void createControlUnitConfigurationMainPanel() {
        // The main panel is static and replaced on each build, so the getter returns the latest
        // one. Earlier panels stay wherever they were added.
        controlUnitConfigurationMainPanel = new JPanel(new BorderLayout());
        controlUnitConfigurationMainPanel.setOpaque(true);
        controlUnitConfigurationMainPanel.setBackground(Color.LIGHT_GRAY);
        controlUnitConfigurationMainPanel.setPreferredSize(new Dimension((int) (900.0*scaleFactor), (int) (626.0*scaleFactor)));

        // The configuration panel is only built here when currentControlUnit is null. Otherwise
        // getPanel() returns whatever an earlier build left in the shared field.
        controlUnitConfigurationPanelCreator.createOrUpdateCUConfigurationPanel(currentControlUnit);
        JPanel cuConfigurationPanel = ControlUnitConfigurationPanelCreator.getPanel();

        controlUnitConfigurationMainPanel.add(cuConfigurationPanel, BorderLayout.CENTER);
    }

    /**
     * Set the current control unit data and update the view.
     *
     * @param newControlUnit The new control unit data to be set.
     */
    public void setCurrentControlUnit(ControlUnitDTO newControlUnit) {
        this.currentControlUnit = newControlUnit;
        updateControlUnit();
    }

    /**
     * Retrieves the main panel of the control unit configuration view.
     *
     * @return the {@link JPanel} representing the control unit configuration main panel
     */
    public JPanel getControlUnitConfigurationMainPanel(){
        return controlUnitConfigurationMainPanel;
    }

    /**
     * Update the control unit configuration and the visual components.
     * If no control unit is present, a default view is created.
     */
    private void updateControlUnit() {
        if(currentControlUnit == null){
            // Builds a new main panel instead of reusing the old one. Callers holding the old
            // panel must fetch it again.
            createControlUnitConfigurationMainPanel();
        }else {
            // The tab is updated first, then the configuration panels, both with the same unit.
            updateControlUnit(currentControlUnit);
            this.controlUnitConfigurationPanelCreator.createOrUpdateCUConfigurationPanel(currentControlUnit);
        }
    }

    // TAB
    /**
     * Creates the tab for the configuration of the control unit.
     * If the tab does not exist, it is created. Otherwise, it is updated.
     *
     * @param currentControlUnit the control unit data
     * @param mainApplicationViewController the main application controller for actions
     * @return the {@link JPanel} representing the tab container
     */
    public JPanel createTabContainer(ControlUnitDTO currentControlUnit, MainApplicationViewController mainApplicationViewController) {
        if (currentTabContainer == null) {
            currentTabContainer = TabAndCircleContainerCreator.createTabContainer(1, currentControlUnit, scaleFactor, mainApplicationViewController);
        } else {
            TabAndCircleContainerCreator.updateTab(1, currentControlUnit, scaleFactor, currentTabContainer);
        }
        return currentTabContainer;
    }

    /**
     * Updates the control unit data and refreshes the tab content.
     *
     * @param newControlUnit the new control unit data
     */
    public void updateControlUnit(ControlUnitDTO newControlUnit){
        this.currentControlUnit = newControlUnit;
        if(currentTabContainer == null){
           // When no tab exists yet, it is created with a null controller.
           createTabContainer(currentControlUnit, null);
        }else{
           TabAndCircleContainerCreator.updateTab(1, newControlUnit, scaleFactor,currentTabContainer);
        }
    }

    /**
     * Updates both the tab and the control unit configuration panel with the current control unit.
     */
    public void updateControlUnitConfigurationPanel(){
        updateTabs(currentControlUnit);
        this.controlUnitConfigurationPanelCreator.createOrUpdateCUConfigurationPanel(currentControlUnit);
    }

    /**
     * Updates the tab content based on the current control unit.
     * If no tab exists, it creates a new one.
     *
     * @param currentControlUnit the control unit data
     */
    private void updateTabs(ControlUnitDTO currentControlUnit){
        if (currentTabContainer == null) {
            currentTabContainer = TabAndCircleContainerCreator.createTabContainer(1, currentControlUnit, scaleFactor, null);
        } else {
            TabAndCircleContainerCreator.updateTab(1, currentControlUnit, scaleFactor, currentTabContainer);
        }
    }
}
