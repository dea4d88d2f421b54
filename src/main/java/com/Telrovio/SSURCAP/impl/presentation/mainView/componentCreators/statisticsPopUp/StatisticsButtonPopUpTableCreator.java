/*
 * Builds the statistics table for the pop-up from a control unit's sensors and keeps it current.
 * createTablePanel fills a fixed six-row table, one row per sensor slot, and places it above a
 * reset button inside a wrapper panel. The reset button and updatePanel both end in
 * updateStatisticsPopUp. That method finds the wrapper through the parent of the last built table
 * panel, clears it, builds the table again and puts the new panel in. createTablePanel must
 * therefore run, and its result must be kept in a container, before any update.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.statisticsPopUp;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundedSwitchDeviceButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class StatisticsButtonPopUpTableCreator {

    /**
     * Read on every build and by the reset button, and replaced by updatePanel; when null, every
     * table cell stays null and the six rows render empty.
     */
    private ControlUnitDTO currentControlUnit;
    /**
     * Always refers to the most recently built inner panel; updateStatisticsPopUp reaches the
     * on-screen wrapper through its parent.
     */
    private JPanel statisticsPanel;
    private final Double scaleFactor;

    public StatisticsButtonPopUpTableCreator(ControlUnitDTO currentControlUnit, Double scaleFactor) {
        this.currentControlUnit = currentControlUnit;
        this.scaleFactor = scaleFactor;
    }

    /**
     * Creates the statistical table with error counters and a reset button in the South region
     */
    public JPanel createTablePanel() {

        // Reassigned on every build; updateStatisticsPopUp works on this field's container, so the
        // table must have been built once before any update.
        statisticsPanel = new JPanel(new BorderLayout());

        String[] columnNames = {"", "DF#1", "DF#2", "DF#3", "DF#4", "Alarm counts"};
        // Six rows are fixed regardless of how many sensors exist; cells not filled below stay
        // null.
        Object[][] data = new Object[6][6];

        if (currentControlUnit != null) {

            // Reads indexes 0 to 5 of getSensors(), so that array must hold at least six entries;
            // a null entry is treated as an unconnected slot.
            for (int i = 0; i < 6; i++) {
                SensorDTO sensor = currentControlUnit.getSensors()[i];
                if (sensor != null) {
                    data[i][0] = "Sensor#" + (i + 1);
                    data[i][1] = sensor.getErrorCounterField1();
                    data[i][2] = sensor.getErrorCounterField2();
                    data[i][3] = sensor.getErrorCounterField3();
                    data[i][4] = sensor.getErrorCounterField4();
                    // The DF columns show the per-field counters, while the last column adds up
                    // the four total counters.
                    data[i][5] = sensor.getTotalErrorCounterField1()
                            + sensor.getTotalErrorCounterField2()
                            + sensor.getTotalErrorCounterField3()
                            + sensor.getTotalErrorCounterField4();
                } else {
                    // Only the first cell of an unconnected row carries this text, which the cell
                    // renderer greys out; the other cells get empty strings rather than staying
                    // null.
                    data[i][0] = "Not connected";
                    for (int j = 1; j < 6; j++) {
                        data[i][j] = "";
                    }
                }
            }
        }

        JTable table = new JTable(data, columnNames);
        // A table built from arrays reports Object as every column's class, so a null editor for
        // Object makes no cell editable.
        table.setDefaultEditor(Object.class, null);
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(false);
        // Every pixel size is the base value times scaleFactor, truncated by the int cast; for
        // example, with 1.5 the row height is 60 and the header is 52 (52.5 truncated).
        table.setIntercellSpacing(new Dimension(0, (int) (5 * scaleFactor)));
        table.setFocusable(false);
        table.getTableHeader().setPreferredSize(new Dimension(0, (int) (35 * scaleFactor)));
        table.setRowHeight((int) (40 * scaleFactor));
        table.getTableHeader().setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (11 * scaleFactor)));
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.WHITE);
        table.setGridColor(Color.LIGHT_GRAY);
        table.setBorder(new EmptyBorder(0, 0, 0, 0));
        table.setSize(new Dimension((int) (10 * scaleFactor), (int) (10 * scaleFactor)));
        table.setDragEnabled(false);
        table.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (13 * scaleFactor)));
        table.setRowSelectionAllowed(false);
        table.setColumnSelectionAllowed(false);

        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // One renderer instance paints every cell, so the foreground is set in both
                // branches; otherwise the grey of one cell would carry over to the cells painted
                // after it.
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                setHorizontalAlignment(SwingConstants.CENTER);

                if ("Not connected".equals(value)) {
                    setForeground(Color.LIGHT_GRAY);
                } else {
                    setForeground(Color.BLACK);
                }

                return this;
            }
        };
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
        }

        DefaultTableCellRenderer headerRenderer = new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                setForeground(new Color(51, 153, 255));
                setHorizontalAlignment(SwingConstants.CENTER);
                return this;
            }
        };
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
        }

        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.getViewport().setBackground(Color.WHITE);
        statisticsPanel.add(scrollPane, BorderLayout.CENTER);

        RoundedSwitchDeviceButton resetButton = createResetButton();
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(resetButton);
        buttonPanel.setOpaque(true);
        buttonPanel.setBackground(Color.WHITE);

        statisticsPanel.add(buttonPanel, BorderLayout.SOUTH);
        statisticsPanel.setPreferredSize(new Dimension((int) (800 * scaleFactor), (int) (330 * scaleFactor)));

        // This wrapper becomes the parent that updateStatisticsPopUp later empties and refills.
        JPanel containerPanel = new JPanel(new BorderLayout());
        containerPanel.add(statisticsPanel);
        containerPanel.setBackground(Color.WHITE);

        return containerPanel;
    }

    /**
    * Creates reset button and assigns action to reset the error counters on click
    */
    private RoundedSwitchDeviceButton createResetButton() {
        RoundedSwitchDeviceButton resetButton = new RoundedSwitchDeviceButton("Reset statistics");

        // Each rebuild creates a new button with its own listener, so listeners do not pile up
        // across refreshes.
        resetButton.addActionListener(e -> {
            if (currentControlUnit != null) {
                for (SensorDTO sensor : currentControlUnit.getSensors()) {
                    if (sensor != null) {
                        sensor.resetErrorCounters();
                    }
                }
                // Rebuilding reads the counters again, so the table shows the values left after
                // the reset.
                updateStatisticsPopUp();
            }
        });

        return resetButton;
    }

    /**
    * Sets the new control unit and rebuilds the statistical table
    */
    public void updatePanel(ControlUnitDTO newControlUnit) {
        // A null unit is accepted and gives a table of empty rows.
        this.currentControlUnit = newControlUnit;
        updateStatisticsPopUp();
    }

    /**
    * Used for updating the table panel.
    */
    private void updateStatisticsPopUp() {
        // A newly built table panel takes the place of the shown one in its container.
        JPanel shownContainer = (JPanel) statisticsPanel.getParent();
        // The cast parent is null unless a previously built table panel was added to a container,
        // which createTablePanel does itself.
        shownContainer.removeAll();
        // This call also wraps the new panel in a fresh container; adding the panel to
        // shownContainer next moves it out of that fresh one, which is then unused.
        createTablePanel();
        shownContainer.add(statisticsPanel);
        // revalidate lays out the replaced child again, and repaint clears what the removed table
        // had drawn.
        shownContainer.revalidate();
        shownContainer.repaint();
    }
}
