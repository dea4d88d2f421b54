package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorEnums;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonImageFactory;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator.Status;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The {@code StatusCircleAndRadarRenderer} class is responsible for rendering the status circle
 * and radar for each detection field in the sensor configuration table.
 */
public class StatusCircleAndRadarRenderer extends DefaultTableCellRenderer {
    private final JPanel greenCircleContainer;
    private final JPanel redCircleContainer;
    private final JPanel greyCircleContainer;
    private final JPanel whiteCircleContainer;
    /**
     * Static, so every new renderer replaces the control unit used by all instances, including
     * renderers attached to older tables.
     */
    private static ControlUnitDTO currentConnectedCU;
    private final int sensorIndex;
    private final Object[][] data;
    /**
     * Shared by all instances and refilled while cells paint. A row outside 0 to 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final Status[] radarStatuses = new Status[4];
    private Double scaleFactor;


    /**
     * Constructs a new StatusCircleAndRadarRenderer instance with the specified control unit,
     * sensor index, data, and scale factor.
     *
     * @param currentConnectedCU The current connected control unit.
     * @param sensorIndex        The index of the sensor.
     * @param data               The data for the sensor.
     * @param scaleFactor        The scale factor for rendering.
     */
    public StatusCircleAndRadarRenderer(ControlUnitDTO currentConnectedCU, int sensorIndex, Object[][] data, double scaleFactor) {
        StatusCircleAndRadarRenderer.currentConnectedCU = currentConnectedCU;
        this.sensorIndex = sensorIndex;
        this.data = data;
        this.scaleFactor = scaleFactor;
        // Each circle panel is built once per renderer and reused for every row it paints.
        redCircleContainer = createRedCircleContainer(scaleFactor);
        greenCircleContainer = createGreenCircleContainer(scaleFactor);
        greyCircleContainer = createGreyCircleContainer(scaleFactor);
        whiteCircleContainer = createWhiteCircleContainer(scaleFactor);
    }

    /**
     * Overrides the default implementation to return a panel containing the status circle
     * for the given cell.
     *
     * @param table      the JTable that is asking the renderer to draw
     * @param value      the value of the cell to be rendered
     * @param isSelected true if the cell is to be rendered with the selection highlighted
     * @param hasFocus   true if the cell has focus
     * @param row        the row of the cell to render
     * @param column     the column of the cell to render
     *
     * @return the panel with label and status circle, or the plain label for a negative row.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // DefaultTableCellRenderer returns itself, a JLabel, so this cast holds. The same label
        // object is reused for every cell.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // An empty icon clears whatever icon the reused label carried from an earlier cell.
        label.setIcon(new ImageIcon());

        JPanel circleContainer;
        // A negative row gets the plain label with no circle.
        if (row >= 0) {
            // The text comes from the data array given at construction, not from value. That array
            // must have at least row + 1 rows.
            label.setText(data[row][0].toString());
            SensorDTO sensor = null;
            boolean isFieldDetecting = false;
            boolean isFieldMuted = false;
            boolean isDetectionFieldUsage = false;
            if (currentConnectedCU != null) {
                // sensorIndex is 1-based, matching SensorTableCreator.
                sensor = currentConnectedCU.getSensors()[sensorIndex - 1];
                if (sensor != null) {
                    // Uses the SensorDTO's own index-based accessors with field numbers 1 to 4, so
                    // row 0 is field 1.
                    isFieldDetecting = sensor.getDetectionStatusField(row + 1);
                    isFieldMuted = (sensor.getMutingStatus() == SensorEnums.MUTED);
                    isDetectionFieldUsage = sensor.isDetectionFieldUsage(row + 1);
                }
            }

            // Check order matters. No unit, no sensor or an unused field gives white. A detecting,
            // unmuted field gives red, an idle unmuted field green, and the remaining in-use muted
            // case grey. This matches createRadarStatuses.
            if (currentConnectedCU == null || sensor == null || !isDetectionFieldUsage) {
                circleContainer = whiteCircleContainer;
                radarStatuses[row] = Status.NOT_USED;
            } else if (isFieldDetecting && !isFieldMuted && isDetectionFieldUsage) {
                circleContainer = redCircleContainer;
                radarStatuses[row] = Status.NC;
            } else if (!isFieldDetecting && !isFieldMuted && isDetectionFieldUsage) {
                circleContainer = greenCircleContainer;
                radarStatuses[row] = Status.OK;
            } else {
                circleContainer = greyCircleContainer;
                radarStatuses[row] = Status.MUTE;
            }

            // Background is forced to white whatever isSelected says, so this column does not show
            // selection highlighting.
            circleContainer.setBackground(Color.WHITE);
            label.setBackground(Color.WHITE);

            // A new wrapper is made per call, so the label and the shared circle panel are
            // re-parented into it on every render.
            JPanel container = new JPanel(new BorderLayout());
            container.add(label, BorderLayout.WEST);
            container.add(circleContainer, BorderLayout.EAST);
            return container;
        }
        return label;
    }

    /**
     * Creates a container with a circle image for the specified scale factor and image file name.
     *
     * @param scaleFactor       The scale factor for rendering.
     * @param imageFileName     The file name of the image to be used.
     * @return JPanel The container with the circle image.
     */
    private JPanel createCircleContainer(double scaleFactor, String imageFileName) {
        // Base image is 30 x 30, scaled by the factory. For example, a factor of 1.5 gives a 45 x
        // 45 panel with a 2 px bottom border, since 2.25 truncates to 2.
        ImageIcon circleImage = new ButtonImageFactory().createSensorButtonImage(imageFileName, 30, 30, scaleFactor);
        JLabel circleLabel = new JLabel(new ImageIcon(circleImage.getImage()));
        JPanel tabAndCircleContainer = new JPanel(new BorderLayout());
        tabAndCircleContainer.add(circleLabel, BorderLayout.EAST);
        tabAndCircleContainer.setOpaque(true);
        tabAndCircleContainer.setBackground(Color.WHITE);
        tabAndCircleContainer.setPreferredSize(new Dimension((int) (30 * scaleFactor), (int) (30 * scaleFactor)));
        tabAndCircleContainer.setBorder(BorderFactory.createEmptyBorder(0, 0, (int) (1.5 * scaleFactor), 0));
        return tabAndCircleContainer;
    }

