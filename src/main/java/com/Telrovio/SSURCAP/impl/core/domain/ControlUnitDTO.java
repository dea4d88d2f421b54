/*
 * Holds one control unit's decoded state, built from raw register integers and turned into display
 * values. Setters take raw ints, mostly single bits, and map them to controlUnitEnums constants,
 * booleans or formatted strings; getters return the stored form. The unit is created from its IP
 * with six empty sensor slots that addSensor fills in order, and getSensorsChecksumArray gathers
 * each present sensor's detection field checksum. The bit setters act only on 0 or 1; any other
 * input leaves the field as it was, and fields never set stay null or false.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

public class ControlUnitDTO {
    /**
     * Given at construction and replaceable through setIp; ModbusDTO.connect reads it to open the
     * Modbus connection.
     */
    private String ip;
    /**
     * Array of six slots created by the constructor; empty slots stay null, and
     * getSensorsChecksumArray skips them.
     */
    private SensorDTO[] sensors;

    //SAFETY OUTPUTS
    private controlUnitEnums output_1_status;
    private controlUnitEnums output_2_status;
    private controlUnitEnums output_3_status;
    private controlUnitEnums output_4_status;
    private controlUnitEnums output_1_diagnostic_error;
    private controlUnitEnums output_2_diagnostic_error;
    private controlUnitEnums output_3_diagnostic_error;
    private controlUnitEnums output_4_diagnostic_error;
    private int sensor_1_detection_field_sum;
    private int sensor_2_detection_field_sum;
    private int sensor_3_detection_field_sum;
    private int sensor_4_detection_field_sum;
    private int sensor_5_detection_field_sum;
    private int sensor_6_detection_field_sum;
    private int configuration_id;

    //SAFETY INPUTS
    private controlUnitEnums input_1_channel_1_status;
    private controlUnitEnums input_1_channel_2_status;
    private controlUnitEnums input_2_channel_1_status;
    private controlUnitEnums input_2_channel_2_status;
    private controlUnitEnums input_1_logical_status;
    private controlUnitEnums input_2_logical_status;
    private controlUnitEnums input_1_diagnostic_error;
    private controlUnitEnums input_2_diagnostic_error;
    private controlUnitEnums input_1_configuration;
    private controlUnitEnums input_2_configuration;

    /**
     * Each feedback signal maps a raw 1 to SYSTEM_IS_RUNNING, while a raw 0 maps to a state that
     * differs per signal.
     */
    private controlUnitEnums restart_feedback_signal;
    private controlUnitEnums stop_feedback_signal;
    private controlUnitEnums system_diagnostic_signal;
    private controlUnitEnums configuration_feedback;

    /**
     * Per detection field restart feedback, using the same mapping as restart_feedback_signal.
     */
    private controlUnitEnums restart_signal_feedback_detection_field_1;
    private controlUnitEnums restart_signal_feedback_detection_field_2;
    private controlUnitEnums restart_signal_feedback_detection_field_3;
    private controlUnitEnums restart_signal_feedback_detection_field_4;


    //DETECTION FIELD 1/2/3/4
    private boolean detection_field_1;
    private boolean detection_field_2;
    private boolean detection_field_3;
    private boolean detection_field_4;

    private boolean static_object_detection_field_1;
    private boolean static_object_detection_field_2;
    private boolean static_object_detection_field_3;
    private boolean static_object_detection_field_4;

    //INFO
    private String controlUnitCID;
    private String controlUnitModel;
    private int modbusVersion;
    private String fwVersion;
    private String hwVersion;
    private String ethernetVersion;
    private String errorType;
    private String errorDesc;

    public String getErrorType() {
        return errorType;
    }

    /**
     * Zero becomes the text "No error"; any other value is printed as uppercase hex with at least
     * two digits, so 26 gives "0x1A" and 300 gives "0x12C".
     */
    public void setErrorType(int errorType) {
        if (errorType == 0) {
            this.errorType = "No error";
        } else {
            this.errorType = String.format("0x%02X", errorType);
        }
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    /**
     * Zero becomes a single space; other values are printed as uppercase hex padded to four
     * digits, so 26 gives "0x001A".
     */
    public void setErrorDesc(int errorDesc) {
        if (errorDesc == 0) {
            this.errorDesc = " ";
        } else {
            this.errorDesc = String.format("0x%04X", errorDesc);
        }

    }

    /**
     * The sensor array size is fixed here at six; addSensor never grows it.
     */
    public ControlUnitDTO(String ip) {
        this.ip = ip;
        this.sensors = new SensorDTO[6];
    }

    public String getIp() {
        return ip;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    /**
     * Each of the first two elements is printed in lowercase hex without padding, so [1, 10] gives
     * "Version: 1.a". The array needs at least two elements, and unlike setFwVersion there is no
     * empty-array check.
     */
    public void setHwVersion(int hwVersion[]) {
        String major = Integer.toHexString(hwVersion[0]);
        String minor = Integer.toHexString(hwVersion[1]);
        this.hwVersion = "Version: " + major + "." + minor;
    }

    public int getConfiguration_id() {
        return configuration_id;
    }

    // The raw value is zero-based; it is stored one-based
    public void setConfiguration_id(int configuration_id) {
        // Worked example: a raw value of 2 is stored and returned as 3.
        this.configuration_id = configuration_id + 1;
    }

    public String getControlUnitModel() {
        return controlUnitModel;
    }

    /**
     * Only the listed codes set a name. Since the codes are distinct, at most one branch matches.
     * An unlisted code, such as 0, 2 or 7, keeps the previous name, which is null if none was set.
     */
    public void setControlUnitModel(int controlUnitModel) {
        if (controlUnitModel == 1) {
            this.controlUnitModel = "C201A-PNS";
        }
        if (controlUnitModel == 3) {
            this.controlUnitModel = "C201A-F";
        }
        if (controlUnitModel == 4) {
            this.controlUnitModel = "C202A";
        }
        if (controlUnitModel == 5) {
            this.controlUnitModel = "C203A";
        }
        if (controlUnitModel == 6) {
            this.controlUnitModel = "C201B-P";
        }
        if (controlUnitModel == 8) {
            this.controlUnitModel = "C201B-F";
        }
        if (controlUnitModel == 9) {
            this.controlUnitModel = "C202B";
        }
        if (controlUnitModel == 10) {
            this.controlUnitModel = "C203B";
        }
    }

    public int getModbusVersion() {
        return modbusVersion;
    }

    public void setModbusVersion(int modbusVersion) {
        this.modbusVersion = modbusVersion;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    // First word packs major (bits 14..8) and minor (bits 6..0); second word is the patch
    public void setFwVersion(int fwVersion[]) {
        // An empty array keeps the previous string. Any other array needs at least two elements,
        // because the patch is read from index 1.
        if (fwVersion.length == 0) {
            return;
        }
        // toBinaryString drops leading zeros, so padding with spaces and then replacing them with
        // '0' gives exactly 16 characters for values from 0 to 65535.
        String s = String.format("%16s", Integer.toBinaryString(fwVersion[0])).replace(' ', '0');
        // A negative int yields 32 binary digits; keeping the last 16 keeps only the low word.
        if (s.length() > 16)
            s = s.substring(s.length() - 16);
        // Worked example: 0x0203 gives "0000001000000011". Characters 1 to 7 are "0000010", which
        // is 2, and characters 9 to 15 are "0000011", which is 3. Characters 0 and 8 are skipped,
        // so with a patch of 4 the result is "Version: 2.3.4".
        String major = s.substring(1, 8);
        String minor = s.substring(9, 16);
        int patchInt = fwVersion[1];
        int majorInt = Integer.parseInt(major, 2);
        int minorInt = Integer.parseInt(minor, 2);
        this.fwVersion = "Version: " + majorInt + "." + minorInt + "." + patchInt;
    }

    public String getEthernetVersion() {
        return ethernetVersion;
    }

    public void setEthernetVersion(int ethernetVersion[]) {
        // Same decoding as setFwVersion: for example, 0x0105 with a patch of 0 gives "Version:
        // 1.5.0", because bits 14..8 are 0000001 and bits 6..0 are 0000101.
        if (ethernetVersion.length == 0) {
            return;
        }
        String s = String.format("%16s", Integer.toBinaryString(ethernetVersion[0])).replace(' ', '0');
        if (s.length() > 16)
            s = s.substring(s.length() - 16);
        String major = s.substring(1, 8);
        String minor = s.substring(9, 16);
        int patchInt = ethernetVersion[1];
        int majorInt = Integer.parseInt(major, 2);
        int minorInt = Integer.parseInt(minor, 2);
        this.ethernetVersion = "Version: " + majorInt + "." + minorInt + "." + patchInt;
    }

    public String getControlUnitCID() {
        return controlUnitCID;
    }

    public void setControlUnitCID(String controlUnitCID) {
        this.controlUnitCID = controlUnitCID;
    }

    /**
     * Returns the DTO's own array rather than a copy, so changes a caller makes to its slots show
     * up here.
     */
    public SensorDTO[] getSensors() {
        return sensors;
    }

    /**
     * Fills the first null slot in index order. Once all slots are filled, a further sensor is
     * dropped without any signal, and passing null leaves every slot unchanged.
     */
    public void addSensor(SensorDTO sensor) {
        for (int i = 0; i < sensors.length; i++) {
            if (sensors[i] == null) {
                sensors[i] = sensor;
                return;
            }
        }
    }

    /**
     * Shared by every status field; each setter picks only two of these constants for its field.
     */
    public enum controlUnitEnums {
        MUTED,
        NOT_MUTED,
        HIGH,
        LOW,
        ERROR,
        OK,
        CONFIGURED,
        IN_USE,
        EMERGENCY_REQUIRED,
        SYSTEM_IS_RUNNING,
        SYSTEM_IS_IN_ERROR,
        SYSTEM_IS_IN_CONFIGURATION,
        SYSTEM_IS_WAITING_FOR_MANUAL_RESTART,
        NOT_CONFIGURED
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Replaces the slot array, so addSensor and getSensorsChecksumArray then work on the new
     * array.
     */
    public void setSensors(SensorDTO[] sensors) {
        this.sensors = sensors;
    }

    public controlUnitEnums getOutput_1_status() {
        return output_1_status;
    }

    /**
     * Returns six ints where index i matches sensor slot i, and each is filled from that sensor's
     * detectionFieldsChecksum. An empty slot reads as 0.
     */
    public int[] getSensorsChecksumArray() {
        int[] sensor_detection_check_sum = new int[6];
        for (int i = 0; i < sensors.length; i++) {
            if (sensors[i] != null) {
                sensor_detection_check_sum[i] = sensors[i].detectionFieldsChecksum();
            }
        }
        return sensor_detection_check_sum;
    }

    /**
     * Raw 0 maps to LOW and 1 maps to HIGH; any other value keeps the previous state, which is
     * null if it was never set.
     */
    public void setOutput_1_status(int output_1_status) {
        if (output_1_status == 0)
            this.output_1_status = controlUnitEnums.LOW;
        if (output_1_status == 1)
            this.output_1_status = controlUnitEnums.HIGH;
    }

    /**
     * Same LOW/HIGH mapping as output 1, applied to outputs 2 to 4 below.
     */
    public void setOutput_2_status(int output_2_status) {
        if (output_2_status == 0)
            this.output_2_status = controlUnitEnums.LOW;
        if (output_2_status == 1)
            this.output_2_status = controlUnitEnums.HIGH;
    }

    public controlUnitEnums getOutput_2_status() {
        return output_2_status;
    }

    public void setOutput_3_status(int output_3_status) {
        if (output_3_status == 0)
            this.output_3_status = controlUnitEnums.LOW;
        if (output_3_status == 1)
            this.output_3_status = controlUnitEnums.HIGH;
    }

    public controlUnitEnums getOutput_3_status() {
        return output_3_status;
    }

    public void setOutput_4_status(int output_4_status) {
        if (output_4_status == 0)
            this.output_4_status = controlUnitEnums.LOW;
        if (output_4_status == 1)
            this.output_4_status = controlUnitEnums.HIGH;
    }

    public controlUnitEnums getOutput_4_status() {
        return output_4_status;
    }

    /**
     * Raw 1 maps to ERROR and 0 maps to OK, which is the reverse bit sense of the status setters,
     * where 1 means HIGH.
     */
    public void setOutput_1_diagnostic_error(int output_1_diagnostic_error) {
        if (output_1_diagnostic_error == 1)
            this.output_1_diagnostic_error = controlUnitEnums.ERROR;
        if (output_1_diagnostic_error == 0)
            this.output_1_diagnostic_error = controlUnitEnums.OK;
    }

    public controlUnitEnums getOutput_1_diagnostic_error() {
        return output_1_diagnostic_error;
    }

    public void setOutput_2_diagnostic_error(int output_2_diagnostic_error) {
        if (output_2_diagnostic_error == 1)
            this.output_2_diagnostic_error = controlUnitEnums.ERROR;
        if (output_2_diagnostic_error == 0)
            this.output_2_diagnostic_error = controlUnitEnums.OK;
    }

    public controlUnitEnums getOutput_2_diagnostic_error() {
        return output_2_diagnostic_error;
    }

    public void setOutput_3_diagnostic_error(int output_3_diagnostic_error) {
        if (output_3_diagnostic_error == 1)
            this.output_3_diagnostic_error = controlUnitEnums.ERROR;
        if (output_3_diagnostic_error == 0)
            this.output_3_diagnostic_error = controlUnitEnums.OK;
    }

    public controlUnitEnums getOutput_3_diagnostic_error() {
        return output_3_diagnostic_error;
    }

    public void setOutput_4_diagnostic_error(int output_4_diagnostic_error) {
        if (output_4_diagnostic_error == 1)
            this.output_4_diagnostic_error = controlUnitEnums.ERROR;
        if (output_4_diagnostic_error == 0)
            this.output_4_diagnostic_error = controlUnitEnums.OK;
    }

    public controlUnitEnums getOutput_4_diagnostic_error() {
        return output_4_diagnostic_error;
    }

    /**
     * Raw 1 maps to HIGH and 0 maps to LOW; other values keep the earlier state.
     */
    public void setInput_1_logical_status(int input_1_logical_status) {
        if (input_1_logical_status == 1)
            this.input_1_logical_status = controlUnitEnums.HIGH;
        if (input_1_logical_status == 0)
            this.input_1_logical_status = controlUnitEnums.LOW;
    }

    public controlUnitEnums getInput_1_channel_1_status() {
        return input_1_channel_1_status;
    }


    public controlUnitEnums getInput_1_channel_2_status() {
        return input_1_channel_2_status;
    }

    public controlUnitEnums getInput_2_channel_1_status() {
        return input_2_channel_1_status;
    }

    public controlUnitEnums getInput_2_channel_2_status() {
        return input_2_channel_2_status;
    }

    /**
     * The channel setters for both inputs use the same HIGH/LOW mapping as the logical status.
     */
    public void setInput_1_channel_1_status(int input_1_channel_1_status) {
        if (input_1_channel_1_status == 1)
            this.input_1_channel_1_status = controlUnitEnums.HIGH;
        if (input_1_channel_1_status == 0)
            this.input_1_channel_1_status = controlUnitEnums.LOW;
    }

    public void setInput_1_channel_2_status(int input_1_channel_2_status) {
        if (input_1_channel_2_status == 1)
            this.input_1_channel_2_status = controlUnitEnums.HIGH;
        if (input_1_channel_2_status == 0)
            this.input_1_channel_2_status = controlUnitEnums.LOW;
    }

    public void setInput_2_channel_1_status(int input_2_channel_1_status) {
        if (input_2_channel_1_status == 1)
            this.input_2_channel_1_status = controlUnitEnums.HIGH;
        if (input_2_channel_1_status == 0)
            this.input_2_channel_1_status = controlUnitEnums.LOW;
    }

    public void setInput_2_channel_2_status(int input_2_channel_2_status) {
        if (input_2_channel_2_status == 1)
            this.input_2_channel_2_status = controlUnitEnums.HIGH;
        if (input_2_channel_2_status == 0)
            this.input_2_channel_2_status = controlUnitEnums.LOW;
    }

    public controlUnitEnums getInput_1_logical_status() {
        return input_1_logical_status;
    }

    public void setInput_2_logical_status(int input_2_logical_status) {
        if (input_2_logical_status == 1)
            this.input_2_logical_status = controlUnitEnums.HIGH;
        if (input_2_logical_status == 0)
            this.input_2_logical_status = controlUnitEnums.LOW;
    }

    public controlUnitEnums getInput_2_logical_status() {
        return input_2_logical_status;
    }

    /**
     * Raw 1 maps to ERROR and 0 maps to OK, matching the output diagnostics.
     */
    public void setInput_1_diagnostic_error(int input_1_diagnostic_error) {
        if (input_1_diagnostic_error == 1)
            this.input_1_diagnostic_error = controlUnitEnums.ERROR;
        if (input_1_diagnostic_error == 0)
            this.input_1_diagnostic_error = controlUnitEnums.OK;
    }

    public controlUnitEnums getInput_1_diagnostic_error() {
        return input_1_diagnostic_error;
    }

    public void setInput_2_diagnostic_error(int input_2_diagnostic_error) {
        if (input_2_diagnostic_error == 1)
            this.input_2_diagnostic_error = controlUnitEnums.ERROR;
        if (input_2_diagnostic_error == 0)
            this.input_2_diagnostic_error = controlUnitEnums.OK;
    }

    public controlUnitEnums getInput_2_diagnostic_error() {
        return input_2_diagnostic_error;
    }

    /**
     * Raw 1 maps to NOT_CONFIGURED and 0 maps to IN_USE. The value is stored in
     * input_1_configuration, the field that the _feedback getter reads.
     */
    public void setInput_1_configuration_feedback(int input_1_configuration_feedback) {
        if (input_1_configuration_feedback == 1)
            this.input_1_configuration = controlUnitEnums.NOT_CONFIGURED;
        if (input_1_configuration_feedback == 0)
            this.input_1_configuration = controlUnitEnums.IN_USE;
    }

    public controlUnitEnums getInput_1_configuration_feedback() {
        return input_1_configuration;
    }

    public void setInput_2_configuration_feedback(int input_2_configuration_feedback) {
        if (input_2_configuration_feedback == 1)
            this.input_2_configuration = controlUnitEnums.NOT_CONFIGURED;
        if (input_2_configuration_feedback == 0)
            this.input_2_configuration = controlUnitEnums.IN_USE;
    }

    public controlUnitEnums getInput_2_configuration_feedback() {
        return input_2_configuration;
    }

    /**
     * Raw 1 maps to SYSTEM_IS_RUNNING and 0 maps to SYSTEM_IS_WAITING_FOR_MANUAL_RESTART. Fields 2
     * to 4 follow the same rule.
     */
    public void setRestart_feedback_signal_Detection_field_1(int feedbackSignalDetectionField1) {
        if (feedbackSignalDetectionField1 == 1)
            this.restart_signal_feedback_detection_field_1 = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (feedbackSignalDetectionField1 == 0)
            this.restart_signal_feedback_detection_field_1 = controlUnitEnums.SYSTEM_IS_WAITING_FOR_MANUAL_RESTART;
    }

    public void setRestart_feedback_signal_Detection_field_2(int feedbackSignalDetectionField2) {
        if (feedbackSignalDetectionField2 == 1)
            this.restart_signal_feedback_detection_field_2 = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (feedbackSignalDetectionField2 == 0)
            this.restart_signal_feedback_detection_field_2 = controlUnitEnums.SYSTEM_IS_WAITING_FOR_MANUAL_RESTART;
    }

    public void setRestart_feedback_signal_Detection_field_3(int feedbackSignalDetectionField3) {
        if (feedbackSignalDetectionField3 == 1)
            this.restart_signal_feedback_detection_field_3 = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (feedbackSignalDetectionField3 == 0)
            this.restart_signal_feedback_detection_field_3 = controlUnitEnums.SYSTEM_IS_WAITING_FOR_MANUAL_RESTART;
    }

    public void setRestart_feedback_signal_Detection_field_4(int feedbackSignalDetectionField4) {
        if (feedbackSignalDetectionField4 == 1)
            this.restart_signal_feedback_detection_field_4 = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (feedbackSignalDetectionField4 == 0)
            this.restart_signal_feedback_detection_field_4 = controlUnitEnums.SYSTEM_IS_WAITING_FOR_MANUAL_RESTART;
    }


    // Raw bit is active-low: 0 means a static object is present
    public void setStatic_object_detection_field_1(int static_object_detection_field_1) {
        // A value other than 0 or 1 keeps the earlier boolean, which starts as false.
        if (static_object_detection_field_1 == 1)
            this.static_object_detection_field_1 = false;
        if (static_object_detection_field_1 == 0)
            this.static_object_detection_field_1 = true;
    }
    /**
     * Fields 2 to 4 use the same active-low mapping as field 1.
     */
    public void setStatic_object_detection_field_2(int static_object_detection_field_2) {
        if (static_object_detection_field_2 == 1)
            this.static_object_detection_field_2 = false;
        if (static_object_detection_field_2 == 0)
            this.static_object_detection_field_2 = true;
    }

    public void setStatic_object_detection_field_3(int static_object_detection_field_3) {
        if (static_object_detection_field_3 == 1)
            this.static_object_detection_field_3 = false;
        if (static_object_detection_field_3 == 0)
            this.static_object_detection_field_3 = true;
    }

    public void setStatic_object_detection_field_4(int static_object_detection_field_4) {
        if (static_object_detection_field_4== 1)
            this.static_object_detection_field_4 = false;
        if (static_object_detection_field_4 == 0)
            this.static_object_detection_field_4 = true;
    }

    /**
     * Same inversion as the static object setters: raw 0 stores true and raw 1 stores false.
     */
    public void setDetection_field_1(int detection_field_1) {
        if (detection_field_1 == 1)
            this.detection_field_1 = false;
        if (detection_field_1 == 0)
            this.detection_field_1 = true;
    }
    public boolean getDetection_field_1(){
        return detection_field_1;
    }
    public void setDetection_field_2(int detection_field_2) {
        if (detection_field_2 == 1)
            this.detection_field_2 = false;
        if (detection_field_2 == 0)
            this.detection_field_2 = true;
    }

    public boolean getDetection_field_2(){
        return detection_field_2;
    }
    public void setDetection_field_3(int detection_field_3) {
        if (detection_field_3== 1)
            this.detection_field_3 = false;
        if (detection_field_3== 0)
            this.detection_field_3 = true;
    }

    public boolean getDetection_field_3(){
        return detection_field_3;
    }

    public void setDetection_field_4(int detection_field_4) {
        if (detection_field_4 == 1)
            this.detection_field_4 = false;
        if (detection_field_4 == 0)
            this.detection_field_4 = true;
    }

    public boolean getDetection_field_4(){
        return detection_field_4;
    }

    /**
     * Raw 1 maps to SYSTEM_IS_RUNNING and 0 maps to SYSTEM_IS_WAITING_FOR_MANUAL_RESTART.
     */
    public void setRestart_feedback_signal(int restart_feedback_signal) {
        if (restart_feedback_signal == 1)
            this.restart_feedback_signal = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (restart_feedback_signal == 0)
            this.restart_feedback_signal = controlUnitEnums.SYSTEM_IS_WAITING_FOR_MANUAL_RESTART;
    }

    public controlUnitEnums getRestart_feedback_signal() {
        return restart_feedback_signal;
    }

    /**
     * Raw 0 maps to EMERGENCY_REQUIRED rather than to a waiting state.
     */
    public void setStop_feedback_signal(int stop_feedback_signal) {
        if (stop_feedback_signal == 1)
            this.stop_feedback_signal = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (stop_feedback_signal == 0)
            this.stop_feedback_signal = controlUnitEnums.EMERGENCY_REQUIRED;
    }

    public controlUnitEnums getStop_feedback_signal() {
        return stop_feedback_signal;
    }

    /**
     * Raw 0 maps to SYSTEM_IS_IN_ERROR.
     */
    public void setSystem_diagnostic_signal(int system_diagnostic_signal) {
        if (system_diagnostic_signal == 1)
            this.system_diagnostic_signal = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (system_diagnostic_signal == 0)
            this.system_diagnostic_signal = controlUnitEnums.SYSTEM_IS_IN_ERROR;
    }

    public controlUnitEnums getSystem_diagnostic_signal() {
        return system_diagnostic_signal;
    }

    /**
     * Raw 0 maps to SYSTEM_IS_IN_CONFIGURATION.
     */
    public void setConfiguration_feedback(int configuration_feedback) {
        if (configuration_feedback == 1)
            this.configuration_feedback = controlUnitEnums.SYSTEM_IS_RUNNING;
        if (configuration_feedback == 0)
            this.configuration_feedback = controlUnitEnums.SYSTEM_IS_IN_CONFIGURATION;
    }

    public controlUnitEnums getConfiguration_feedback() {
        return configuration_feedback;
    }

}
