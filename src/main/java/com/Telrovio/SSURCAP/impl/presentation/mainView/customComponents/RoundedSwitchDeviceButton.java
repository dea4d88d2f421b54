package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JButton;

/*
 * Button class to build a rounded button.
 */
public class RoundedSwitchDeviceButton extends JButton {
    private static final long serialVersionUID = 1L;

    /**
     *  Constructor for the RoundedSwitchDeviceButton class.
     * 
     * @param text The text to be displayed on the button.
     */
    public RoundedSwitchDeviceButton(String text) {
        super(text);
        setBorderPainted(true);
        // Not opaque and no content fill, so the corners outside the rounded shape show the
        // parent. super.paintComponent then draws only the text.
        setOpaque(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setForeground(Color.DARK_GRAY);
        setFont(getFont().deriveFont(Font.BOLD));
    }

    /**
     * Paints the component with custom drawing of the button's background.
     * 
     * @param g The Graphics object to draw with.
     */
    @Override
    protected void paintComponent(Graphics g) {
        // White at rest, light gray while the mouse is held down.
        if (!getModel().isPressed()) {
            g.setColor(new Color(255, 255, 255, 255));
        } else {
            g.setColor(Color.LIGHT_GRAY);
        }

        // Draw a rounded rectangle as the button's background
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 8, 8);
        // This is called after the fill so the text is drawn on top of the rounded background.
        super.paintComponent(g);
    }

    /**
     * Paints the border of the component.
     * 
     * @param g The Graphics object to draw with.
     */
    @Override
    protected void paintBorder(Graphics g) {
        // The -1 keeps the 1 px outline inside the component bounds.
        g.setColor(Color.darkGray);
        // Draw a rounded rectangle border
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 8, 8);
    }
}
