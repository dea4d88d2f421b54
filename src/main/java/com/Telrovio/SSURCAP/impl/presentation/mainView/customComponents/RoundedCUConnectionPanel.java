package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/*
 * Panel class to build the right half of the rounded connection panel: the counterpart of
 * RoundedCUConnectionPanelLeft, with the rounded corners on the right.
 */
public class RoundedCUConnectionPanel extends RoundedCUConnectionPanelLeft {

    /**
     * Paints the border of the component.
     *
     * @param g the graphics object
     */
    @Override
    protected void paintBorder(Graphics g) {
        int cornerRoundness = 20;
        ((Graphics2D) g).setStroke(new BasicStroke(3F));
        // The rectangle starts 600 px left of the panel, so its left end is clipped away and only
        // the right corners and the top and bottom edges show.
        g.setColor(new Color(51, 153, 255));
        g.drawRoundRect(-600, 0, getWidth() + 599, getHeight() - 1, cornerRoundness, cornerRoundness);

        // Remove the border on the left side, where the left panel joins.
        g.setColor(getBackground());
        g.drawLine(0, 3, 0, getHeight() - 4);
    }
}
