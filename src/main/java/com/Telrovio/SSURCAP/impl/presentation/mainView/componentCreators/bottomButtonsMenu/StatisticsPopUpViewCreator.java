/*
 * Builds a Swing panel showing details of one control unit on the right and a sensor table for six
 * sensor slots on the left. The constructor takes the control unit's text details as arguments but
 * reads the sensor data itself from MainApplicationViewController.getCurrentControlUnit().
 * createEastPanel stacks labelled lines with separators inside an EastPanel, which paints a
 * vertical grey bar down its left edge. createWestPanel turns the sensors into a 3 by 7 table and
 * wraps it in a scroll pane under a title. All sizes are scaled by the controller's scale factor,
 * read once when the class loads.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.bottomButtonsMenu;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

public class StatisticsPopUpViewCreator extends JPanel {
    /**
     * Read once during class initialisation, so every size constant below is fixed for the
     * process; for example, at 1.5 the title font is (int) 52.5 = 52.
     */
    private static final float scaleFactor = (float) MainApplicationViewController.getScaleFactor();
    private static final String FONT_NAME = "IBMPlexSans-Regular";
    private static final int TITLE_FONT_SIZE = (int) (35 * scaleFactor);
    private static final int LABEL_FONT_SIZE = (int) (15 * scaleFactor);
    private static final Color TITLE_COLOR = new Color(51, 153, 255);
    /**
     * Shown when the matching constructor argument is null; a non-null value is cut instead (see
     * createEastPanel).
     */
    private static final String DEFAULT_FW_VERSION = "1.0";
    private static final String DEFAULT_ETHERNET_VERSION = "1.32.1";
    private static final int EAST_PANEL_WIDTH = (int) (380 * scaleFactor);
    private static final int EAST_PANEL_HEIGHT = (int) (330 * scaleFactor);
    // Additional Constants
    private static final int TITLE_TOP_PADDING = (int) (35 * scaleFactor);
    private static final int TITLE_LEFT_PADDING = (int) (5 * scaleFactor);
    private static final int TITLE_BOTTOM_PADDING = (int) (30 * scaleFactor);
    private static final int WEST_PANEL_WIDTH = (int) (580 * scaleFactor);
    private static final int WEST_PANEL_HEIGHT = (int) (330 * scaleFactor);
    private static final int TABLE_HEADER_FONT_SIZE = (int) (12.5 * scaleFactor);
    private static final int TABLE_FONT_SIZE = (int) (12.5 * scaleFactor);
    private static final int TABLE_ROW_SPACING = (int) (5 * scaleFactor);
    private static final int TABLE_HEADER_HEIGHT = (int) (35 * scaleFactor);
    private static final int TABLE_ROW_HEIGHT = (int) (40 * scaleFactor);



    /**
     * The east panel shows only the passed strings, while the west panel takes its sensors from
     * the controller's current control unit. The two may describe different units if they are out
     * of step.
     */
    public StatisticsPopUpViewCreator(String ipAddress, String controlUnitCID, String controlUnitModel, String modbusVersion, String hardwareVersion, String fwVersion, String ethernetVersion) {
        ControlUnitDTO currentControlUnit = MainApplicationViewController.getCurrentControlUnit();
        setLayout(new BorderLayout());

        JPanel eastPanel = createEastPanel(ipAddress, controlUnitCID, controlUnitModel, modbusVersion, hardwareVersion, fwVersion, ethernetVersion);
        JPanel westPanel = createWestPanel(currentControlUnit);

        JPanel mainPanel = new JPanel(new BorderLayout());
        // Only EAST and WEST are filled, so any extra width goes to the empty CENTER region
        // between the two panels.
        mainPanel.add(eastPanel, BorderLayout.EAST);
        mainPanel.add(westPanel, BorderLayout.WEST);
        mainPanel.setOpaque(true);
        mainPanel.setBackground(Color.WHITE);
        add(mainPanel, BorderLayout.CENTER);
    }


    private JPanel createEastPanel(String ipAddress, String controlUnitCID, String controlUnitModel, String modbusVersion, String hardwareVersion, String fwVersion, String ethernetVersion) {
        // EastPanel, not a plain JPanel, so the grey divider bar is painted at its left edge.
        JPanel eastPanel = new EastPanel();
        eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.Y_AXIS));

        JLabel title = new JLabel("Control unit");
        // Unscaled 20-pixel top gap, unlike the scaled sizes elsewhere.
        title.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));
        title.setFont(new Font(FONT_NAME, Font.BOLD, TITLE_FONT_SIZE));
        title.setForeground(TITLE_COLOR);
        eastPanel.add(title);

        eastPanel.setOpaque(true);
        eastPanel.setBackground(Color.WHITE);

        // Only the IP line is plain and has no extra top border; every other line is bold with a
        // 10-pixel top border.
        addLabelAndSeparator(eastPanel, "IP address: " + ipAddress, Font.PLAIN, true, 0);
        addLabelAndSeparator(eastPanel, "Control unit CID/NID: " + controlUnitCID, Font.BOLD, true, 10);
        addLabelAndSeparator(eastPanel, "Control unit model: " + controlUnitModel, Font.BOLD, true, 10);
        addLabelAndSeparator(eastPanel, "Modbus version: " + modbusVersion, Font.BOLD, true, 10);
        addLabelAndSeparator(eastPanel, "Hardware version: " + hardwareVersion, Font.BOLD, true, 10);

        // A non-null version is shown from index 9 onward, so it must be at least nine characters
        // long or substring throws; null falls back to DEFAULT_FW_VERSION.
        fwVersion = (fwVersion == null) ? DEFAULT_FW_VERSION : fwVersion.substring(9);
        addLabelAndSeparator(eastPanel, "FW version: " + fwVersion, Font.BOLD, true, 10);

        ethernetVersion = (ethernetVersion == null) ? DEFAULT_ETHERNET_VERSION : ethernetVersion.substring(9);
        // Last line, so it passes false and gets no separator under it.
        addLabelAndSeparator(eastPanel, "Ethernet version: " + ethernetVersion, Font.BOLD, false, 10);

        // Fixed preferred size, so the BorderLayout EAST slot gets this width regardless of the
        // label lengths.
        eastPanel.setPreferredSize(new Dimension(EAST_PANEL_WIDTH, EAST_PANEL_HEIGHT));
        return eastPanel;
    }




    /**
     * The returned container holds westPanel; the title sits NORTH and the scrolling table CENTER.
     */
    public JPanel createWestPanel(ControlUnitDTO currentControlUnit) {
        JPanel westPanel = new JPanel(new BorderLayout());
        JLabel title = createTitleLabel(new EmptyBorder(TITLE_TOP_PADDING, TITLE_LEFT_PADDING, TITLE_BOTTOM_PADDING, 0));
        westPanel.add(title, BorderLayout.NORTH);
        westPanel.setBackground(Color.WHITE);

        // The empty first header sits over the row-name column; #1 to #6 match the six sensor
        // slots filled by populateData.
        String[] columnNames = {"", "#1", "#2", "#3", "#4", "#5", "#6"};
        Object[][] data = populateData(currentControlUnit);
        JTable table = createTable(columnNames, data);
        // Applies again many of the settings from createTable and also installs the centring
        // renderers, so it must run after the table exists.
        customizeTable(table);

        JScrollPane scrollPane = createScrollPane(table);
        westPanel.add(scrollPane, BorderLayout.CENTER);
        westPanel.setPreferredSize(new Dimension(WEST_PANEL_WIDTH, WEST_PANEL_HEIGHT));

        JPanel containerPanel = new JPanel(new BorderLayout());
        containerPanel.add(westPanel);
        containerPanel.setBackground(Color.WHITE);

        return containerPanel;
    }

    private void customizeTable(JTable table) {
        // Basic Table Customization
        table.setDefaultEditor(Object.class, null);
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(false);
        // A zero horizontal gap and a vertical gap of TABLE_ROW_SPACING add space between rows
        // only.
        table.setIntercellSpacing(new Dimension(0, TABLE_ROW_SPACING));
        table.setFocusable(false);
        table.getTableHeader().setPreferredSize(new Dimension(0, TABLE_HEADER_HEIGHT));
        table.setRowHeight(TABLE_ROW_HEIGHT);
        table.getTableHeader().setFont(new Font(FONT_NAME, Font.BOLD, TABLE_HEADER_FONT_SIZE));
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.WHITE);
        table.setGridColor(Color.LIGHT_GRAY);
        table.setBorder(new EmptyBorder(0, 0, 0, 0));
        table.setDragEnabled(false);
        table.setFont(new Font(FONT_NAME, Font.PLAIN, TABLE_FONT_SIZE));
        table.setRowSelectionAllowed(false);
        table.setColumnSelectionAllowed(false);

        // Set Cell Renderer for Center Alignment
        DefaultTableCellRenderer centerRenderer = createCenterRenderer();
        // Set on each column, not as a default renderer, so it applies whatever class each column
        // reports.
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
        }

        // Set Header Renderer for Center Alignment
        DefaultTableCellRenderer headerRenderer = createHeaderRenderer();
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setHeaderRenderer(headerRenderer);
        }
    }

    /**
     * One renderer instance paints every cell, so each call must set the colour again. Without the
     * else branch, a grey cell would leave later cells grey.
     */
    private DefaultTableCellRenderer createCenterRenderer() {
        return new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                setHorizontalAlignment(SwingConstants.CENTER);
                // Comparing on the constant string is null-safe, so empty cells simply render
                // black.
                if ("Not connected".equals(value)) {
                    setForeground(Color.LIGHT_GRAY);
                } else {
                    setForeground(Color.BLACK);
                }
                return this;
            }
        };
    }

    /**
     * Header cells get the same blue as the titles and are centred over their columns.
     */
    private DefaultTableCellRenderer createHeaderRenderer() {
        return new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                setForeground(TITLE_COLOR);
                setHorizontalAlignment(SwingConstants.CENTER);
                return this;
            }
        };
    }


    /**
     * Row i is one field (SID, FW version, HW identifier) and column j is sensor slot j, so cell
     * [1][3] holds the FW version of the sensor at index 2.
     */
    private Object[][] populateData(ControlUnitDTO currentControlUnit) {
        String[] rowNames = {"Sensor SID", "FW Version", "HW Identifier"};
        Object[][] data = new Object[3][7];
        for (int i = 0; i < 3; i++) {
            data[i][0] = rowNames[i];
            for (int j = 1; j <= 6; j++) {
                // Needs getSensors() to have at least six entries; a null control unit or a null
                // slot leaves the whole column as dots.
                SensorDTO sensor = (currentControlUnit != null) ? currentControlUnit.getSensors()[j - 1] : null;
                // Placeholder kept when the sensor or the selected field is null, so no cell is
                // ever null.
                String sensorData = ".....";
                if (sensor != null) {
                    switch (i) {
                        case 0:
                            sensorData = sensor.getSensorSID() != null ? sensor.getSensorSID() : sensorData;
                            break;
                        case 1:
                            sensorData = sensor.getfWVersion() != null ? sensor.getfWVersion() : sensorData;
                            break;
                        case 2:
                            sensorData = sensor.gethWIdentifier() != null ? sensor.gethWIdentifier() : sensorData;
                            break;
                    }
                }
                data[i][j] = sensorData;
            }
        }
        return data;
    }



    /**
     * Removing the border and whitening the viewport keeps the area below the last row from
     * showing the default look.
     */
    private JScrollPane createScrollPane(JTable table) {
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.getViewport().setBackground(Color.WHITE);
        return scrollPane;
    }



    private JTable createTable(String[] columnNames, Object[][] data) {
        JTable table = new JTable(data, columnNames);
        // With no default editor for Object, the table finds no editor for its cells, so none can
        // be edited.
        table.setDefaultEditor(Object.class, null);
        table.setShowHorizontalLines(true);
        table.setShowVerticalLines(false);
        table.setIntercellSpacing(new Dimension(0, TABLE_ROW_SPACING));
        table.setFocusable(false);
        table.getTableHeader().setPreferredSize(new Dimension(0, TABLE_HEADER_HEIGHT));
        table.setRowHeight(TABLE_ROW_HEIGHT);
        table.getTableHeader().setFont(new Font(FONT_NAME, Font.BOLD, TABLE_HEADER_FONT_SIZE));
        table.getTableHeader().setOpaque(false);
        table.getTableHeader().setBackground(Color.WHITE);
        table.setGridColor(Color.LIGHT_GRAY);
        table.setBorder(new EmptyBorder(0, 0, 0, 0));
        // The table is inside a JScrollPane, whose layout sizes it afterwards, so this size is
        // only its starting value.
        table.setSize(new Dimension((int) (15 * scaleFactor), (int) (15 * scaleFactor)));
        table.setDragEnabled(false);
        table.setFont(new Font(FONT_NAME, Font.PLAIN, TABLE_FONT_SIZE));
        table.setRowSelectionAllowed(false);
        table.setColumnSelectionAllowed(false);
        table.setCellSelectionEnabled(false);
        return table;
    }


    /**
     * Opaque with a white background so the title area matches the panel rather than the
     * look-and-feel default.
     */
    private JLabel createTitleLabel(EmptyBorder border) {
        JLabel title = new JLabel("Smart Sensors");
        title.setFont(new Font(FONT_NAME, Font.BOLD, TITLE_FONT_SIZE));
        title.setBorder(border);
        title.setOpaque(true);
        title.setForeground(TITLE_COLOR);
        title.setBackground(Color.WHITE);
        return title;
    }


    /**
     * Adds to a BoxLayout Y_AXIS panel in order: an unscaled 5-pixel strut, the label, then the
     * separator row if one is asked for. topBorder is applied unscaled while the bottom and right
     * padding are scaled.
     */
    private void addLabelAndSeparator(JPanel panel, String labelText, int fontStyle, boolean addSeparator, int topBorder) {
        JLabel label = new JLabel(labelText);
        label.setFont(new Font(FONT_NAME, fontStyle, LABEL_FONT_SIZE));
        label.setBorder(BorderFactory.createEmptyBorder(topBorder, 0, (int) (13 * scaleFactor), (int) (22 * scaleFactor)));
        panel.add(Box.createRigidArea(new Dimension(0, 5)));
        panel.add(label);

        if (addSeparator) {
            // GridBag with fill HORIZONTAL and weightx 1.0 stretches the separator across the
            // row's width minus the 40-pixel insets on each side.
            JPanel separatorWrapper = new JPanel(new GridBagLayout());
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;

            JSeparator separator = new JSeparator();
            // Alpha 128 gives a half-transparent grey; the separator and its wrapper are
            // non-opaque so the white panel shows through.
            separator.setForeground(new Color(128, 128, 128, 128));
            separator.setOpaque(false);
            int leftInset = 40;
            separatorWrapper.setBorder(BorderFactory.createEmptyBorder(0, leftInset, 0, leftInset));

            separatorWrapper.add(separator, gbc);
            separatorWrapper.setOpaque(false);
            panel.add(separatorWrapper);
        }
    }



    /**
     * Public and static, so it needs no outer instance; it only adds the painted divider to a
     * normal JPanel.
     */
    public static class EastPanel extends JPanel {
        private static final int LINE_THICKNESS = 2;
        private static final Color LINE_COLOR = Color.LIGHT_GRAY;

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            g.setColor(LINE_COLOR);
            // With a height of 330 the offset is 33 and the length is 264, so the 2-pixel bar runs
            // from y 33 to y 297 at x 0.
            int offset = (int) (getHeight() * 0.1);  // 10% offset from top
            int length = getHeight() - 2 * offset;  // Length is 80% of panel height
            // Drawn after super.paintComponent, so the bar sits over the white background that
            // super fills.
            g.fillRect(0, offset, LINE_THICKNESS, length);
        }
    }
}
