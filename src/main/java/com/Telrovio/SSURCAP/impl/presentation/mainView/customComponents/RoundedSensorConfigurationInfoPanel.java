package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/*
 * Panel class to build the rounded white panel holding the sensor table and radar.
 */
public class RoundedSensorConfigurationInfoPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor. The background is set to white.
     */
    public RoundedSensorConfigurationInfoPanel() {
        setBackground(Color.WHITE);
    }

    /**
     * Paints the rounded area in the background colour, with a light gray outline.
     *
     * @param g the graphics object
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        int cornerRoundness = 20;
        g.setColor(getBackground());
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, cornerRoundness, cornerRoundness);
        g.setColor(Color.LIGHT_GRAY);
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, cornerRoundness, cornerRoundness);
    }
}
