package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators;

import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The {@code TableCreator} class is responsible for creating and customizing tables
 * used for displaying sensor configuration data.
 */
public class TableCreator {
    /**
     * Static and reassigned on every createTable call, so all instances share the most recent
     * default rows.
     */
    private static Object[][] defaultData = new Object[0][0];

    /**
     * Constructs a new TableCreator instance.
     */
    public TableCreator() {
    }

    /**
     * Creates and customizes a table with the specified data and layout.
     *
     * @param data         The data to be displayed in the table.
     * @param sensorIndex  The index of the sensor for which data is displayed.
     * @param scaleFactor  The scale factor for table properties based on current scaling.
     * @return A JTable instance representing the customized table.
     */
    public JTable createTable(Object[][] data, int sensorIndex, double scaleFactor) {
        String[] columnNames = {"Sensor Field", "Target distance (mm)", "Angle (degree)", "Working mode"};
        String notConnectedText = "Not connected";
        // Four placeholder rows, one per detection field, used when no sensor data is given.
        defaultData = new Object[][]{
                {"Detection field 1", "0", "0°", notConnectedText},
                {"Detection field 2", "0", "0°", notConnectedText},
                {"Detection field 3", "0", "0°", notConnectedText},
                {"Detection field 4", "0", "0°", notConnectedText},
        };
        // Null or empty data falls back to the defaults. The renderer receives this same array, so
        // its row labels match the table.
        if (data == null || data.length == 0) {
            data = defaultData;
        }

        JTable table = new JTable(data, columnNames);
        table.setDefaultEditor(Object.class, null); // make the cells non-editable

        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(false); // disable vertical lines

        // Scaled spacing. For example, a factor of 1.0 gives a 5 px vertical gap, 40 px rows and a
        // 35 px header.
        table.setIntercellSpacing(new Dimension(0, (int) (5 * scaleFactor)));
        table.setFocusable(false);

        // header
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

        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        // Every column is centred first. Column 0 is then overridden below, so this loop must run
        // before that override.
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
        }

        // Set custom renderer for the first column
        TableColumnModel columnModel = table.getColumnModel();
        TableColumn firstColumn = columnModel.getColumn(0);
        // The renderer gets the control unit from MainApplicationViewController rather than from
        // any parameter here. Each new renderer replaces the unit shared by all renderers.
        firstColumn.setCellRenderer(new StatusCircleAndRadarRenderer(MainApplicationViewController.getCurrentControlUnit(), sensorIndex, data, scaleFactor));

        return table;
    }
}
