/*
 * Assembles the statistics pop-up: a title panel from StatisticsButtonPopUpTopPanelCreator in the
 * north region and, in the centre, a bottom panel holding one table from
 * StatisticsButtonPopUpTableCreator. createDefaultPanel creates the table creator and records this
 * object in a static field. updatePanels only forwards a new control unit to that table creator,
 * so it has no effect until createDefaultPanel has run.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.statisticsPopUp;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class StatisticsButtonPopUpViewCreator {
    private Double scaleFactor;
    /**
     * Given only to the table creator built during createDefaultPanel; updatePanels does not
     * change this field.
     */
    private ControlUnitDTO currentControlUnit;
    /**
     * Null until createTablePanel runs inside createDefaultPanel; replaced on each call to
     * createDefaultPanel.
     */
    private StatisticsButtonPopUpTableCreator statisticsTableCreator;
    /**
     * Shared by all instances; holds whichever creator last ran createDefaultPanel, or null before
     * any has.
     */
    private static StatisticsButtonPopUpViewCreator currentInstance;

    public StatisticsButtonPopUpViewCreator(Double scaleFactor, ControlUnitDTO currentControlUnit) {
        this.scaleFactor = scaleFactor;
        this.currentControlUnit = currentControlUnit;
    }

    /**
    * Creates the Statistics pop-up
    */
    public JPanel createDefaultPanel() {
        JPanel defaultPanel = createPanel(new BorderLayout(), Color.WHITE);
        defaultPanel.add(createTopPanel(), BorderLayout.NORTH);
        defaultPanel.add(createBottomPanel(), BorderLayout.CENTER);
        // The instance is recorded only after both child panels are built, so getCurrentInstance
        // never returns a creator whose table creator is still null.
        currentInstance = this;
        return defaultPanel;
    }

    /**
    * Updates statistics table data
    */
    public void updatePanels(ControlUnitDTO newControlUnit) {
        if (statisticsTableCreator != null) {
            // The table creator rebuilds its own table in place, so the panels built here stay in
            // the layout.
            statisticsTableCreator.updatePanel(newControlUnit);
        }
    }

    /**
    * Creates the top panel of the statistics pop-up
    */
    private JPanel createTopPanel() {
        return new StatisticsButtonPopUpTopPanelCreator(scaleFactor).createTopPanel();
    }

    /**
    * Creates the bottom panel of the statistics pop-up
    */
    private JPanel createBottomPanel() {
        JPanel bottomPanel = createPanel(new BorderLayout(), Color.WHITE);
        bottomPanel.setPreferredSize(new Dimension((int) (280 * scaleFactor), (int) (450 * scaleFactor)));
        bottomPanel.add(createDefaultColumnsPanel(), BorderLayout.NORTH);
        return bottomPanel;
    }

    /**
    * Creates the statistic table panel
    */
    private JPanel createDefaultColumnsPanel() {
        // With one row fixed, GridLayout computes the number of columns from the number of
        // children, so the single child added here fills the full width.
        JPanel columnsPanel = new JPanel(new GridLayout(1, 3));
        columnsPanel.setOpaque(false);
        columnsPanel.add(createTablePanel(Color.WHITE));

        // Left inset of 25 scaled units; at scale 2.0 this is 50 pixels.
        columnsPanel.setBorder(new EmptyBorder(0, (int) (25 * scaleFactor), 0, 0));
        return columnsPanel;
    }

    /**
    * Creates the table panel for the statistics pop-up
    */
    private JPanel createTablePanel(Color backgroundColor) {
        JPanel columnPanel = createPanel(new BorderLayout(), backgroundColor);
        columnPanel.add(createTableContainingPanel(backgroundColor), BorderLayout.CENTER);
        return columnPanel;
    }

    /**
    * Creates the panel containing the table for the statistics pop-up
    */
    private JPanel createTableContainingPanel(Color backgroundColor) {
        JPanel tableContainingPanel = new JPanel();
        tableContainingPanel.setLayout(new BoxLayout(tableContainingPanel, BoxLayout.PAGE_AXIS));
        tableContainingPanel.setBackground(backgroundColor);
        // Top and right insets of 10 scaled units surround the table; at scale 1.5 each is 15
        // pixels.
        tableContainingPanel.setBorder(new EmptyBorder((int) (10 * scaleFactor), 0, 0, (int) (10 * scaleFactor)));

        statisticsTableCreator = new StatisticsButtonPopUpTableCreator(currentControlUnit, scaleFactor);
        // The table's wrapper is added as the only child here and stays in place; refreshes
        // replace only the panel inside it.
        tableContainingPanel.add(statisticsTableCreator.createTablePanel());
        return tableContainingPanel;
    }

    /**
    * Creates a JPanel
    */
    private JPanel createPanel(LayoutManager layoutManager, Color backgroundColor) {
        JPanel panel = new JPanel(layoutManager);
        panel.setOpaque(true);
        panel.setBackground(backgroundColor);
        return panel;
    }

    /**
    * @return the current instance of StatisticsButtonPopUpViewCreator
    */
    public static StatisticsButtonPopUpViewCreator getCurrentInstance() {
        // Returns null until some instance has run createDefaultPanel.
        return currentInstance;
    }
}
