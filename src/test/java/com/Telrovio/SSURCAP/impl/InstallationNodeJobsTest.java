/*
 * Drives one installation node through its jobs in a fixed order, each test starting from the
 * state the one before it left: the connected unit, the screen shown, or a pop-up. openNode builds
 * the node once on the event thread, with a data model backed by a static map and a keyboard that
 * hands back keyboardText at once. The control unit's registers come from a temporary copy of
 * stubs/registers.txt, which setRegister appends to while the node polls. Helpers wait for a state
 * with waitUntil and do Swing work through onEdt, while clicks are queued so that a modal dialog
 * they open leaves the test thread free.
 */
package com.Telrovio.SSURCAP.impl;

import static com.Telrovio.SSURCAP.impl.SwingSupport.closeMessageDialog;
import static com.Telrovio.SSURCAP.impl.SwingSupport.find;
import static com.Telrovio.SSURCAP.impl.SwingSupport.labels;
import static com.Telrovio.SSURCAP.impl.SwingSupport.onEdt;
import static com.Telrovio.SSURCAP.impl.SwingSupport.showingPane;
import static com.Telrovio.SSURCAP.impl.SwingSupport.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Telrovio.SSURCAP.impl.core.ModbusClientFactory;
import com.Telrovio.SSURCAP.impl.core.TelrovioInstallationNodeContribution;
import com.Telrovio.SSURCAP.impl.core.TelrovioInstallationNodeService;
import com.Telrovio.SSURCAP.impl.core.TelrovioInstallationNodeView;
import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.services.ModbusService;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators.DefaultControlUnitPanelCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.SensorConfigurationCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator.Status;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.ButtonsMenusCustomStyle;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundButton;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedOptionPane;
import com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp.DiagnosticCenterPanelCreator;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import standins.controlunit.ControlUnitStandIn;

