package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Shows a content panel as a borderless, non-modal popup that closes on any click inside it or
 * when it loses focus.
 */
public class PopUpManager {

    /**
     * Creates a popup dialog with a custom panel.
     */
    public void create(String title, JPanel contentPanel, double scaleFactor, int width, int height, JPanel mainPanel) {
        // Create and configure the option pane
        RoundedOptionPane optionPane = new RoundedOptionPane(contentPanel, JOptionPane.PLAIN_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new Object[]{}, null);
        // The size is scaled and truncated to int, e.g. 400 x 300 at scale 1.5 gives 600 x 450.
        optionPane.setPreferredSize(new Dimension((int) (width * scaleFactor), (int) (height * scaleFactor)));
        optionPane.setOpaque(true);
        optionPane.setBackground(Color.WHITE);

        // Create and configure the dialog
        JDialog dialog = new JDialog((Frame) null, title, false) {
            {
                // This must come before pack(): pack makes the dialog displayable, and
                // setUndecorated then throws IllegalComponentStateException.
                setUndecorated(true); // Removes window decorations
                setContentPane(optionPane); // Sets the content panel
                pack(); // Pack the components within the dialog
                // A translucent background is only allowed on an undecorated window, so this stays
                // after setUndecorated.
                setBackground(new Color(0, 0, 0, 0)); // Makes the background transparent
            }
        };
        // Add listener to close the dialog when it loses focus
        dialog.addWindowFocusListener(new WindowAdapter() {
            @Override
            public void windowLostFocus(WindowEvent e) {
                // Any focus loss closes the popup, including a click elsewhere in the application.
                dialog.dispose();
                // Repaints the main panel so the area the popup covered is redrawn.
                mainPanel.revalidate();
                mainPanel.repaint();
            }
        });

        // Add mouse listeners to close the dialog upon click
        MouseAdapter adapter = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                dialog.dispose();
            }
        };

        // Mouse events go to the deepest component under the cursor, so the listener is attached
        // to every component. Components added after this call are not covered.
        addMouseListenerToAllComponents(dialog, adapter);
        // This runs after pack() so the final size is known when centering.
        dialog.setLocationRelativeTo(mainPanel); // Center the dialog relative to the main panel
        dialog.setVisible(true); // Show the dialog
    }

    /**
     * Adds the specified mouse listener to a component and all its sub-components.
     */
    private void addMouseListenerToAllComponents(Component component, MouseAdapter adapter) {
        // Each call adds the listener again, so calling this twice on one tree closes the dialog
        // twice per click.
        component.addMouseListener(adapter);
        if (component instanceof Container) {
            Container container = (Container) component;
            for (Component child : container.getComponents()) {
                addMouseListenerToAllComponents(child, adapter);
            }
        }
    }

}
