/*
 * Swaps the view in the center of mainPanel in response to five button actions and keeps those
 * buttons' enabled state in step with whether
 * MainApplicationViewController.getCurrentControlUnit() returns a unit. The currentPanel tag
 * records which view is shown. Each switch method returns early when its view is already current,
 * and update and updateInitialScreen use the tag to decide what to refresh. The button helpers are
 * static and go through the static buttonCreator field, which is set in the constructor, so a
 * controller must be constructed before updateButtonState is called.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.controllers;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.bottomButtonsMenu.StatisticsPopUpViewCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators.ControlUnitConfigurationViewCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonAction;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonPanelCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.SensorConfigurationCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane.TabbedPaneCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.PopUpManager;

import java.awt.BorderLayout;
import java.util.Objects;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

public class ButtonPanelController {

    /**
     * View tag: switch methods set it to "connectToCUMainPanel", "sensorConfigurationContainer",
     * "controlUnitConfigurationContainer" or "fullRadarListContainer", and resetCurrentPanel sets
     * " ", which matches none of them.
     */
    private String currentPanel = "connectToCUMainPanel";

    private final JPanel connectToCUMainPanel;
    private final JTabbedPane radarListTabs;
    private final JTabbedPane  sensorConfigurationTabs;
    private final JTabbedPane controlUnitConfigurationTabs;
    /**
     * Static so the static enable and disable helpers can reach it; each new controller replaces
     * it for every instance.
     */
    private static ButtonCreator buttonCreator;
    private final JPanel mainPanel;
    /**
     * Static holder of the radar list pane last built by TabbedPaneCreator, kept so any later
     * switch can take it out of mainPanel.
     */
    private static JTabbedPane shownRadarListPane;
    private final SensorConfigurationCreator sensorConfigurationCreator;
    private final ControlUnitConfigurationViewCreator controlUnitConfigurationViewCreator;
    private final Double scaleFactor;
    private final MainApplicationViewController mainApplicationViewController;
    private final JPanel sensorConfigurationContainer;
    /**
     * Reusable wrapper: its children are cleared and refilled on each switch to sensor
     * configuration, while the wrapper itself stays the same object.
     */
    private final JPanel sensorConfigurationView = new JPanel();
    private final JPanel controlUnitConfigurationContainer;
    private final JPanel controlUnitConfigurationView = new JPanel();
    private final PopUpManager popUpManager = new PopUpManager();
    /**
     * Unit last shown by updateInitialScreen; it starts null and is compared by reference, not by
     * equals.
     */
    private ControlUnitDTO currentControlUnit;

    public ButtonPanelController(JPanel connectToCUMainPanel,
                                 JTabbedPane radarListTabs,
                                 JTabbedPane sensorConfigurationTabs,
                                 JTabbedPane controlUnitConfigurationTabs,
                                 ButtonCreator buttonCreator,
                                 JPanel mainPanel,
                                 Double scaleFactor,
                                 MainApplicationViewController mainApplicationViewController) {
        this.connectToCUMainPanel = connectToCUMainPanel;
        this.radarListTabs = radarListTabs;
        this.sensorConfigurationTabs = sensorConfigurationTabs;
        this.controlUnitConfigurationTabs = controlUnitConfigurationTabs;
        ButtonPanelController.buttonCreator = buttonCreator;
        this.mainPanel = mainPanel;
        this.scaleFactor = scaleFactor;
        this.mainApplicationViewController = mainApplicationViewController;
        // Both creators are built with whatever unit is current at construction, possibly null;
        // the switch methods hand them the latest unit before showing their panels.
        this.sensorConfigurationCreator = new SensorConfigurationCreator(MainApplicationViewController.getCurrentControlUnit(), scaleFactor);
        this.sensorConfigurationContainer = sensorConfigurationCreator.getSensorConfigurationMainPanel();
        this.controlUnitConfigurationViewCreator = new ControlUnitConfigurationViewCreator(MainApplicationViewController.getCurrentControlUnit(), scaleFactor);
        this.controlUnitConfigurationContainer = controlUnitConfigurationViewCreator.getControlUnitConfigurationMainPanel();
    }
    /**
     * With no unit, falls back to the connect view and shows an error dialog. Otherwise it hides
     * the connect panel and opens a "System Information" pop-up sized 1000 by 480, passed along
     * with scaleFactor, over mainPanel. The pop-up is filled from the unit's fields, with the
     * Modbus version turned into a string. Neither currentPanel nor mainPanel's children change
     * here.
     */
    public void switchToSystemInformationViewContainer() {
        ControlUnitDTO controlUnit = MainApplicationViewController.getCurrentControlUnit();
        if (controlUnit == null && connectToCUMainPanel != null) {
            switchToConnectToCUContainer();
            JOptionPane.showMessageDialog(null, "No Control Units are currently connected", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            assert connectToCUMainPanel != null;
            connectToCUMainPanel.setVisible(false);
            StatisticsPopUpViewCreator statisticsPopUpViewCreator = new StatisticsPopUpViewCreator(controlUnit.getIp(), controlUnit.getControlUnitCID(), controlUnit.getControlUnitModel(), Integer.toString(controlUnit.getModbusVersion()), controlUnit.getHwVersion(), controlUnit.getFwVersion(), controlUnit.getEthernetVersion());
            popUpManager.create("System Information", statisticsPopUpViewCreator, scaleFactor, 1000, 480, mainPanel);
        }
        System.out.println("Button 4 clicked");
    }
    /**
     * Without a unit, falls back to the connect view. Otherwise it clears the sensor views and any
     * radar list from mainPanel and then shows the control unit configuration tabs.
     */
    public void switchToControlUnitConfigurationViewContainer() {
        if (MainApplicationViewController.getCurrentControlUnit() == null && connectToCUMainPanel != null) {
            switchToConnectToCUContainer();
        } else {
            if(Objects.equals(currentPanel, "controlUnitConfigurationContainer")) {
                return;
            }
            if (connectToCUMainPanel != null) {
                connectToCUMainPanel.setVisible(false);
            }
            // Container.remove does nothing for a component that isn't a child, so these calls can
            // run whichever view was shown before.
            this.mainPanel.remove(sensorConfigurationView);
            this.mainPanel.remove(sensorConfigurationTabs);
            this.mainPanel.remove(sensorConfigurationContainer);
            if (shownRadarListPane != null) {
                this.mainPanel.remove(shownRadarListPane);
            }
            ControlUnitDTO currentControlUnit = MainApplicationViewController.getCurrentControlUnit();
            // The creator gets the current unit before its main panel is taken, so the panel it
            // returns reflects the latest unit.
            controlUnitConfigurationViewCreator.setCurrentControlUnit(currentControlUnit);
            JPanel cuConfigurationMainPanel = controlUnitConfigurationViewCreator.getControlUnitConfigurationMainPanel();
            controlUnitConfigurationView.removeAll();
            controlUnitConfigurationView.add(cuConfigurationMainPanel);

            // The first tab's panel is reused as the host and must be a JPanel for this cast. Its
            // top border is negative and scaled, e.g. scaleFactor 1.5 gives (int)(-22.5) = -22
            // pixels.
            JPanel existingTabPanel = (JPanel) controlUnitConfigurationTabs.getComponentAt(0);
            existingTabPanel.setBorder(new EmptyBorder((int) (-15 * scaleFactor), 0, 0, 0));
            existingTabPanel.removeAll();
            existingTabPanel.add(controlUnitConfigurationView);
            // BorderLayout keeps only one component per region but does not remove the old child,
            // which is why the other views are removed first.
            this.mainPanel.add(controlUnitConfigurationTabs, BorderLayout.CENTER);
            currentPanel = "controlUnitConfigurationContainer";
            // revalidate recomputes the layout after the child list changed, and repaint then
            // redraws the result.
            mainPanel.revalidate();
            mainPanel.repaint();
            System.out.println("Button 3 clicked");
        }
    }
    /**
     * Mirrors the control unit switch for sensor configuration, but also removes radarListTabs.
     * The unit is read once here and passed to the creator below.
     */
    public void switchToSensorConfigurationContainer() {
        ControlUnitDTO currentControlUnit = MainApplicationViewController.getCurrentControlUnit();
        if (MainApplicationViewController.getCurrentControlUnit() == null && connectToCUMainPanel != null) {
            switchToConnectToCUContainer();
        } else {
            if(Objects.equals(currentPanel, "sensorConfigurationContainer")) {
                return;
            }
            if (connectToCUMainPanel != null) {
                connectToCUMainPanel.setVisible(false);
            }
            this.mainPanel.remove(controlUnitConfigurationView);
            this.mainPanel.remove(controlUnitConfigurationTabs);
            this.mainPanel.remove(controlUnitConfigurationContainer);
            this.mainPanel.remove(radarListTabs);
            if (shownRadarListPane != null) {
                this.mainPanel.remove(shownRadarListPane);
            }
            sensorConfigurationCreator.setCurrentControlUnit(currentControlUnit);
            JPanel sensorConfigurationMainPanel = sensorConfigurationCreator.getSensorConfigurationMainPanel();
            sensorConfigurationView.removeAll();
            sensorConfigurationView.add(sensorConfigurationMainPanel);
            // Same host-tab reuse as in the control unit switch; at scaleFactor 1.0 the top border
            // is -15.
            JPanel existingTabPanel = (JPanel) sensorConfigurationTabs.getComponentAt(0);
            existingTabPanel.setBorder(new EmptyBorder((int) (-15 * scaleFactor), 0, 0, 0));
            existingTabPanel.removeAll();
            existingTabPanel.add(sensorConfigurationView);
            // The tab panel is revalidated on its own before the tabs are put into mainPanel, so
            // its new child is laid out too.
            existingTabPanel.revalidate();
            existingTabPanel.repaint();
            this.mainPanel.add(sensorConfigurationTabs, BorderLayout.CENTER);
            currentPanel = "sensorConfigurationContainer";
            mainPanel.revalidate();
            mainPanel.repaint();
            System.out.println("Button 2 clicked");
        }
    }
    /**
     * Button state is refreshed first, even when the method returns early because the radar list
     * is already shown.
     */
    public void switchToConnectToCUContainer() {
        updateButtonState();
        ControlUnitDTO currentControlUnit = MainApplicationViewController.getCurrentControlUnit();
        if (Objects.equals(currentPanel, "fullRadarListContainer")) {
            return;
        }
        // The connect panel is hidden before the branch, so it comes back only in the no-unit case
        // below.
        connectToCUMainPanel.setVisible(false);
        this.mainPanel.remove(controlUnitConfigurationTabs);
        this.mainPanel.remove(sensorConfigurationView);
        this.mainPanel.remove(sensorConfigurationTabs);
        this.mainPanel.remove(sensorConfigurationContainer);
        if (shownRadarListPane != null) {
            this.mainPanel.remove(shownRadarListPane);
        }
        // With no unit, the connect panel is shown. With a unit, a new radar list pane is built
        // and put in the center. If a unit exists but radarListTabs is null, nothing is added and
        // currentPanel keeps its old value.
        if (currentControlUnit == null) {
            this.mainPanel.remove(radarListTabs);
            connectToCUMainPanel.setVisible(true);
            currentPanel = "connectToCUMainPanel";
        } else if (radarListTabs != null) {
            shownRadarListPane = TabbedPaneCreator.createTabbedRadarsListPane(currentControlUnit, scaleFactor, mainApplicationViewController);
            this.mainPanel.add(shownRadarListPane, BorderLayout.CENTER);
            currentPanel = "fullRadarListContainer";
        }
        mainPanel.revalidate();
        mainPanel.repaint();
        System.out.println("Button 1 clicked");
    }

    /**
     * Builds the five-button row from these actions in order. Each of the first four runs a
     * switch, then updateButtonState, then disableAllButtons, which throttles further clicks; the
     * fifth only does the last two steps.
     */
    public JPanel createButtonPanel() {
        ButtonPanelCreator buttonPanelCreator = new ButtonPanelCreator(buttonCreator, scaleFactor);

        ButtonAction[] actions = {
                () -> {
                    switchToConnectToCUContainer();
                    updateButtonState();
                    disableAllButtons();
                },
                () -> {
                    switchToSensorConfigurationContainer();
                    updateButtonState();
                    disableAllButtons();
                },
                () -> {
                    switchToControlUnitConfigurationViewContainer();
                    updateButtonState();
                    disableAllButtons();
                },
                () -> {
                    switchToSystemInformationViewContainer();
                    updateButtonState();
                    disableAllButtons();
                },
                () -> {
                    updateButtonState();
                    disableAllButtons();
                }
        };
        JPanel buttonPanel = buttonPanelCreator.createButtonPanel(actions);
        // Sets the starting state once the buttons exist, so with no unit all five start disabled.
        updateButtonState();

        return buttonPanel;
    }

    /**
     * Enables all five buttons (indexes 0 to 4) when a unit exists and disables all five
     * otherwise. Being public and static, it can be called without holding this controller.
     */
    public static void updateButtonState() {
        if (MainApplicationViewController.getCurrentControlUnit() != null) {
            enableAllButtons();
        } else {
            disableAllDefaultButtonsByDefault();
        }
    }

    private static void enableAllButtons() {
        enableButton(0);
        enableButton(1);
        enableButton(2);
        enableButton(3);
        enableButton(4);
    }

    private static void enableButton(int buttonIndex) {
        buttonCreator.enableButton(buttonIndex);
    }

    private static void disableAllDefaultButtonsByDefault() {
        disableDefaultButton(0);
        disableDefaultButton(1);
        disableDefaultButton(2);
        disableDefaultButton(3);
        disableDefaultButton(4);
    }

    /**
     * With a unit, each button is disabled and gets its own 1.5-second re-enable timer. Without
     * one, they are disabled with no timer, so they stay off until updateButtonState enables them.
     */
    private void disableAllButtons() {
        if (MainApplicationViewController.getCurrentControlUnit() != null) {
            disableButton(0);
            disableButton(1);
            disableButton(2);
            disableButton(3);
            disableButton(4);
        } else {
            disableAllDefaultButtonsByDefault();
        }
    }

    private void disableButton(int buttonIndex) {
        // Disable the button
        buttonCreator.disableButton(buttonIndex);

        // Set a timer to re-enable the button after 1.5 seconds
        Timer buttonThrottleTimer = new Timer(1500, e -> {
            // Re-enable the button if there's a current control unit
            if (MainApplicationViewController.getCurrentControlUnit() != null) {
                buttonCreator.enableButton(buttonIndex);
            } else {
                // If no control unit, keep buttons disabled
                disableDefaultButton(buttonIndex);
            }
        });
        // One-shot timer; Swing timers fire on the event dispatch thread, so the check inside sees
        // the unit as it is 1.5 s after the click, not at click time.
        buttonThrottleTimer.setRepeats(false);
        buttonThrottleTimer.start();
    }
    /**
     * Plain disable with no timer, used wherever the button should stay off.
     */
    private static void disableDefaultButton(int buttonIndex) {
        buttonCreator.disableButton(buttonIndex);
    }
    /**
     * Refreshes only the view named by currentPanel and only while a unit exists. Sensor
     * configuration is rebuilt by its creator and then re-laid out, control unit configuration is
     * only re-laid out, and the radar list is created if absent or otherwise refilled from the
     * current unit, which also requires TabbedPaneCreator to report a created pane.
     */
    public void update(){
        ControlUnitDTO controlUnitDTO = MainApplicationViewController.getCurrentControlUnit();
        if (Objects.equals(currentPanel, "sensorConfigurationContainer") && controlUnitDTO != null) {
            sensorConfigurationCreator.updateSensorConfigurationPanel();
            sensorConfigurationTabs.revalidate();
            sensorConfigurationTabs.repaint();
            mainPanel.revalidate();
            mainPanel.repaint();
        } else if (Objects.equals(currentPanel, "controlUnitConfigurationContainer") && controlUnitDTO != null) {
            controlUnitConfigurationTabs.revalidate();
            controlUnitConfigurationTabs.repaint();
        } else if (Objects.equals(currentPanel, "fullRadarListContainer") && MainApplicationViewController.getCurrentControlUnit() != null && TabbedPaneCreator.getCreatedTabbedPane() != null) {
            if (shownRadarListPane == null) {
                shownRadarListPane = TabbedPaneCreator.createTabbedRadarsListPane(MainApplicationViewController.getCurrentControlUnit(), scaleFactor, mainApplicationViewController);
            } else {
                TabbedPaneCreator.updateContent(MainApplicationViewController.getCurrentControlUnit());
            }
            radarListTabs.revalidate();
            radarListTabs.repaint();
            mainPanel.revalidate();
            mainPanel.repaint();
        }
    }
    /**
     * Replaces the radar list only when the current unit is a different object from the last one
     * shown here. Because the field starts null, the first connected unit always triggers it, and
     * a second call with that same object does nothing. The pane is removed, refilled through
     * updateContent, put back in the center, and the unit is recorded.
     */
    public void updateInitialScreen(){
        if (Objects.equals(currentPanel, "fullRadarListContainer") && MainApplicationViewController.getCurrentControlUnit() != null && shownRadarListPane != null &&
                currentControlUnit != MainApplicationViewController.getCurrentControlUnit()) {
            mainPanel.remove(shownRadarListPane);
            if (radarListTabs != null) {
                mainPanel.remove(radarListTabs);
            }
            if (shownRadarListPane == null) {
                shownRadarListPane = TabbedPaneCreator.createTabbedRadarsListPane(MainApplicationViewController.getCurrentControlUnit(), scaleFactor, mainApplicationViewController);
            } else {
                TabbedPaneCreator.updateContent(MainApplicationViewController.getCurrentControlUnit());
            }
            mainPanel.add(shownRadarListPane, BorderLayout.CENTER);
            currentControlUnit = MainApplicationViewController.getCurrentControlUnit();
            mainPanel.revalidate();
            mainPanel.repaint();
        }
    }
    /**
     * Because " " matches no tag, the next switch of any kind skips its early return; for example,
     * switchToConnectToCUContainer then rebuilds the radar list even if it was already shown.
     */
    public void resetCurrentPanel(){
        currentPanel = " ";
    }
}
