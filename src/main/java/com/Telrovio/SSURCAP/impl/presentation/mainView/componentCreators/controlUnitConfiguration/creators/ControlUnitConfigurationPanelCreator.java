package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;

import javax.swing.JPanel;

/**
 * Creates and updates the panel used to configure control units.
 */
public class ControlUnitConfigurationPanelCreator {

    /**
     * Static, so every instance shares one panel, and getPanel() returns the one built most
     * recently by any instance.
     */
    private static JPanel controlUnitConfigurationPanel;
    private Double scaleFactor;
    private DefaultControlUnitPanelCreator controlUnitPanelCreator;

    /**
     * Creates an instance of {@code ControlUnitConfigurationPanelCreator}.
     */
    public ControlUnitConfigurationPanelCreator(ControlUnitDTO currentControlUnit, Double scaleFactor) {
        this.scaleFactor = scaleFactor;
        this.controlUnitPanelCreator = new DefaultControlUnitPanelCreator(scaleFactor,currentControlUnit);
    }

    /**
     * Creates the default configuration view for the control unit.
     */
    public void createDefaultConfigurationView() {
            // Builds from the unit given to the constructor, not from a unit passed in later.
            controlUnitConfigurationPanel = controlUnitPanelCreator.createDefaultPanel();
    }

    /**
     * The method creates or updates the current control unit configuration panels to display,
     * using the default view panel creator and updating the container.
     *
     * @param newControlUnit  This is the new control unit DTO.
     */
    public void createOrUpdateCUConfigurationPanel(ControlUnitDTO newControlUnit) {
        // revalidate below needs the panel to exist, so a first call builds it, from the unit given
        // to the constructor.
        if(newControlUnit == null || controlUnitConfigurationPanel == null){
            createDefaultConfigurationView();
        }else {
            controlUnitPanelCreator.updateCurrentCUPanels(newControlUnit);
        }
        controlUnitConfigurationPanel.revalidate();
        controlUnitConfigurationPanel.repaint();
    }

    /**
     * Retrieves the control unit configuration panel.
     *
     * @return the panel used for configuring control units.
     */
    public static JPanel getPanel() {
        return controlUnitConfigurationPanel;
    }
}
