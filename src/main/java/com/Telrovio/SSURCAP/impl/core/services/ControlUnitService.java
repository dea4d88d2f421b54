/*
 * Copies decoded Modbus status into a control unit and then into each of its sensors. update first
 * fills every control-unit field by asking RegisterService to decode named register entries from
 * the given ModbusDTO. It then hands each sensor in the unit's array, together with the same
 * ModbusDTO, to SensorService and stores the returned sensors back. Both helper services are
 * fetched once, when the single instance is built, and are shared by every call.
 */
package com.Telrovio.SSURCAP.impl.core.services;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.infrastructure.ControlUnitServiceInterface;
import com.Telrovio.SSURCAP.impl.infrastructure.BitNames;

/**
 * The ControlUnitService class implements the ControlUnitServiceInterface.
 * It provides functionalities to retrieve and update the information from the control unit
 */
public class ControlUnitService implements ControlUnitServiceInterface {

    /**
     * Created during class initialisation, so getInstance returns the same object every time and
     * needs no locking of its own.
     */
    private static ControlUnitService instance = new ControlUnitService();

    private ControlUnitService() {
    }

    public static ControlUnitService getInstance() {
        return instance;
    }

    /**
     * These are looked up once, while the single instance is constructed, and are reused on every
     * update.
     */
    private SensorService sensorService = SensorService.getInstance();
    private RegisterService register = RegisterService.getInstance();

    @Override
    public void update(ControlUnitDTO controlUnit, ModbusDTO modbusDTO) {
        // Control-unit fields are decoded before the sensors, and both steps read the same
        // ModbusDTO.
        updateControlUnit(controlUnit, modbusDTO);
        updateControlUnitSensors(controlUnit, modbusDTO);
    }

