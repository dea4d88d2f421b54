package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/*
 * Button class to build a round icon button for the main menu.
 */
public class RoundButton extends JButton {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for the RoundButton class.
     *
     * @param icon The image shown on the button.
     */
    public RoundButton(ImageIcon icon) {
        super(icon);
        // The round background is painted here, so the look-and-feel fill and border stay off.
        setContentAreaFilled(false);
        setBorderPainted(false);
        setFocusPainted(false);
    }

    /**
     * Paints a circle in the background colour, then the icon on top.
     *
     * @param g The Graphics object to draw with.
     */
    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillOval(0, 0, getWidth() - 1, getHeight() - 1);
        super.paintComponent(g);
    }

    /**
     * Limits hit detection to the circle.
     */
    @Override
    public boolean contains(int x, int y) {
        double radiusX = getWidth() / 2.0;
        double radiusY = getHeight() / 2.0;
        double dx = (x - radiusX) / radiusX;
        double dy = (y - radiusY) / radiusY;
        return dx * dx + dy * dy <= 1;
    }
}
