package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JPanel;

/*
 * Panel class to build a rounded panel and fill it with content. 
 */
public class RoundedCUConnectionPanelLeft extends JPanel {

    /**
     * This caches the rounded hit-test outline built in contains().
     */
    Shape shape;

    /**
     * Constructor. The background is set to light gray.
     */
    public RoundedCUConnectionPanelLeft() {
        setBackground(Color.LIGHT_GRAY);
    }

    /**
     * Paints the component.
     * 
     * @param g the graphics object
     */
    @Override
    protected void paintComponent(Graphics g) {
        // The corner radius of 20 must match the one in paintBorder and contains().
        super.paintComponent(g);
        int cornerRoundness = 20;
        // Paint the outer area of the panel light gray
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Paint the rounded inner area
        g.setColor(getBackground());
        g.fillRoundRect(0, 0, getWidth(), getHeight(), cornerRoundness, cornerRoundness);
    }

    /**
     * Paints the border of the component.
     * 
     * @param g the graphics object
     */
    @Override
    protected void paintBorder(Graphics g) {
        Color borderColor = new Color(51, 153, 255);
        int cornerRoundness = 20;

        // Rounded border in the given corner roundness
        ((Graphics2D) g).setStroke(new BasicStroke(3F));
        int x = 0;
        int y = 0;
        // The rectangle is drawn 600 px wider than the panel, so its right end is clipped away and
        // only the left corners and the top and bottom edges show.
        int width = getWidth() + 600;
        int height = getHeight() - 1;
        int gapSize = 10;
        g.setColor(borderColor);
        g.drawRoundRect(x, y, width, height, cornerRoundness, cornerRoundness);

        // Right side line
        g.drawLine(width, y + gapSize, width, height - gapSize);

        // Top Right line
        g.drawLine(width, y, width, y + gapSize);

        // Bottom Right line
        g.drawLine(width, height - gapSize, width, height);

        // Remove the right border on the right side
        g.setColor(getBackground());
        // This overdraws the rightmost pixel column in the background colour, leaving rows 3 to
        // height-4 without a blue edge.
        g.drawLine(getWidth() - 1, 3, getWidth() - 1, getHeight() - 4);
    }

    /**
     * Limits hit detection to the rounded shape of the panel.
     */
    @Override
    public boolean contains(int x, int y) {
        // The outline is rebuilt whenever its bounds differ from getBounds().
        if (shape == null || !shape.getBounds().equals(getBounds())) {
            int cornerRoundness = 20;
            shape = new RoundRectangle2D.Float(0, 0, getWidth(), getHeight(), cornerRoundness, cornerRoundness);
        }
        // Hit testing follows the rounded outline, so points in the 20 px corners are outside the
        // panel.
        return shape.contains(x, y);
    }
}