/**
 * The jobs of the installation node, run in order on one node built as the host builds it, against
 * the control unit stand-in on a loopback address.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class InstallationNodeJobsTest {
    /**
     * Address ControlUnitStandIn listens on from the fourth test on; the other loopback addresses
     * used below have either nothing listening or only a bare socket.
     */
    private static final String UNIT = "127.0.0.2";
    /**
     * Store behind the node's data model, static and never cleared, so the fifth test can read
     * back the address saved by a successful connect.
     */
    private static final Map<String, String> dataModelValues = new HashMap<>();
    /**
     * Temporary register file handed to ControlUnitStandIn; setRegister appends to it.
     */
    private static Path registers;
    /**
     * Assigned only in the fourth test and closed in closeNode.
     */
    private static ControlUnitStandIn controlUnit;
    private static MainApplicationViewController controller;
    private static JFrame frame;
    /**
     * Text the keyboard's show passes to onOk; a test sets it before each event that opens the
     * keyboard.
     */
    private static String keyboardText;

    @BeforeAll
    static void openNode() throws Exception {
        // Initialise MouseEvent before any window shows: its class initialiser takes the AWT lock,
        // which the toolkit thread holds while it needs MouseEvent for the new frame (deadlock).
        Class.forName(MouseEvent.class.getName(), true, MouseEvent.class.getClassLoader());
        // Working on a copy leaves stubs/registers.txt unchanged by setRegister, so every run
        // starts from the same register values.
        registers = Files.createTempFile("registers", ".txt");
        Files.copy(Paths.get("stubs/registers.txt"), registers, StandardCopyOption.REPLACE_EXISTING);
        // set, isSet and get all go to dataModelValues, so get returns the default until set has
        // stored the key.
        DataModel dataModel = new DataModel() {
            public void set(String key, String value) {
                dataModelValues.put(key, value);
            }

            public boolean isSet(String key) {
                return dataModelValues.containsKey(key);
            }

            public String get(String key, String defaultValue) {
                return dataModelValues.getOrDefault(key, defaultValue);
            }
        };
        // No keyboard window opens: show calls onOk with keyboardText at once, on the thread that
        // called show.
        KeyboardTextInput keyboard = new KeyboardTextInput() {
            public void setInitialValue(String value) {
            }

            public void show(JTextField textField, KeyboardInputCallback<String> callback) {
                callback.onOk(keyboardText);
            }
        };
        // The string and IP address keyboards are the same object, so both take their text from
        // keyboardText.
        KeyboardInputFactory keyboards = new KeyboardInputFactory() {
            public KeyboardTextInput createStringKeyboardInput() {
                return keyboard;
            }

            public KeyboardTextInput createIPAddressKeyboardInput() {
                return keyboard;
            }
        };
        // Each nested lambda implements the single method of its level of the provider chain, and
        // the innermost returns keyboards.
        InstallationAPIProvider apiProvider = () -> () -> () -> keyboards;
        TelrovioInstallationNodeService service = new TelrovioInstallationNodeService();
        onEdt(() -> {
            TelrovioInstallationNodeView view = service.createView(new ViewAPIProvider() {
            });
            TelrovioInstallationNodeContribution contribution = service.createInstallationNode(apiProvider, view, dataModel, new CreationContext() {
            });
            JPanel panel = new JPanel();
            panel.setPreferredSize(new Dimension(1280, 800));
            // buildUI fills the panel before pack, so the frame takes the 1280 by 800 preferred
            // size.
            view.buildUI(panel, contribution);
            frame = new JFrame(service.getTitle(Locale.ENGLISH));
            frame.setContentPane(panel);
            frame.pack();
            frame.setVisible(true);
            // The host closes the view when the user leaves the node and opens it on return.
            contribution.openView();
            contribution.closeView();
            contribution.openView();
            controller = view.getMainApplicationViewController();
        });
    }

    @AfterAll
    static void closeNode() throws Exception {
        // Closes the control unit's socket before disposing the frame on the event thread.
        controlUnit.close();
        onEdt(frame::dispose);
    }

    private static void setRegister(int register, int value) throws Exception {
        // Each call adds a line of the form register=value to the end of the file.
        Files.writeString(registers, register + "=" + value + "\n", StandardOpenOption.APPEND);
        // The modified time is set one second ahead so that it differs from the previous write's
        // time, even when two writes fall within the same clock tick.
        Files.setLastModifiedTime(registers, FileTime.fromMillis(System.currentTimeMillis() + 1000));
    }

    private static void click(AbstractButton button) throws Exception {
        // doClick does nothing on a disabled button, so the click waits for the button to be
        // enabled first.
        waitUntil(button::isEnabled, "the button to be enabled");
        // Queued rather than waited for, so if the click opens a modal dialog, the test thread can
        // still read or close it.
        SwingUtilities.invokeLater(button::doClick);
    }

    private static void connect(String address) throws Exception {
        // connect returns once the click is queued, not when the connection is made; callers wait
        // on the outcome.
        onEdt(() -> controller.getCuConnectTextField().setText(address));
        click(buttonWithText("CONTINUE"));
    }

    private static JButton buttonWithText(String text) {
        // Only getText is compared, so a button whose text sits in labels inside it is not found
        // here.
        for (JButton button : find(controller.getMainLayout(), JButton.class)) {
            if (text.equals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("No button " + text);
    }

    private static RoundButton menuButton(int index) {
        // Indexes RoundButtons in component order; the tests use indexes 0 to 3 as the main menu,
        // and in the eighth test the last one as the refresh button.
        return find(controller.getMainLayout(), RoundButton.class).get(index);
    }

    private static boolean connectPanelShown() {
        // Both the label and a showing first text field are required for the connect screen to
        // count as shown.
        return labels(controller.getMainLayout()).contains("Connect to device")
                && find(controller.getMainLayout(), JTextField.class).get(0).isShowing();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, so a field declared in a
        // superclass is not found.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void press(Component component, int id) throws Exception {
        // Dispatches a button-1 event at point (5, 5) with a click count of 1 straight to the
        // component's listeners on the event thread, without going through doClick.
        onEdt(() -> component.dispatchEvent(new MouseEvent(component, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    private static Status[] statuses(Object conePanel) throws Exception {
        return (Status[]) field(conePanel, "statuses");
    }

    /**
     * Waits for a showing RoundedOptionPane, then returns its label texts and appends each row of
     * each table in it to tableRows as an array of column values. The pane stays open.
     */
    private static List<String> popUpLabels(List<Object[]> tableRows) throws Exception {
        // A one-element array lets the lambda below store the pane it finds.
        RoundedOptionPane[] pane = new RoundedOptionPane[1];
        waitUntil(() -> (pane[0] = showingPane(RoundedOptionPane.class)) != null, "a pop-up");
        List<String> texts = new ArrayList<>();
        // Labels and table values are read on the event thread, since the pop-up's content may
        // change there.
        onEdt(() -> {
            texts.addAll(labels(pane[0]));
            for (JTable table : find(pane[0], JTable.class)) {
                for (int row = 0; row < table.getRowCount(); row++) {
                    Object[] values = new Object[table.getColumnCount()];
                    for (int column = 0; column < values.length; column++) {
                        values[column] = table.getValueAt(row, column);
                    }
                    tableRows.add(values);
                }
            }
        });
        return texts;
    }

    private static void closePopUp() throws Exception {
        // Disposes the whole window holding the pane, not just the pane.
        onEdt(() -> SwingUtilities.getWindowAncestor(showingPane(RoundedOptionPane.class)).dispose());
    }

    @Test
    @Order(1)
    void ipKeyboardPutsFilteredTextIntoField() throws Exception {
        // A mouse press on the field opens the IP address keyboard, whose callback writes the
        // chosen text into the field.
        JTextField field = controller.getCuConnectTextField();
        MouseEvent press = new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1);
        keyboardText = "127.0.0.9";
        onEdt(() -> field.dispatchEvent(press));
        assertEquals("127.0.0.9", field.getText());

        // A trailing letter makes the keyboard result end up as an empty field instead of the
        // text.
        keyboardText = "127.0.0.9x";
        onEdt(() -> field.dispatchEvent(press));
        assertEquals("", field.getText());
    }

    @Test
    @Order(2)
    void malformedAddressIsRefused() throws Exception {
        // The last octet, 256, is above 255, so the address is refused with a message and the
        // connect screen stays.
        connect("127.0.0.256");
        assertEquals("The IP address entered is not valid", closeMessageDialog());
        assertTrue(connectPanelShown());
    }

    @Test
    @Order(3)
    void addressWithoutControlUnitIsReported() throws Exception {
        // Nothing listens on this address, so the connect fails, and no Modbus client remains
        // registered after the failure.
        connect("127.0.0.3");
        assertEquals("No connected Control Units found for the provided IP address: 127.0.0.3", closeMessageDialog());
        assertTrue(connectPanelShown());
        assertTrue(ModbusClientFactory.getModbusClients().isEmpty());
    }

    @Test
    @Order(4)
    void retryAfterFailedConnectReachesControlUnit() throws Exception {
        ModbusService modbusService = ModbusService.getInstance();
        // Fails while nothing listens; once the unit is up, the same ModbusService instance
        // connects, so an earlier failure does not block a later attempt. The disconnect leaves no
        // client open before the next test.
        assertFalse(modbusService.connect(UNIT));
        controlUnit = new ControlUnitStandIn(registers, UNIT);
        assertTrue(modbusService.connect(UNIT));
        assertTrue(modbusService.disconnect(UNIT));
    }

    @Test
    @Order(5)
    void connectShowsRadarOverview() throws Exception {
        connect(UNIT);
        // Waiting for the current control unit alone is not enough; the empty onEdt call after it
        // runs only once the UI work queued before it has run.
        waitUntil(() -> MainApplicationViewController.getCurrentControlUnit() != null, "the connection");
        onEdt(() -> { });
        assertFalse(connectPanelShown());
        // A successful connect stores the address under ipaddress in the data model.
        assertEquals(UNIT, dataModelValues.get("ipaddress"));
        for (int i = 0; i < 4; i++) {
            assertTrue(menuButton(i).isEnabled());
        }
        for (ButtonsMenusCustomStyle button : find(controller.getMainLayout(), ButtonsMenusCustomStyle.class)) {
            assertTrue(button.isEnabled());
        }
        List<String> texts = labels(controller.getMainLayout());
        assertTrue(texts.containsAll(List.of("Connected", "IP address: " + UNIT, "Configuration #3",
                "Model: S201A", "Model: S201A-W")), texts.toString());
        // Four sensor slots with nothing on them are each labelled Not connected.
        assertEquals(4, Collections.frequency(texts, "Not connected"));
        List<RadarDisplayCreator.ResizedConePanel> cones = find(controller.getMainLayout(), RadarDisplayCreator.ResizedConePanel.class);
        // One cone panel per sensor; the expected statuses follow from the register file copied in
        // openNode.
        assertEquals(List.of(Status.NC, Status.OK, Status.OK, Status.OK), List.of(statuses(cones.get(0))));
        assertEquals(List.of(Status.OK, Status.OK, Status.NOT_USED, Status.NOT_USED), List.of(statuses(cones.get(1))));
        assertTrue(buttonWithText("Switch device").isShowing());

        // A cone panel with null statuses must still paint without throwing; a throw would fail
        // the test.
        RadarDisplayCreator.ResizedConePanel noStatuses = new RadarDisplayCreator.ResizedConePanel(null, 20);
        noStatuses.setSize(300, 200);
        noStatuses.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_ARGB).getGraphics());
    }

    @Test
    @Order(6)
    void detectionChangeRefreshesShownView() throws Exception {
        // The value is written while the overview is shown, and the view must change with no
        // click, from polling alone.
        setRegister(41009, 0x0F3E);
        waitUntil(() -> {
            List<RadarDisplayCreator.ResizedConePanel> cones = find(controller.getMainLayout(), RadarDisplayCreator.ResizedConePanel.class);
            try {
                // The wait also requires two cone panels again, because the view may be between
                // rebuilds while it is read.
                return cones.size() == 2 && statuses(cones.get(1))[0] == Status.NC;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, "sensor 2 to show its detection");
    }

    @Test
    @Order(7)
    void sensorConfigurationShowsChosenSensor() throws Exception {
        // Menu button 1 opens the sensor configuration, which is ready once a Sensor #2 label
        // appears.
        click(menuButton(1));
        waitUntil(() -> labels(controller.getMainLayout()).contains("Sensor #2"), "the sensor buttons");
        onEdt(() -> { });
        assertEquals(4, Collections.frequency(labels(controller.getMainLayout()), "Not connected"));
        for (JButton button : find(controller.getMainLayout(), JButton.class)) {
            // The sensor buttons carry their text in labels inside them, so they are matched by
            // label, not by getText.
            if (labels(button).contains("Sensor #2")) {
                onEdt(button::doClick);
            }
        }
        JTable table = find(controller.getMainLayout(), JTable.class).get(0);
        // Table row 0, columns 1 and 2, hold values from the register file for the chosen sensor,
        // the second as a formatted angle string.
        assertEquals(800.0, table.getValueAt(0, 1));
        assertEquals("-45.0°", table.getValueAt(0, 2));
        Object cone = find(controller.getMainLayout(), RadarDisplayCreator.ConePanel.class).get(0);
        assertEquals(List.of(Status.NC, Status.OK, Status.NOT_USED, Status.NOT_USED), List.of(statuses(cone)));
        // The cone panel stores its angle in radians: the expected 20 degrees becomes about 0.349
        // radians.
        assertEquals(Math.toRadians(20), (double) field(cone, "angle"), 1e-9);

        // Built while connected, with the last sensor slot touched (6) empty.
        SensorConfigurationCreator[] built = new SensorConfigurationCreator[1];
        onEdt(() -> built[0] = new SensorConfigurationCreator(MainApplicationViewController.getCurrentControlUnit(), MainApplicationViewController.getScaleFactor()));
        JPanel builtPanel = built[0].getSensorConfigurationMainPanel();
        assertTrue(labels(builtPanel).containsAll(List.of("Sensor #1", "Sensor #2")), labels(builtPanel).toString());
        assertEquals(1, find(builtPanel, JTable.class).size());
    }

    @Test
    @Order(8)
    void controlUnitConfigurationRefreshesOnRequest() throws Exception {
        // Menu button 2 opens the control unit view; the Status of digital outputs label marks it
        // as built.
        click(menuButton(2));
        waitUntil(() -> labels(controller.getMainLayout()).contains("Status of digital outputs"), "the control unit view");
        List<String> texts = labels(controller.getMainLayout());
        assertTrue(texts.containsAll(List.of("Control Unit Status", "Status of digital inputs", "Dynamic configuration 3")), texts.toString());
        assertEquals(2, Collections.frequency(texts, "In use"));
        assertEquals(6, Collections.frequency(texts, "Ok"));

        JLabel systemInformation = find(controller.getMainLayout(), JLabel.class).stream()
                .filter(label -> "System information".equals(label.getText())).findFirst().orElseThrow();
        // The System information label's grandparent holds two components.
        assertEquals(2, systemInformation.getParent().getParent().getComponentCount());

        setRegister(41005, 0x13);
        // The refresh below has to show the new value, so the test first waits for it to be read
        // into the current control unit.
        waitUntil(() -> MainApplicationViewController.getCurrentControlUnit().getInput_1_diagnostic_error() == ControlUnitDTO.controlUnitEnums.ERROR, "the input error to be read");
        List<RoundButton> roundButtons = find(controller.getMainLayout(), RoundButton.class);
        // The refresh button is the last RoundButton in component order.
        RoundButton refresh = roundButtons.get(roundButtons.size() - 1);
        int panels = find(controller.getMainLayout(), JPanel.class).size();
        press(refresh, MouseEvent.MOUSE_PRESSED);
        // The update happens while the press is dispatched, since the check follows right after
        // press returns.
        assertTrue(labels(controller.getMainLayout()).contains("Error"));
        // An unchanged panel count shows that the refresh replaces the content rather than adding
        // new panels.
        assertEquals(panels, find(controller.getMainLayout(), JPanel.class).size());

        // After a release the button is disabled for 1.5 s, once.
        press(refresh, MouseEvent.MOUSE_RELEASED);
        assertFalse(refresh.isEnabled());
        waitUntil(refresh::isEnabled, "the refresh button to be enabled again");
        // After the button is disabled by hand, it is still disabled 1700 ms later, past the 1.5 s
        // delay, so the delay re-enabled it only once.
        onEdt(() -> refresh.setEnabled(false));
        Thread.sleep(1700);
        assertFalse(refresh.isEnabled());
        // Re-enabled so that later tests see the button as it normally is.
        onEdt(() -> refresh.setEnabled(true));

        JPanel[] defaultPanel = new JPanel[1];
        // Built with a null second argument, the default panel still has a positive preferred
        // height.
        onEdt(() -> defaultPanel[0] = new DefaultControlUnitPanelCreator(1.0, null).createDefaultPanel());
        assertTrue(defaultPanel[0].getPreferredSize().height > 0);
    }

    @Test
    @Order(9)
    void systemInformationPopUpShowsVersions() throws Exception {
        // Menu button 3 opens the system information pop-up.
        click(menuButton(3));
        List<Object[]> rows = new ArrayList<>();
        List<String> texts = popUpLabels(rows);
        // The pop-up is closed before the assertions, so a failed check does not leave a modal
        // window open for the later tests.
        closePopUp();
        assertTrue(texts.containsAll(List.of("IP address: " + UNIT, "Control unit CID/NID: 12345", "Control unit model: C202A",
                "Modbus version: 3", "Hardware version: Version: 1.0", "FW version: 2.3.5", "Ethernet version: 1.2.0")), texts.toString());
        // Each table row is one property across six sensor slots; the two used slots hold values,
        // and each unused slot shows five dots.
        assertEquals(List.of("Sensor SID", "01111", "02222", ".....", ".....", ".....", "....."), List.of(rows.get(0)));
        assertEquals(List.of("FW Version", "2.5", "1.2", ".....", ".....", ".....", "....."), List.of(rows.get(1)));
        assertEquals(List.of("HW Identifier", "2.1", "2.2", ".....", ".....", ".....", "....."), List.of(rows.get(2)));
    }

    @Test
    @Order(10)
    void statisticsCountDetectionsUntilReset() throws Exception {
        click(buttonWithText("Statistics"));
        List<Object[]> rows = new ArrayList<>();
        popUpLabels(rows);
        // One row per sensor, with a count for each column; the third row is a slot with nothing
        // on it.
        assertEquals(List.of("Sensor#1", 1, 0, 0, 0, 1), List.of(rows.get(0)));
        assertEquals(List.of("Sensor#2", 1, 0, 0, 0, 1), List.of(rows.get(1)));
        assertEquals("Not connected", rows.get(2)[0]);

        for (JButton button : find(showingPane(RoundedOptionPane.class), JButton.class)) {
            if ("Reset statistics".equals(button.getText())) {
                // The pop-up is modal, but onEdt still runs here because the modal dialog keeps
                // handling events. After the reset, the pop-up is read again and sensor 1's counts
                // are all zero.
                onEdt(button::doClick);
            }
        }
        rows.clear();
        popUpLabels(rows);
        closePopUp();
        assertEquals(List.of("Sensor#1", 0, 0, 0, 0, 0), List.of(rows.get(0)));
    }

    @Test
    @Order(11)
    void diagnosticsShowErrorCodes() throws Exception {
        click(buttonWithText("Diagnostics"));
        List<String> texts = popUpLabels(new ArrayList<>());
        int panels = find(showingPane(RoundedOptionPane.class), JPanel.class).size();
        // Two updates leave the panel count unchanged, so each update replaces the diagnostic
        // content instead of adding to it.
        onEdt(controller::updateDiagnosticsPopUp);
        onEdt(controller::updateDiagnosticsPopUp);
        int panelsAfterUpdates = find(showingPane(RoundedOptionPane.class), JPanel.class).size();
        closePopUp();
        assertTrue(texts.containsAll(List.of("Control unit", "Sensor #1", "0x1A", "0x012C", "No error")), texts.toString());
        // Integer division: 8 or 9 Not connected labels give 4, and every other count fails.
        assertEquals(4, Collections.frequency(texts, "Not connected") / 2);
        assertEquals(panels, panelsAfterUpdates);

        // A new unit with one empty SensorDTO, before any read, must still show No error rather
        // than fail.
        ControlUnitDTO unitBeforeFirstRead = new ControlUnitDTO(UNIT);
        unitBeforeFirstRead.addSensor(new SensorDTO());
        assertTrue(labels(new DiagnosticCenterPanelCreator(unitBeforeFirstRead, 0.85).createPanel()).contains("No error"));
    }

    @Test
    @Order(12)
    void regulatoryShowsBothCodes() throws Exception {
        click(buttonWithText("Regulatory"));
        RoundedOptionPane[] pane = new RoundedOptionPane[1];
        waitUntil(() -> (pane[0] = showingPane(RoundedOptionPane.class)) != null, "the regulatory pop-up");
        List<String> texts = labels(pane[0]);
        closePopUp();
        // Both QR captions must appear in the regulatory pop-up.
        assertTrue(texts.containsAll(List.of("Regulatory QR", "Tools QR")), texts.toString());
    }

    @Test
    @Order(13)
    void closeDisconnectsAndShowsConnectScreen() throws Exception {
        click(buttonWithText("Close"));
        assertEquals("Successfully disconnected from the device", closeMessageDialog());
        assertTrue(connectPanelShown());
        // Closing clears the current control unit and every Modbus client, and disables the bottom
        // buttons and all four menu buttons until the next connect.
        assertEquals(null, MainApplicationViewController.getCurrentControlUnit());
        assertTrue(ModbusClientFactory.getModbusClients().isEmpty());
        for (ButtonsMenusCustomStyle button : find(controller.getMainLayout(), ButtonsMenusCustomStyle.class)) {
            assertFalse(button.isEnabled());
        }
        for (int i = 0; i < 4; i++) {
            assertFalse(menuButton(i).isEnabled(), "menu button " + i);
        }
    }

    /**
     * Connects to a unit at the address that accepts the connection, holds it for the given time
     * without answering and then closes it, and expects the lost connection to be reported.
     */
    private static void connectExpectingLostConnection(String address, long holdMillis) throws Exception {
        // Binds a bare server socket on the unit's port at the given address with a backlog of 5.
        // It answers no request, so the node's connect succeeds but its reads do not.
        try (ServerSocket unit = new ServerSocket(ControlUnitStandIn.PORT, 5, InetAddress.getByName(address))) {
            Thread acceptor = new Thread(() -> {
                try (Socket ignored = unit.accept()) {
                    // With 60000 ms, the node's read fails while the socket is still held open;
                    // with 0, the socket closes right after it is accepted.
                    Thread.sleep(holdMillis);
                } catch (Exception e) {
                    // The socket closes when the test ends.
                }
            });
            acceptor.start();
            connect(address);
            assertEquals("Connection to control unit lost, please reconnect and reboot.", closeMessageDialog());
            waitUntil(InstallationNodeJobsTest::connectPanelShown, "the connect screen");
            // Interrupting ends the sleep, so the acceptor does not outlive the test, and the try
            // block then closes the server socket.
            acceptor.interrupt();
        }
    }

    @Test
    @Order(14)
    void readTimeoutReportsLostConnection() throws Exception {
        // The socket is held far longer than the node waits, so the lost connection comes from a
        // read timeout.
        connectExpectingLostConnection("127.0.0.5", 60000);
    }

    @Test
    @Order(15)
    void closedConnectionReportsLostConnection() throws Exception {
        // The socket closes as soon as it is accepted, so the lost connection comes from the
        // closed socket.
        connectExpectingLostConnection("127.0.0.4", 0);
    }
}
