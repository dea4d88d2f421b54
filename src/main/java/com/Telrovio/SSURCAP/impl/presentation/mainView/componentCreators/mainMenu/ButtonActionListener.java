/*
 * Handles clicks on main-menu buttons so that only one of them shows its pressed icon at a time.
 * Static fields shared by every listener remember the last pressed button. A click restores that
 * button's normal icon, marks the clicked one as pressed, then runs the button's own action.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

public class ButtonActionListener implements ActionListener {
    /**
     * Shared by all instances, so pressing any menu button changes the icon of whichever button
     * was pressed before it.
     */
    private static AbstractButton currentButton;
    private static int currentIndex;
    private final ButtonAction buttonAction;
    private final AbstractButton button;
    private final int index;
    private final ButtonImageFactory imageFactory;
    private final double scaleFactor;

    public ButtonActionListener(ButtonAction buttonAction, AbstractButton button, int index, ButtonImageFactory imageFactory, double scaleFactor) {
        this.buttonAction = buttonAction;
        this.button = button;
        this.index = index;
        this.imageFactory = imageFactory;
        this.scaleFactor = scaleFactor;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (currentButton != null && currentButton != button) {
            currentButton.setIcon(imageFactory.createImageIcon("Icon" + (currentIndex + 1) + ".png", scaleFactor));
        }
        currentButton = button;
        currentIndex = index;
        // Index 0 loads Icon1-pressed.png; clicking the same button twice leaves its pressed icon
        // in place.
        button.setIcon(imageFactory.createImageIcon("Icon" + (index + 1) + "-pressed.png", scaleFactor));
        buttonAction.performAction();
    }
}
