package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JOptionPane;

/*
 * Option pane with a rounded background, used as the content of the pop-ups.
 */
public class RoundedOptionPane extends JOptionPane {
    private static final long serialVersionUID = 1L;

    public RoundedOptionPane(Object message, int messageType, int optionType, Icon icon, Object[] options, Object initialValue) {
        super(message, messageType, optionType, icon, options, initialValue);
    }

    /**
     * Fills only the rounded area, so the corners show the pop-up's transparent window.
     *
     * @param g the graphics object
     */
    @Override
    protected void paintComponent(Graphics g) {
        int cornerRoundness = 20;
        g.setColor(getBackground());
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, cornerRoundness, cornerRoundness);
    }
}
