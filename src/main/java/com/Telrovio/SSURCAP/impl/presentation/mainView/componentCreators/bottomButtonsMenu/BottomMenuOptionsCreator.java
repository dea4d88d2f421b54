/*
 * Builds the bottom menu bar with Close, Statistics, Diagnostics and Regulatory buttons, and opens
 * the matching pop-ups over the main window. The buttons and the controller live in static fields.
 * createBottomOptions sets them, and the listeners, showPopUp and updateButtonStates read them
 * later, so createBottomOptions must run before any of those. The four buttons are enabled only
 * while MainApplicationViewController reports a current control unit. Each pop-up is an
 * undecorated modeless dialog that disposes itself when it loses focus or is clicked.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.bottomButtonsMenu;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.statisticsPopUp.StatisticsButtonPopUpViewCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.ButtonsMenusCustomStyle;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedOptionPane;
import com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp.DiagnosticPopUpViewCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class BottomMenuOptionsCreator {
    private static final Color defaultBackgroundColor = Color.lightGray;
    private static final Color pressedBackgroundColor = new Color(51, 153, 255);

    private static final Color defaultFontColor = Color.DARK_GRAY;
    private static final Color pressedFontColor = Color.white;



    /**
     * Set only by createBottomOptions; showPopUp uses it to centre dialogs on the main layout.
     */
    private static MainApplicationViewController currentMainApplicationViewController;
    /**
     * The button fields are static, so a second call to createBottomOptions replaces them, and
     * updateButtonStates then affects only the newest set.
     */
    private static JButton btnClose;
    private static JButton btnStats;
    private static JButton btnDiag;
    private static JButton btnReg;

    public static JPanel createBottomOptions(double scaleFactor, MainApplicationViewController mainApplicationViewController) {
        currentMainApplicationViewController = mainApplicationViewController;

        btnClose = new ButtonsMenusCustomStyle("Close", scaleFactor);
        btnStats = new ButtonsMenusCustomStyle("Statistics", scaleFactor);
        btnReg = new ButtonsMenusCustomStyle("Regulatory", scaleFactor);
        btnDiag = new ButtonsMenusCustomStyle("Diagnostics", scaleFactor);

        // The buttons start disabled unless a control unit is already selected when the bar is
        // built.
        updateButtonStates(MainApplicationViewController.getCurrentControlUnit());


        // South panel for bottom menu bar
        JPanel southButtonsPanel = new JPanel();
        southButtonsPanel.setLayout(new BorderLayout());
        southButtonsPanel.setBackground(defaultBackgroundColor);

        // West panel for the west button (Close)
        JPanel westButtonsPanel = new JPanel();
        westButtonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        // Close gets 15 extra base pixels of width and the right-hand buttons get 20, before
        // scaling.
        btnClose.setPreferredSize(scaleDimension(btnClose.getPreferredSize(), scaleFactor, 15));

        westButtonsPanel.add(btnClose);
        // The left padding scales with the UI, e.g. a factor of 1.2 gives (int)(175*1.2) = 210
        // pixels.
        westButtonsPanel.setBorder(BorderFactory.createEmptyBorder(0, (int) (175 * scaleFactor), 0, 0));
        westButtonsPanel.setBackground(defaultBackgroundColor);

        // East panel for east buttons (Statistics, Diagnostics, Regulation)
        JPanel eastButtonsPanel = new JPanel();
        eastButtonsPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        eastButtonsPanel.setBackground(defaultBackgroundColor);

        btnStats.setPreferredSize(scaleDimension(btnStats.getPreferredSize(), scaleFactor, 20));
        btnReg.setPreferredSize(scaleDimension(btnReg.getPreferredSize(), scaleFactor, 20));
        btnDiag.setPreferredSize(scaleDimension(btnDiag.getPreferredSize(), scaleFactor, 20));

        eastButtonsPanel.add(btnStats);
        eastButtonsPanel.add(btnDiag);
        eastButtonsPanel.add(btnReg);
        southButtonsPanel.add(westButtonsPanel, BorderLayout.WEST);
        southButtonsPanel.add(eastButtonsPanel, BorderLayout.EAST);
        // MouseListener for button press behavior
        MouseListener mouseListener = new  MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                JButton button = (JButton) e.getSource();
                resetButtonColors();  // Reset all button colors to default
                button.setBackground(pressedBackgroundColor);  // Set the clicked button to pressed color
                button.setForeground(pressedFontColor);
            }

            private void resetButtonColors() {
                // Reset all buttons back to default background and font color
                btnClose.setBackground(defaultBackgroundColor);
                btnClose.setForeground(defaultFontColor);
                btnStats.setBackground(defaultBackgroundColor);
                btnStats.setForeground(defaultFontColor);
                btnReg.setBackground(defaultBackgroundColor);
                btnReg.setForeground(defaultFontColor);
                btnDiag.setBackground(defaultBackgroundColor);
                btnDiag.setForeground(defaultFontColor);
            }
        };
        btnClose.addActionListener(e -> {
            ControlUnitDTO currentControlUnit = MainApplicationViewController.getCurrentControlUnit();
            // This does nothing when no unit is connected. The controller checked here is the
            // parameter captured by the lambda, not the static field.
            if(currentControlUnit != null && mainApplicationViewController != null) {
                try {
                    // This waits half a second on the event thread before disconnecting, so the UI
                    // is blocked for that time.
                    Thread.sleep(500);
                } catch (InterruptedException ex) {
                    // An interrupt during the wait is rethrown unchecked, and the disconnect is
                    // skipped.
                    throw new RuntimeException(ex);
                }
                mainApplicationViewController.disconnectCU();
                // The current unit is read again after disconnecting, so if disconnectCU cleared
                // it, all four buttons, Close included, become disabled.
                updateButtonStates(MainApplicationViewController.getCurrentControlUnit());
                JOptionPane.showMessageDialog(null, "Successfully disconnected from the device", "Disconnected", JOptionPane.INFORMATION_MESSAGE);
            }});



        btnClose.addMouseListener(mouseListener);
        btnStats.addMouseListener(mouseListener);
        btnDiag.addMouseListener(mouseListener);
        btnReg.addMouseListener(mouseListener);

        // ActionListeners for buttons to show pop-ups
        btnStats.addActionListener(e -> showStatistics(scaleFactor));
        btnDiag.addActionListener(e -> showDiagnostic(scaleFactor));
        btnReg.addActionListener(e-> {showRegulatory(scaleFactor);});


        return southButtonsPanel;
    }

    // Utility method to scale dimensions
    private static Dimension scaleDimension(Dimension original, double scaleFactor, int extraWidth) {
        // The extra width and 5 pixels of height are added before scaling, and the result is
        // truncated. For example, 80x25 with extraWidth 20 at factor 1.5 gives (int)(100*1.5)=150
        // by (int)(30*1.5)=45.
        return new Dimension((int) ((original.width + extraWidth) * scaleFactor), (int) ((original.height + 5) * scaleFactor));
    }

    // Show diagnostic popup
    private static void showDiagnostic(double scaleFactor) {
        ControlUnitDTO controlUnit = MainApplicationViewController.getCurrentControlUnit();

        // Without a current control unit, the click opens nothing.
        if(controlUnit != null) {
            DiagnosticPopUpViewCreator diagnosticPopUpViewCreator = new DiagnosticPopUpViewCreator(scaleFactor, controlUnit);

            JPanel panel = diagnosticPopUpViewCreator.createDefaultPanel();
            // Show the pop-up panel
            showPopUp("Diagnostic", panel, scaleFactor, 800, 500);

            // This runs after showPopUp returns. Because the dialog is modeless, setVisible does
            // not block, so the panels are filled while the dialog is already on screen.
            diagnosticPopUpViewCreator.updatePanels(controlUnit);
        }

    }

    // Show statistics popup
    private static void showStatistics(double scaleFactor) {

        ControlUnitDTO controlUnit = MainApplicationViewController.getCurrentControlUnit();
        if(controlUnit != null) {
            StatisticsButtonPopUpViewCreator statisticsButtonPopUpViewCreator = new StatisticsButtonPopUpViewCreator(scaleFactor, controlUnit);

            JPanel panel = statisticsButtonPopUpViewCreator.createDefaultPanel();
            // Show the pop-up panel
            showPopUp("Statistics", panel, scaleFactor, 800, 430);

            statisticsButtonPopUpViewCreator.updatePanels(controlUnit);
        }
    }

    private static void showRegulatory(double scaleFactor) {

            // A new panel is built on every click, rather than reusing the one cached by
            // getInstance. The panel itself is passed as the pop-up content.
            RegulatoryPopUpViewCreator regulatoryPopUpViewCreator = new RegulatoryPopUpViewCreator();
        showPopUp("Regulatory Page", regulatoryPopUpViewCreator, scaleFactor, 650, 400);
    }

    private static void showPopUp(String title, JPanel contentPanel, double scaleFactor, int width, int height){
        // Creează JOptionPane cu panelul personalizat
        RoundedOptionPane optionPane = new RoundedOptionPane(contentPanel, JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new Object[]{}, null);
        // The requested size is multiplied by scaleFactor, e.g. 800x500 at 1.25 becomes 1000x625.
        optionPane.setPreferredSize(new Dimension((int) (width * scaleFactor), (int) (height * scaleFactor)));
        optionPane.setOpaque(true);
        optionPane.setBackground(Color.WHITE);

        // The owner is null and the dialog is modeless. The instance initializer runs after the
        // JDialog constructor, so the content is set and packed before the listeners are attached.
        JDialog dialog = new JDialog((Frame) null, title, false) {
            {
                setUndecorated(true);  // No title bar
                setContentPane(optionPane);
                pack();
                // A translucent window background is allowed only on an undecorated window, which
                // is why setUndecorated comes first.
                setBackground(new Color(0, 0, 0, 0));  // Transparent background
            }
        };

        // Close the dialog when the window loses focus
        dialog.addWindowFocusListener(new WindowAdapter() {
            @Override
            public void windowLostFocus(WindowEvent e) {
                // Clicking anywhere else, including the main window, closes the pop-up.
                dialog.dispose();  // Close the dialog when focus is lost
            }
        });


        // Add MouseListener to all components
        MouseAdapter adapter = new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                dialog.dispose();  // Close the dialog on mouse click
            }
        };

        // The click-to-close listener reaches only the components in the tree at this point.
        // Anything added later to the content panel does not get it.
        addMouseListenerToAllComponents(dialog, adapter);

        // This needs the controller stored by createBottomOptions.
        dialog.setLocationRelativeTo(currentMainApplicationViewController.getMainLayout());
        dialog.setVisible(true);

    }

    private static void addMouseListenerToAllComponents(Component component, MouseAdapter adapter) {
        component.addMouseListener(adapter);  // Add listener to the component itself
        // Child containers are visited recursively, so nested panels and labels all get the same
        // adapter.
        if (component instanceof Container) {  // If it's a container, go deeper
            for (Component child : ((Container) component).getComponents()) {
                addMouseListenerToAllComponents(child, adapter);  // Recursively add to children
            }
        }
    }


    /**
     * The buttons are switched together. A null unit disables all four and any non-null unit
     * enables all four. The buttons must already have been created by createBottomOptions.
     */
    public static void updateButtonStates(ControlUnitDTO currentControlUnit) {
        boolean isEnabled  = currentControlUnit != null;

        btnClose.setEnabled(isEnabled);
        btnStats.setEnabled(isEnabled);
        btnDiag.setEnabled(isEnabled);
        btnReg.setEnabled(isEnabled);
    }


}
