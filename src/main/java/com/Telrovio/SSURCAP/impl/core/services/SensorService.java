/*
 * Builds or refreshes the data object for one numbered sensor from control-unit register values
 * carried in a ModbusDTO. One shared instance is created when the class loads and reads every
 * value through the RegisterService singleton. update hands off to updateSensorCommonFields, which
 * first checks the sensor's status register to decide whether to create, drop or fill the object.
 * Each value is then looked up by building a BitNames constant name of the form
 * "SENSOR_<n>_<suffix>".
 */
package com.Telrovio.SSURCAP.impl.core.services;

import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.infrastructure.SensorServiceInterface;
import com.Telrovio.SSURCAP.impl.infrastructure.BitNames;

public class SensorService implements SensorServiceInterface {
    /**
     * Obtained once in the constructor and used for every register read.
     */
    private RegisterService registerService;
    private static final SensorService instance;

    private SensorService() {
        registerService = RegisterService.getInstance();
    }

    static {
        // Runs when the class is initialized, so getInstance returns the same object on every
        // call.
        instance = new SensorService();
    }

    public static SensorService getInstance() {
        return instance;
    }

    @Override
    public SensorDTO update(SensorDTO sensor, int sensorNumber, ModbusDTO modbusDTO) {
        // Callers must keep the returned object, because it may be a newly created object or null
        // rather than the one passed in.
        return updateSensorCommonFields(sensor, sensorNumber, modbusDTO);


    }

    /**
     * Cases: null and connected gives a new, filled object; non-null and disconnected gives null;
     * null and disconnected gives null; non-null and connected fills and returns the same object.
     * The status register may be read twice, once per check.
     */
    private SensorDTO updateSensorCommonFields(SensorDTO sensor, int sensorNumber, ModbusDTO modbusDTO) {
        if (sensor == null && isSensorConnected(sensorNumber, modbusDTO)) {
            sensor = new SensorDTO();
        }
        if (sensor != null && !isSensorConnected(sensorNumber, modbusDTO)) {
            return null;
        }

        if (sensor == null) {
            return sensor;
        }

        // For sensor 2 this is "SENSOR_2_", so the first lookup below asks for
        // "SENSOR_2_STATUS_DETECTION_FIELD_1". Enum valueOf throws IllegalArgumentException if no
        // constant has the built name, so sensorNumber must match the constants BitNames defines.
        String baseName = "SENSOR_" + sensorNumber + "_";
        sensor.setDetectionStatusField1(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_1")));
        sensor.setDetectionStatusField2(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_2")));
        sensor.setDetectionStatusField3(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_3")));
        sensor.setDetectionStatusField4(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_4")));
        sensor.setDiagnosticStatus(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "DIAGNOSTIC_FEEDBACK")));
        sensor.setMutingStatus(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "MUTING_FEEDBACK")));
        sensor.setInstallationStatus(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "INSTALLATION_STATUS")));
        sensor.setPresenceStatusField1(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "PRESENCE_FIELD_1")));
        sensor.setPresenceStatusField2(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "PRESENCE_FIELD_2")));
        sensor.setPresenceStatusField3(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "PRESENCE_FIELD_3")));
        sensor.setPresenceStatusField4(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "PRESENCE_FIELD_4")));
        sensor.setWorkingModeField1(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "WORKING_MODE_FIELD_1")));
        sensor.setWorkingModeField2(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "WORKING_MODE_FIELD_2")));
        sensor.setWorkingModeField3(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "WORKING_MODE_FIELD_3")));
        sensor.setWorkingModeField4(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "WORKING_MODE_FIELD_4")));



        sensor.setSensorModel(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "MODEL")));
        // The hardware identifier and firmware version are read through
        // responseFromCUForVersioning rather than responseFromCU.
        sensor.sethWIdentifier(registerService.responseFromCUForVersioning(modbusDTO,BitNames.valueOf(baseName + "HW_IDENTIFIER")));
        sensor.setfWVersion(registerService.responseFromCUForVersioning(modbusDTO,BitNames.valueOf(baseName + "FW_VERSION")));


        sensor.setDetectionField1Distance(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_1_DISTANCE")));
        sensor.setDetectionField2Distance(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_2_DISTANCE")));
        sensor.setDetectionField3Distance(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_3_DISTANCE")));
        sensor.setDetectionField4Distance(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_4_DISTANCE")));
        sensor.setDetectionField1Angle(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_1_ANGLE")));
        sensor.setDetectionField2Angle(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_2_ANGLE")));
        sensor.setDetectionField3Angle(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_3_ANGLE")));
        sensor.setDetectionField4Angle(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "STATUS_DETECTION_FIELD_4_ANGLE")));



        sensor.setDetectionField1Usage(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "DETECTION_FIELD_1_USAGE")));
        sensor.setDetectionField2Usage(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "DETECTION_FIELD_2_USAGE")));
        sensor.setDetectionField3Usage(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "DETECTION_FIELD_3_USAGE")));
        sensor.setDetectionField4Usage(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "DETECTION_FIELD_4_USAGE")));


        sensor.setErrorType(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "ERROR_STATUS")));
        sensor.setErrorDesc(registerService.responseFromCU(modbusDTO,BitNames.valueOf(baseName + "DETAILS_ERROR_STATUS")));

        // The SID is read through getSIDorNID instead of the plain register read used above.
        sensor.setSensorSID(registerService.getSIDorNID(modbusDTO,BitNames.valueOf(baseName + "SID")));

        // The object has been changed in place, so any other holder of this reference also sees
        // the new values.
        return sensor;
    }

    private boolean isSensorConnected(int sensorNumber, ModbusDTO modbusDTO) {

        // A status of -1 from the control unit means the sensor is absent
        String baseName = "SENSOR_" + sensorNumber + "_STATUS";
        // The name becomes "SENSOR_<n>_STATUS", for example "SENSOR_3_STATUS" for sensor 3.
        int res = registerService.responseFromCU(modbusDTO, BitNames.valueOf(baseName));
        // Only -1 counts as absent; any other value, including 0, counts as connected.
        if (res == -1) {
            return false;
        } else {
            return true;
        }
    }

    private void updateSRE100sensor(SensorDTO sensor, int sensorNumber, ModbusDTO modbusDTO) {
        // The return value is ignored, so only changes made to the passed-in object remain
        // visible.
        updateSensorCommonFields(sensor, sensorNumber, modbusDTO);

    }

    private void updateSRE200sensor(SensorDTO sensor, int sensorNumber, ModbusDTO modbusDTO) {
        // Identical to the method above: it performs the common update and discards its result.
        updateSensorCommonFields(sensor, sensorNumber, modbusDTO);
    }
}