    /**
     * Each BitNames constant is picked by its name. If a built name has no matching constant,
     * Enum.valueOf throws IllegalArgumentException. The setters already run stay applied, while
     * the remaining fields and all sensors are left untouched.
     */
    private void updateControlUnit(ControlUnitDTO controlUnit, ModbusDTO modbusDTO) {

        // The prefix is joined to each suffix. For example, CONTROL_UNIT_STATUS plus
        // _DETECTION_FIELD_1 gives the constant CONTROL_UNIT_STATUS_DETECTION_FIELD_1. baseName is
        // reassigned for each group below.
        String baseName = "CONTROL_UNIT_STATUS";
        controlUnit.setDetection_field_1(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_1")));
        controlUnit.setDetection_field_2(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_2")));
        controlUnit.setDetection_field_3(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_3")));
        controlUnit.setDetection_field_4(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_4")));
        controlUnit.setRestart_feedback_signal(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_RESTART_FEEDBACK_SIGNAL")));
        controlUnit.setStop_feedback_signal(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_STOP_FEEDBACK_SIGNAL")));
        controlUnit.setSystem_diagnostic_signal(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_SYSTEM_DIAGNOSTIC_SIGNAL")));
        controlUnit.setConfiguration_feedback(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_CONFIGURATION_FEEDBACK")));
        // This uses a full constant name, not the current prefix.
        controlUnit.setConfiguration_id(register.responseFromCU(modbusDTO, BitNames.valueOf("CONTROL_UNIT_CURRENT_CONFIGURATION_ID")));

        baseName = "STATIC_OBJECT_DETECTION_STATUS";
        controlUnit.setStatic_object_detection_field_1(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_STATIC_OBJECT_DETECTION_FIELD_1")));
        controlUnit.setStatic_object_detection_field_2(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_STATIC_OBJECT_DETECTION_FIELD_2")));
        controlUnit.setStatic_object_detection_field_3(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_STATIC_OBJECT_DETECTION_FIELD_3")));
        controlUnit.setStatic_object_detection_field_4(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_STATIC_OBJECT_DETECTION_FIELD_4")));

        baseName = "RESTART_SIGNAL_FEEDBACK";
        controlUnit.setRestart_feedback_signal_Detection_field_1(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_1")));
        controlUnit.setRestart_feedback_signal_Detection_field_2(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_2")));
        controlUnit.setRestart_feedback_signal_Detection_field_3(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_3")));
        controlUnit.setRestart_feedback_signal_Detection_field_4(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_DETECTION_FIELD_4")));

        baseName = "DIGITAL_INPUTS";
        controlUnit.setInput_1_logical_status(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_INPUT_1_LOGICAL_STATUS")));
        controlUnit.setInput_2_logical_status(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_INPUT_2_LOGICAL_STATUS")));
        controlUnit.setInput_1_diagnostic_error(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_INPUT_1_DIAGNOSTIC_ERROR")));
        controlUnit.setInput_2_diagnostic_error(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_INPUT_2_DIAGNOSTIC_ERROR")));
        // The _INPUT_n_CONFIGURATION constants feed the configuration_feedback setters.
        controlUnit.setInput_1_configuration_feedback(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_INPUT_1_CONFIGURATION")));
        controlUnit.setInput_2_configuration_feedback(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_INPUT_2_CONFIGURATION")));
        // These channel constants are named in full and begin with DIGITAL_INPUT_, not with the
        // DIGITAL_INPUTS prefix.
        controlUnit.setInput_1_channel_1_status(register.responseFromCU(modbusDTO, BitNames.valueOf("DIGITAL_INPUT_1_CHANNEL_1_STATUS")));
        controlUnit.setInput_1_channel_2_status(register.responseFromCU(modbusDTO, BitNames.valueOf("DIGITAL_INPUT_1_CHANNEL_2_STATUS")));
        controlUnit.setInput_2_channel_1_status(register.responseFromCU(modbusDTO, BitNames.valueOf("DIGITAL_INPUT_2_CHANNEL_1_STATUS")));
        controlUnit.setInput_2_channel_2_status(register.responseFromCU(modbusDTO, BitNames.valueOf("DIGITAL_INPUT_2_CHANNEL_2_STATUS")));

        baseName = "DIGITAL_OUTPUTS";
        controlUnit.setOutput_1_status(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_1_STATUS")));
        controlUnit.setOutput_2_status(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_2_STATUS")));
        controlUnit.setOutput_1_diagnostic_error(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_1_DIAGNOSTIC_ERROR")));
        controlUnit.setOutput_2_diagnostic_error(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_2_DIAGNOSTIC_ERROR")));
        controlUnit.setOutput_3_status(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_3_STATUS")));
        controlUnit.setOutput_4_status(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_4_STATUS")));
        controlUnit.setOutput_3_diagnostic_error(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_3_DIAGNOSTIC_ERROR")));
        controlUnit.setOutput_4_diagnostic_error(register.responseFromCU(modbusDTO, BitNames.valueOf(baseName + "_OUTPUT_4_DIAGNOSTIC_ERROR")));


        // Firmware, hardware and Ethernet versions arrive as two-element arrays of consecutive raw
        // registers. Model and Modbus version are single values decoded by responseFromCU.
        controlUnit.setFwVersion(register.responseFromCUForVersioning(modbusDTO, BitNames.valueOf("CONTROL_UNIT_FW_VERSION")));
        controlUnit.setHwVersion(register.responseFromCUForVersioning(modbusDTO, BitNames.valueOf("CONTROL_UNIT_HW_REVISION")));
        controlUnit.setControlUnitModel(register.responseFromCU(modbusDTO, BitNames.valueOf("CONTROL_UNIT_MODEL")));
        controlUnit.setEthernetVersion(register.responseFromCUForVersioning(modbusDTO, BitNames.valueOf("ETH_VERSION")));
        controlUnit.setModbusVersion(register.responseFromCU(modbusDTO, BitNames.valueOf("MODBUS_VERSION")));
        // The identifier is built from two consecutive registers and turned into a string by
        // getSIDorNID.
        controlUnit.setControlUnitCID(register.getSIDorNID(modbusDTO, BitNames.valueOf("CONTROL_UNIT_NID")));
        controlUnit.setErrorType(register.responseFromCU(modbusDTO, BitNames.valueOf("CONTROL_UNIT_ERROR_STATUS")));
        controlUnit.setErrorDesc(register.responseFromCU(modbusDTO, BitNames.valueOf("CONTROL_UNIT_DETAILS_ERROR_STATUS")));
    }


    /**
     * The array element at position i is sent as sensor number i + 1, so indices start at 1. Each
     * slot is replaced by the returned sensor, and the same array is stored back. An empty array
     * changes nothing.
     */
    private void updateControlUnitSensors(ControlUnitDTO controlUnit, ModbusDTO modbusDTO) {
        SensorDTO[] sensors = controlUnit.getSensors();

        for (int i = 0; i < sensors.length; i++) {
            sensors[i] = sensorService.update(sensors[i], i + 1, modbusDTO);
        }
        controlUnit.setSensors(sensors);
    }
}
