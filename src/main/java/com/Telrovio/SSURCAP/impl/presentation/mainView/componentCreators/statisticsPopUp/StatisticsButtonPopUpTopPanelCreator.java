/*
 * Builds the pop-up's header: a white panel whose north region holds a left-aligned, blue, bold
 * "Statistics" title. Every size, inset and font size is a base value multiplied by the scale
 * factor given to the constructor.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.statisticsPopUp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class StatisticsButtonPopUpTopPanelCreator {
    private Double scaleFactor;

    public StatisticsButtonPopUpTopPanelCreator(Double scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
    * Creates the statistics panel on top of the pop-up
    */
    public JPanel createTopPanel() {
        JPanel titlePanel = createTitlePanel();
        JPanel topPanel = createPanel(new BorderLayout(), Color.WHITE);
        // The panel is 45 scaled units tall, while the title panel inside it asks for 50.
        topPanel.setPreferredSize(new Dimension((int) (380 * scaleFactor), (int) (45 * scaleFactor)));
        topPanel.add(titlePanel, BorderLayout.NORTH);
        return topPanel;
    }

    /**
    * Creates the title panel for the statistics pop-up
    */
    private JPanel createTitlePanel() {
        JPanel titlePanel = createPanel(new FlowLayout(FlowLayout.LEFT), Color.WHITE);
        titlePanel.setPreferredSize(new Dimension((int) (300 * scaleFactor), (int) (50 * scaleFactor)));

        JLabel statisticsTitleLabel = new JLabel("Statistics");
        statisticsTitleLabel.setForeground(new Color(51, 153, 255));
        statisticsTitleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (30 * scaleFactor)));
        statisticsTitleLabel.setBorder(new EmptyBorder((int) (5 * scaleFactor), (int) (20 * scaleFactor), 0, 0));
        // FlowLayout ignores the WEST constraint, so the label's position comes from the
        // left-aligned flow.
        titlePanel.add(statisticsTitleLabel, BorderLayout.WEST);

        return titlePanel;
    }

    /**
    * Defines a generic JPanel
    */
    private JPanel createPanel(LayoutManager layoutManager, Color backgroundColor) {
        // Opacity must be set for the background colour to be painted.
        JPanel panel = new JPanel(layoutManager);
        panel.setOpaque(true);
        panel.setBackground(backgroundColor);
        return panel;
    }
}
