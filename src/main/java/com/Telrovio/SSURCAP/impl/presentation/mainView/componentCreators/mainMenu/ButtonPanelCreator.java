/*
 * Builds the main-menu column from one wrapped button per action, in argument order, with each
 * action's index choosing its icon and its place in ButtonCreator's list. The panel is a field, so
 * each call adds another set of rows to the same panel.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ButtonPanelCreator {
    private final ButtonCreator buttonCreator;
    private final Double scaleFactor;
    private final JPanel buttonPanel = new JPanel();

    public ButtonPanelCreator(ButtonCreator buttonCreator, Double scaleFactor) {
        this.buttonCreator = buttonCreator;
        this.scaleFactor = scaleFactor;
    }

    public JPanel createButtonPanel(ButtonAction... actions) {
        // Fixed preferred size, e.g. 180 by 626 px at scale 1.0 and 270 by 939 at 1.5.
        buttonPanel.setPreferredSize(new Dimension((int) (180 * scaleFactor), (int) (626 * scaleFactor)));
        buttonPanel.setBackground(Color.LIGHT_GRAY);
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));

        JButton[] buttons = new JButton[actions.length]; // Array to store the buttons

        for (int i = 0; i < actions.length; i++) {
            JButton button = buttonCreator.createButton(i, scaleFactor);
            buttonCreator.addActionListener(button, i, actions[i], scaleFactor);
            // A GridBagLayout holding a single child centres the button within its row.
            JPanel buttonWrapper = new JPanel(new GridBagLayout());
            buttonWrapper.setOpaque(false);
            // The fifth action, index 4, still gets a button and a listener, but only an empty
            // wrapper is added for its row.
            if (i != 4) {
                buttonWrapper.add(button);
            }
            buttonWrapper.setBackground(null);
            buttonWrapper.setBorder(new EmptyBorder(0, 0, 0, (int) (25 * scaleFactor)));
            buttonPanel.add(buttonWrapper);
            buttons[i] = button; // Store the button in the array
        }
        buttonPanel.add(Box.createVerticalGlue());

        return buttonPanel;
    }

}
