package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorEnums;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplay;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator.Status;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;

/**
 * The {@code SensorTableCreator} class is responsible for creating and managing
 * the sensor configuration table
 * and its associated elements like radar, within the sensor configuration panel.
 * It uses the {@code TableCreator} class to build the table and updates the
 * radar to indicate the status of each detection field.
 */
public class SensorTableCreator {
    private final SensorDTO[] sensors = new SensorDTO[6];
    private JTable table;
    private final TableCreator tableCreator = new TableCreator();
    private final Map<Integer, Object[][]> dataCache = new HashMap<>();
    private final Map<Integer, Status[]> radarStatusesCache = new HashMap<>();
    private final Map<Integer, String> radarModelCache = new HashMap<>();

    /**
     * Returns the table created by this creator.
     *
     * @return JTable The created table.
     */
    public JTable getTable() {
        return table;
    }

    /**
     * Constructs a new SensorTableCreator instance and creates the initial table.
     */
    public SensorTableCreator() {
        // The table is built at construction from application-wide state, so getTable never needs
        // a separate init call.
        createSensorTable();
    }

    /**
     * Creates the initial sensor table based on the current connected control unit
     * and the current sensor index.
     */
    private void createSensorTable() {
        // Scale, control unit and sensor index are read from static state, not passed in.
        double scaleFactor = MainApplicationViewController.getScaleFactor();
        ControlUnitDTO currentConnectedCU = MainApplicationViewController.getCurrentControlUnit();
        int sensorIndex = SensorConfigurationLeftPanelCreator.getCurrentSensorIndex();

        // With no control unit, or no sensor in the selected slot, the table shows the "Not
        // connected" default rows and the radar gets four muted fields.
        if (currentConnectedCU == null || currentConnectedCU.getSensors()[sensorIndex - 1] == null) {
            table = tableCreator.createTable(null, sensorIndex, scaleFactor);
            Status[] defaultStatuses = {Status.MUTE, Status.MUTE, Status.MUTE, Status.MUTE};
            RadarDisplay.createRadar(defaultStatuses, "Default model");
        } else {
            updateTable(currentConnectedCU, sensorIndex, scaleFactor);
        }
    }

    /**
     * Updates the sensor table with the provided control unit and sensor index.
     *
     * @param currentConnectedCU The current connected control unit.
     * @param sensorIndex        The index of the sensor.
     * @param scaleFactor        The scale factor for fonts and sizes.
     */
    public void updateTable(ControlUnitDTO currentConnectedCU, int sensorIndex, double scaleFactor) {
        // Retrieve the current sensor
        SensorDTO currentSensor = currentConnectedCU != null ? currentConnectedCU.getSensors()[sensorIndex - 1] : null;
        // sensorIndex is 1-based, so 1 maps to getSensors()[0]. A null control unit or null sensor
        // leaves the table, radar and caches as they were.
        if (currentSensor == null) {
            return;
        }

        // Create and set up the table
        Object[][] data = createData(currentSensor);
        // A new JTable is made on every call. Callers must fetch it again with getTable and put it
        // into their view.
        table = tableCreator.createTable(data, sensorIndex, scaleFactor);

        // Create and update radar
        Status[] radarStatuses = createRadarStatuses(currentSensor);
        String radarModel = currentSensor.getSensorModel();
        RadarDisplay.updateRadar(radarStatuses, radarModel);
        // Cached per sensor index. A later update for the same index overwrites the entry.
        radarStatusesCache.put(sensorIndex, radarStatuses);
        radarModelCache.put(sensorIndex, radarModel);

    }

