/*
 * Creates the tabbed panes for the radar list, the sensor configuration and the control unit
 * configuration. Each builder makes a styled single-tab JTabbedPane whose tab header comes from
 * the content panel's createTabContainer. The radar list panel and the most recently built pane
 * are kept in static fields. That lets updateContent refresh the radar squares later, and lets
 * getCreatedTabbedPane return the last pane built by any method here.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators.ControlUnitConfigurationViewCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.SensorConfigurationCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedTabbedPaneUI;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class TabbedPaneCreator {

    /**
     * Overwritten by every pane built here, including inside createCustomJTabbedPane.
     */
    private static JTabbedPane createdTabbedPane;
    /**
     * Created only by createTabbedRadarsListPane with a null unit; later non-null calls and
     * updateContent reuse it.
     */
    private static RadarListCreator radarListCreator;

    /**
     * A null unit starts a fresh radar list with no squares filled and returns a pane with no
     * tabs. A non-null unit relies on such an earlier call having created radarListCreator: it
     * refills its squares, then builds a new pane only if some pane already exists. That new pane
     * holds the radar list as tab 0 with its header as the tab component. If no pane exists yet,
     * null is returned.
     */
    public static JTabbedPane createTabbedRadarsListPane(ControlUnitDTO currentControlUnit, double scaleFactor,MainApplicationViewController mainApplicationViewController) {
        if (currentControlUnit == null){
            radarListCreator = new RadarListCreator(null,scaleFactor);
            createdTabbedPane = createCustomJTabbedPane(null,null,scaleFactor);
        }else{
            radarListCreator.updateControlUnit(currentControlUnit);
            if (createdTabbedPane != null) {
                createdTabbedPane = createCustomJTabbedPane(radarListCreator,currentControlUnit, scaleFactor);
                createdTabbedPane.addTab(null, radarListCreator);
                createdTabbedPane.setTabComponentAt(0, radarListCreator.createTabContainer(currentControlUnit,mainApplicationViewController));
            }
        }
        return createdTabbedPane;
    }


    /**
     * Does nothing before a radar list exists or when the unit is null; otherwise refills the
     * existing squares in place.
     */
    public static void updateContent(ControlUnitDTO currentControlUnit) {
        if (radarListCreator != null && currentControlUnit != null) {
            radarListCreator.updateControlUnit(currentControlUnit);
        }
    }

    /**
     * Builds a new configuration panel on every call; that panel is both the single tab's content
     * and the source of its header.
     */
    public static JTabbedPane createTabbedSensorConfigurationPane(ControlUnitDTO currentControlUnit, double scaleFactor,MainApplicationViewController mainApplicationViewController) {
        SensorConfigurationCreator sensorConfigurationCreator = new SensorConfigurationCreator(currentControlUnit,scaleFactor);
        createdTabbedPane = createCustomJTabbedPane(sensorConfigurationCreator,currentControlUnit, scaleFactor);
        createdTabbedPane.addTab(null, sensorConfigurationCreator);
        createdTabbedPane.setTabComponentAt(0, sensorConfigurationCreator.createTabContainer(currentControlUnit,mainApplicationViewController));
        return createdTabbedPane;

    }

    /**
     * Same steps as the sensor configuration pane, with the control unit configuration panel as
     * content and header source.
     */
    public static JTabbedPane createTabbedControlUnitConfigurationPane(ControlUnitDTO currentControlUnit, double scaleFactor,MainApplicationViewController mainApplicationViewController) {
        ControlUnitConfigurationViewCreator controlUnitConfigurationViewCreator = new ControlUnitConfigurationViewCreator(currentControlUnit,scaleFactor);
        createdTabbedPane = createCustomJTabbedPane(controlUnitConfigurationViewCreator,currentControlUnit, scaleFactor);
        createdTabbedPane.addTab(null, controlUnitConfigurationViewCreator);
        createdTabbedPane.setTabComponentAt(0, controlUnitConfigurationViewCreator.createTabContainer(currentControlUnit,mainApplicationViewController));
        return createdTabbedPane;
    }

    /**
     * Returns a new pane with the rounded tab UI, wrapped tab rows and an opaque light grey
     * background, and also stores it in createdTabbedPane; adding tabs is left to the caller.
     */
    private static JTabbedPane createCustomJTabbedPane(JPanel panelCreator, ControlUnitDTO currentControlUnit, double scaleFactor) {
        createdTabbedPane = new JTabbedPane();

        createdTabbedPane.setUI(new RoundedTabbedPaneUI());
        createdTabbedPane.setTabLayoutPolicy(JTabbedPane.WRAP_TAB_LAYOUT);
        createdTabbedPane.setOpaque(true);
        createdTabbedPane.setBackground(Color.lightGray);

        return createdTabbedPane;
    }


    /**
     * Returns the pane from the most recent build by any method here, or null before the first
     * one.
     */
    public static JTabbedPane getCreatedTabbedPane() {
        return createdTabbedPane;
    }

}
