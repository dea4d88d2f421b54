/*
 * Builds the plugin's main dialog and handles connecting to and disconnecting from a control unit
 * by IP address. The inner MainLayoutSetup dialog puts a button panel on the west, a connect panel
 * on the east and bottom options on the south of a main panel, and shows the logo as its glass
 * pane. onIPConnected fetches the unit, stores it, saves the address in the data model and
 * refreshes buttons and panels. disconnectCU tears down the Modbus client and brings the connect
 * panel back. The current unit and the data model are static, so the popup updaters and static
 * getters read whatever the latest instance stored.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView;

import com.Telrovio.SSURCAP.impl.core.ModbusClientFactory;
import com.Telrovio.SSURCAP.impl.core.action.ConnectToControlUnitAction;
import com.Telrovio.SSURCAP.impl.core.action.GetControlUnitAction;
import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.exceptions.DisconnectionException;
import com.Telrovio.SSURCAP.impl.core.exceptions.GetControlUnitException;
import com.Telrovio.SSURCAP.impl.core.services.ModbusService;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.bottomButtonsMenu.BottomMenuOptionsCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.companyLogo.LogoContainerCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.rightPanel.ConnectToCUCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.statisticsPopUp.StatisticsButtonPopUpViewCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane.TabbedPaneCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.controllers.ButtonPanelController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp.DiagnosticPopUpViewCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.providers.ControlUnitActionProvider;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.plaf.InsetsUIResource;

public class MainApplicationViewController extends JPanel {

    private String ipAddress;
    /**
     * This field is shared by all instances. It is null until a connect succeeds and is cleared
     * again on disconnect, so the tabbed panes built during layout construction get null before
     * any connect.
     */
    private static ControlUnitDTO currentControlUnit;
    ControlUnitActionProvider actionProvider = new ControlUnitActionProvider();
    private final MainLayoutSetup mainLayout;
    /**
     * Reads the static scale factor during instance initialisation, so it sees the value current
     * at construction.
     */
    ButtonCreator buttonCreator = new ButtonCreator(scaleFactor);
    private ButtonPanelController buttonPanelController;
    public static double scaleFactor = 0.85;
    /**
     * Field initialisers run in declaration order, so actionProvider is already set when these two
     * actions are created.
     */
    GetControlUnitAction getControlUnitAction = actionProvider.createGetControlUnitAction(this);
    ConnectToControlUnitAction connectToControlUnitAction = actionProvider.createConnectToControlUnitAction();
    /**
     * This is a placeholder: the layout constructor replaces it with the container built by
     * ConnectToCUCreator.
     */
    private JPanel connectToCUMainPanel = new JPanel();
    private int displayHeight, displayWidth;
    private static DataModel datamodel;


    public MainApplicationViewController(int displayHeight, int displayWidth, DataModel datamodel) {
        this.displayHeight = displayHeight;
        this.displayWidth = displayWidth;
        // Set before the layout is built, so the connect panel shows the stored address.
        MainApplicationViewController.datamodel = datamodel;
        // Both dimensions are scaled before the layout is built: a 600 by 1000 display gives (int)
        // 510 by 850.
        mainLayout = new MainLayoutSetup((int) (displayHeight * scaleFactor), (int) (displayWidth * scaleFactor));
        FontManager fontManager = new FontManager();
        // Fonts are applied to the finished tree before pack, so pack sizes the dialog with the
        // final fonts.
        fontManager.setDefaultFont(mainLayout);
        mainLayout.pack();
    }

    /**
     * buttonPanelController is assigned inside the layout constructor, so it is set once
     * construction finishes.
     */
    public void updateButtonPanelController() {
        buttonPanelController.update();
    }

    /**
     * Both popup refreshes do nothing when no popup instance exists or no unit is connected.
     */
    public void updateDiagnosticsPopUp(){
        DiagnosticPopUpViewCreator currentDiagnosticPopUpViewCreator = DiagnosticPopUpViewCreator.getCurrentDiagnosticPopUpViewCreator();
        if(currentDiagnosticPopUpViewCreator != null && currentControlUnit != null){
            currentDiagnosticPopUpViewCreator.updatePanels(currentControlUnit);
        }
    }

    public void updateStatisticsPopUp(){
        StatisticsButtonPopUpViewCreator statisticsButtonPopUpViewCreator = StatisticsButtonPopUpViewCreator.getCurrentInstance();
        if(statisticsButtonPopUpViewCreator != null && currentControlUnit != null){
            statisticsButtonPopUpViewCreator.updatePanels(currentControlUnit);
        }
    }


    public void onIPConnected(String ipAddress) {
        // The address is recorded before the fetch, so it holds the last attempted address even
        // when the fetch fails. disconnectCU later fetches again with it.
        this.ipAddress = ipAddress;
        try {
            // If this throws, the catch shows the message and leaves the unit, panels, buttons and
            // data model unchanged.
            currentControlUnit = getControlUnitAction.getConnectedCU(ipAddress);
            mainLayout.updateButtonPanel();
            ButtonPanelController.updateButtonState();
            connectToCUMainPanel.setVisible(false);
            BottomMenuOptionsCreator.updateButtonStates(currentControlUnit);
            // The address is saved in the data model only after the fetch has succeeded.
            datamodel.set("ipaddress", ipAddress);
            buttonPanelController.update();
            mainLayout.revalidate();
            mainLayout.repaint();
        } catch (GetControlUnitException getControlUnitException) {
            JOptionPane.showMessageDialog(null, getControlUnitException.getLocalizedMessage(), "Connect to Control Unit Error", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public void disconnectCU() {
        // The && calls disconnect only when a unit exists. When disconnect returns true, the
        // Modbus client is dropped, the tabbed panes are swapped back for the connect panel and
        // the unit is cleared, which skips the second phase below.
        if(currentControlUnit != null && ModbusService.getInstance().disconnect(currentControlUnit.getIp())){
            System.out.println("Modbus client removed");
            ModbusClientFactory.removeModbusClient(currentControlUnit.getIp());
            buttonPanelController.resetCurrentPanel();
            switchDevice();
            currentControlUnit = null;
        } else {
            // Reached when no unit is connected or the Modbus disconnect returned false. Any unit
            // is left set for the second phase.
            connectToCUMainPanel.setVisible(true);
            mainLayout.updateButtonPanel();
            buttonPanelController.updateInitialScreen();
            ButtonPanelController.updateButtonState();
            System.out.println("Modbus client not removed, error occurred");
        }
        try {
            // Only true when the Modbus disconnect returned false for a connected unit. The unit
            // is then fetched again by the stored address and disconnected through the action
            // before it is cleared.
            if(currentControlUnit != null){
                currentControlUnit = getControlUnitAction.getConnectedCU(ipAddress);
                connectToControlUnitAction.disconnect(currentControlUnit.getIp());
                currentControlUnit = null;
                ButtonPanelController.updateButtonState();
                connectToCUMainPanel.setVisible(true);
            }else{
                connectToCUMainPanel.setVisible(true);
            }
        } catch (GetControlUnitException | DisconnectionException getControlUnitException) {
            // Any failure in the second phase still brings back the connect panel and reports the
            // message in an information dialog.
            connectToCUMainPanel.setVisible(true);
            JOptionPane.showMessageDialog(null, getControlUnitException.getLocalizedMessage(), "Disconnection from Control Unit Error", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e){
            connectToCUMainPanel.setVisible(true);
            JOptionPane.showMessageDialog(null, e.getLocalizedMessage(), "Disconnection from Control Unit Error", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    public void switchDevice() {
        // Removes every tabbed pane from the main panel, then puts the connect panel back in the
        // east slot. BorderLayout keeps one component per region, so this add replaces whatever
        // sat there.
        for (Component c : mainLayout.mainPanel.getComponents()) {
            if (c instanceof JTabbedPane) {
                mainLayout.mainPanel.remove(c);
            }
        }
        mainLayout.mainPanel.add(connectToCUMainPanel, BorderLayout.EAST);
        // Without revalidate and repaint, the removed and added components would not be laid out
        // and drawn again.
        mainLayout.mainPanel.revalidate();
        mainLayout.mainPanel.repaint();
    }

    public static double getScaleFactor() {
        return scaleFactor;
    }


    /**
     * It is an inner class so it can assign the outer connectToCUMainPanel and
     * buttonPanelController fields and pass the outer controller to the creators.
     */
    public class MainLayoutSetup extends JDialog {

        private final JPanel mainPanel;

        /**
         * The single address field, shared by the connect container, the getters and the keyboard
         * callback.
         */
        private JTextField ipAddressInputField = new JTextField();

        /**
         * Replaces the outer connectToCUMainPanel field as well as returning it. The top padding
         * is 50 × 0.85, truncated to 42 pixels.
         */
        private JPanel createConnectToCUContainer(double scaleFactor){
            connectToCUMainPanel = ConnectToCUCreator.createConnectToCUContainer(MainApplicationViewController.this, ipAddressInputField, scaleFactor);
            connectToCUMainPanel.setBorder(BorderFactory.createEmptyBorder((int) (50 * scaleFactor), 0, 0, 0)); //top left bottom right
            return connectToCUMainPanel;
        }

        /**
         * The order matters here: the connect panel must exist before ButtonPanelController
         * receives it, and buttonPanelController must be assigned before createButtonPanel is
         * called on it.
         */
        public MainLayoutSetup(int displayHeight, int displayWidth) {
            JPanel logoContainer = createLogoContainer();
            mainPanel = createMainPanel(displayHeight, displayWidth);
            // The three tabbed panes are built from the current unit but are not added here. They
            // are handed to ButtonPanelController below.
            JTabbedPane radarListTabs = createTabbedRadarsListPane(scaleFactor);
            JTabbedPane sensorConfigurationTabs = createTabbedSensorConfiguration(scaleFactor);
            JTabbedPane controlUnitConfigurationTabs = createTabbedControlUnitConfiguration(scaleFactor);
            add(mainPanel, BorderLayout.CENTER);
            add(logoContainer, BorderLayout.NORTH);
            connectToCUMainPanel = createConnectToCUContainer(scaleFactor);
            connectToCUMainPanel.setVisible(true);

            mainPanel.add(connectToCUMainPanel, BorderLayout.EAST);
            buttonPanelController = new ButtonPanelController(connectToCUMainPanel, radarListTabs, sensorConfigurationTabs, controlUnitConfigurationTabs, buttonCreator, mainPanel, scaleFactor, MainApplicationViewController.this);

            JPanel buttonPanel = buttonPanelController.createButtonPanel();

            // Top and left padding of 20 × 0.85, truncated to 17 pixels.
            buttonPanel.setBorder(BorderFactory.createEmptyBorder((int) (20 * scaleFactor), (int) (20 * scaleFactor), 0, 0)); //top left bottom right
            mainPanel.add(buttonPanel, BorderLayout.WEST); //left side
            mainPanel.add(BottomMenuOptionsCreator.createBottomOptions(scaleFactor, MainApplicationViewController.this), BorderLayout.SOUTH);
            // A Swing component has only one parent, so installing the logo container as the glass
            // pane moves it out of the NORTH slot it was added to above.
            setCompanyLogoGlassPane(logoContainer);

        }

        public void updateButtonPanel() {
            buttonPanelController.switchToConnectToCUContainer();
        }

        private JPanel createMainPanel(int displayHeight, int displayWidth) {
            JPanel mainPanel = new JPanel();
            // Dimension takes the width first, while this method's parameters come height first.
            // The 10-pixel top and bottom border is not scaled.
            mainPanel.setPreferredSize(new Dimension(displayWidth, displayHeight));
            mainPanel.setBackground(Color.LIGHT_GRAY);
            mainPanel.setLayout(new BorderLayout());
            mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
            return mainPanel;
        }

        private JTabbedPane createTabbedRadarsListPane(double scaleFactor) {
            // The UIManager keys are set before each creator runs, so the new tabbed pane's UI
            // picks them up when it is built.
            hideTabsPanel();
            return TabbedPaneCreator.createTabbedRadarsListPane(currentControlUnit, scaleFactor, MainApplicationViewController.this);
        }

        private JTabbedPane createTabbedSensorConfiguration(double scaleFactor) {
            hideTabsPanel();
            return TabbedPaneCreator.createTabbedSensorConfigurationPane(currentControlUnit, scaleFactor, MainApplicationViewController.this);
        }

        private JTabbedPane createTabbedControlUnitConfiguration(double scaleFactor) {
            hideTabsPanel();
            return TabbedPaneCreator.createTabbedControlUnitConfigurationPane(currentControlUnit, scaleFactor, MainApplicationViewController.this);
        }


        private void setCompanyLogoGlassPane(JPanel logoContainer) {
            setGlassPane(logoContainer);
            logoContainer.setVisible(true);
            logoContainer.setOpaque(false);
        }

        private JPanel createLogoContainer() {
            LogoContainerCreator logoContainerCreator = LogoContainerCreator.getInstance();
            return logoContainerCreator.createLogoContainer();
        }

        private void hideTabsPanel() {
            // UIManager defaults are global, so these zero insets and settings also apply to any
            // tabbed pane created later in the application.
            UIManager.put("TabbedPane.tabAreaInsets", new InsetsUIResource(0, 0, 0, 0));
            UIManager.put("TabbedPane.contentBorderInsets", new InsetsUIResource(0, 0, 0, 0));
            UIManager.put("TabbedPane.tabsOverlapBorder", false);
            UIManager.put("TabbedPane.borderHighlightColor", Color.CYAN);
        }


        public JPanel getMainPanel() {
            return mainPanel;
        }

        public JTextField getCuConnectTextField() {
            return ipAddressInputField;
        }
    }

    public static DataModel getDatamodel() {
        return datamodel;
    }

    public static ControlUnitDTO getCurrentControlUnit() {
        return currentControlUnit;
    }

    public JPanel getMainLayout() {
        return mainLayout.getMainPanel();
    }

    public JTextField getCuConnectTextField() {
        return mainLayout.getCuConnectTextField();
    }

    public KeyboardInputCallback<String> getCallbackForConnectToCuTextField() {
        return new KeyboardInputCallback<String>() {
            // Copies the keyboard text into the address field on OK without checking it. Each call
            // returns a new callback.
            @Override
            public void onOk(String s) {
                MainApplicationViewController.this.mainLayout.getCuConnectTextField().setText(s);
            }
        };
    }
}
