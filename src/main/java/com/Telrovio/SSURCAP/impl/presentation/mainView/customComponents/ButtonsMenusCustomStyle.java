package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JButton;

/*
 * Button class to build the rounded buttons of the bottom menu. The background and text colours
 * are whatever setBackground and setForeground last set, so a caller can mark the pressed button.
 */
public class ButtonsMenusCustomStyle extends JButton {
    private static final long serialVersionUID = 1L;

    /**
     * Constructor for the ButtonsMenusCustomStyle class.
     *
     * @param text        The text to be displayed on the button.
     * @param scaleFactor Scale of the font size.
     */
    public ButtonsMenusCustomStyle(String text, double scaleFactor) {
        super(text);
        setOpaque(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setBackground(Color.LIGHT_GRAY);
        setForeground(Color.DARK_GRAY);
        setFont(getFont().deriveFont(Font.BOLD, (float) (15 * scaleFactor)));
    }

    /**
     * Paints the rounded background in the current background colour, then the text.
     *
     * @param g The Graphics object to draw with.
     */
    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
        super.paintComponent(g);
    }

    /**
     * Paints the rounded border of the component.
     *
     * @param g The Graphics object to draw with.
     */
    @Override
    protected void paintBorder(Graphics g) {
        g.setColor(Color.DARK_GRAY);
        g.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
    }
}