    /**
     * Creates a green circle container for the specified scale factor.
     *
     * @param scaleFactor       The scale factor for rendering.
     * @return JPanel The green circle container.
     */
    private JPanel createGreenCircleContainer(double scaleFactor) {
        return createCircleContainer(scaleFactor, "Green-dot.png");
    }

    /**
     * Creates a red circle container for the specified scale factor.
     *
     * @param scaleFactor       The scale factor for rendering.
     * @return JPanel The red circle container.
     */
    private JPanel createRedCircleContainer(double scaleFactor) {
        return createCircleContainer(scaleFactor, "Red-dot.png");
    }

    /**
     * Creates a grey circle container for the specified scale factor.
     *
     * @param scaleFactor       The scale factor for rendering.
     * @return JPanel The grey circle container.
     */
    private JPanel createGreyCircleContainer(double scaleFactor) {
        return createCircleContainer(scaleFactor, "Grey-dot.png");
    }

    /**
     * Creates a white circle container for the specified scale factor.
     *
     * @param scaleFactor       The scale factor for rendering.
     * @return JPanel The white circle container.
     */
    private JPanel createWhiteCircleContainer(double scaleFactor) {
        return createCircleContainer(scaleFactor, "White-dot.png");
    }

    /**
     * Checks if the detection field is in use for the specified sensor.
     *
     * @param sensor     The sensor for which to check the detection field usage.
     * @param fieldIndex The index of the detection field to check.
     * @return boolean True if the detection field is in use, False otherwise.
     *
     * @throws IllegalArgumentException If an invalid field index is provided.
     */
    public static boolean isDetectionFieldUsage(SensorDTO sensor, int fieldIndex) {
        // fieldIndex is 1 to 4. Any other value throws IllegalArgumentException.
        switch (fieldIndex) {
            case 1:
                return sensor.isDetectionField1Usage();
            case 2:
                return sensor.isDetectionField2Usage();
            case 3:
                return sensor.isDetectionField3Usage();
            case 4:
                return sensor.isDetectionField4Usage();
            default:
                throw new IllegalArgumentException("Invalid field index: " + fieldIndex);
        }
    }
}
