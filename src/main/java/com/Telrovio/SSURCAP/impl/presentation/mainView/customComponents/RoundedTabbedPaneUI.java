package com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/*
 * Tabbed pane look with a white tab whose top corners are rounded, and no content border.
 */
public class RoundedTabbedPaneUI extends BasicTabbedPaneUI {

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        int cornerRoundness = 20;
        g.setColor(Color.WHITE);
        // Drawn taller than the tab, so only the top corners are rounded.
        g.fillRoundRect(x, y, w, h + cornerRoundness, cornerRoundness, cornerRoundness);
    }

    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
    }

    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
    }

    @Override
    protected void paintFocusIndicator(Graphics g, int tabPlacement, java.awt.Rectangle[] rects, int tabIndex,
                                       java.awt.Rectangle iconRect, java.awt.Rectangle textRect, boolean isSelected) {
    }
}