    /**
     * Creates data for the table based on the specified sensor.
     *
     * @param sensor The sensor for which data needs to be created.
     * @return A 2D array containing data for the table.
     */
    private Object[][] createData(SensorDTO sensor) {
        // One row per detection field: label, distance, angle text and working mode.
        Object[][] data = new Object[4][];
        for (int j = 0; j < 4; j++) {
            double targetDistance = 0;
            double angle = 0;
            SensorEnums workingMode = SensorEnums.NOT_USED;
            boolean isDetectionFieldUsage = isDetectionFieldUsage(sensor, j + 1);

            // A muted sensor or an unused field shows distance 0 and angle 0. The mode is MUTED
            // only when the field is in use, otherwise NOT_USED.
            if (sensor.getMutingStatus() == SensorEnums.MUTED || !isDetectionFieldUsage) {
                if (isDetectionFieldUsage) {
                    workingMode = SensorEnums.MUTED;
                }
                targetDistance = 0;
                angle = 0;
            } else {
                switch (j) {
                    case 0:
                        targetDistance = sensor.getDetectionField1Distance();
                        angle = sensor.getDetectionField1Angle();
                        workingMode = getWorkingMode(sensor, j + 1);
                        break;
                    case 1:
                        targetDistance = sensor.getDetectionField2Distance();
                        angle = sensor.getDetectionField2Angle();
                        workingMode = getWorkingMode(sensor, j + 1);
                        break;
                    case 2:
                        targetDistance = sensor.getDetectionField3Distance();
                        angle = sensor.getDetectionField3Angle();
                        workingMode = getWorkingMode(sensor, j + 1);
                        break;
                    case 3:
                        targetDistance = sensor.getDetectionField4Distance();
                        angle = sensor.getDetectionField4Angle();
                        workingMode = getWorkingMode(sensor, j + 1);
                        break;
                }
            }
            // Only positive angles are shifted by -90. For example, 120 shows as "30.0°", 90 as
            // "0.0°" and 45 as "-45.0°". Zero and negative values pass through unchanged.
            if (angle > 0) {
                angle -= 90;
            }
            // Distance stays a Double. The angle becomes text because the double is joined with
            // the degree sign.
            data[j] = new Object[]{"Detection field " + (j + 1), targetDistance, angle + "°", workingMode};
        }
        return data;
    }

    /**
     * Creates statuses for the radar based on the specified sensor.
     *
     * @param sensor The sensor for which statuses need to be created.
     * @return An array of statuses for the radar.
     */
    private Status[] createRadarStatuses(SensorDTO sensor) {
        // Priority per field: not in use gives NOT_USED; muted and in use gives MUTE; detecting
        // gives NC; otherwise OK. A null sensor gives NOT_USED for all four fields.
        Status[] radarStatuses = new Status[4];
        for (int row = 0; row < 4; row++) {
            if (sensor == null) {
                radarStatuses[row] = Status.NOT_USED;
            }
            else {
                boolean isDetectionOfField = getDetectionStatusField(sensor, row + 1);
                boolean isFieldMuted = (sensor.getMutingStatus() == SensorEnums.MUTED);
                boolean isDetectionFieldUsage = isDetectionFieldUsage(sensor, row + 1);
                if (!isFieldMuted && !isDetectionOfField && isDetectionFieldUsage) {
                    radarStatuses[row] = Status.OK;
                } else if (!isFieldMuted && isDetectionOfField && isDetectionFieldUsage) {
                    radarStatuses[row] = Status.NC;
                } else if (isFieldMuted && isDetectionFieldUsage) {
                    radarStatuses[row] = Status.MUTE;
                } else {
                    radarStatuses[row] = Status.NOT_USED;
                }
            }
        }
        return radarStatuses;
    }



    /**
     * Retrieves the working mode for a specific detection field.
     *
     * @param sensor     The sensor object.
     * @param fieldIndex The index of the detection field.
     * @return The working mode for the specified detection field.
     */
    static SensorEnums getWorkingMode(SensorDTO sensor, int fieldIndex) {
        // fieldIndex is 1 to 4. Any other value throws IllegalArgumentException.
        switch (fieldIndex) {
            case 1:
                return sensor.getWorkingModeField1();
            case 2:
                return sensor.getWorkingModeField2();
            case 3:
                return sensor.getWorkingModeField3();
            case 4:
                return sensor.getWorkingModeField4();
            default:
                throw new IllegalArgumentException("Invalid field index: " + fieldIndex);
        }
    }

    /**
     * Retrieves the detection status for a specific detection field.
     *
     * @param sensor     The sensor object.
     * @param fieldIndex The index of the detection field.
     * @return True if the detection field is occupied, otherwise false.
     */
    public static boolean getDetectionStatusField(SensorDTO sensor, int fieldIndex) {
        switch (fieldIndex) {
            case 1:
                return sensor.getDetectionStatusField1();
            case 2:
                return sensor.getDetectionStatusField2();
            case 3:
                return sensor.getDetectionStatusField3();
            case 4:
                return sensor.getDetectionStatusField4();
            default:
                throw new IllegalArgumentException("Invalid field index: " + fieldIndex);
        }
    }

    /**
     * Checks if a detection field is configured for use.
     *
     * @param sensor     The sensor object.
     * @param fieldIndex The index of the detection field.
     * @return True if the detection field is configured for use, otherwise false.
     */
    public static boolean isDetectionFieldUsage(SensorDTO sensor, int fieldIndex) {
        // Same 1-to-4 range as getWorkingMode. Out-of-range indexes throw.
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
