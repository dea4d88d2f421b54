package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JButton;

/*
 * Button class to build the rounded blue buttons of the connection screen.
 */
public class RoundedCUConnectButtons extends JButton {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for the RoundedCUConnectButtons class.
     *
     * @param text The text to be displayed on the button.
     */
    public RoundedCUConnectButtons(String text) {
        super(text);
        // No content fill, so the corners outside the rounded shape show the parent.
        setContentAreaFilled(false);
        setBorderPainted(false);
        setFocusPainted(false);
        setForeground(Color.WHITE);
    }

    /**
     * Paints the rounded blue background, darker while the mouse is held down, then the text.
     *
     * @param g The Graphics object to draw with.
     */
    @Override
    protected void paintComponent(Graphics g) {
        Color blue = new Color(51, 153, 255);
        g.setColor(getModel().isPressed() ? blue.darker() : blue);
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 20, 20);
        super.paintComponent(g);
    }
}
