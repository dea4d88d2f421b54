/*
 * Pins how ControlUnitDTO turns raw register words into display values: version texts, model
 * names, hex error texts, boolean and enum states, and detection counts per sensor slot. JUnit's
 * default lifecycle builds a new test instance per method, so each test starts from a fresh DTO.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ControlUnitDTOTest {
    private final ControlUnitDTO controlUnit = new ControlUnitDTO("127.0.0.2");

    @Test
    void versionsAreDecodedFromTheirWords() {
        // With 0x0203 and 5 the expected 2.3.5 is the first word's high byte, its low byte, then
        // the second word.
        controlUnit.setFwVersion(new int[]{0x0203, 5});
        controlUnit.setEthernetVersion(new int[]{0x8102, 0});
        controlUnit.setHwVersion(new int[]{1, 10});
        assertEquals("Version: 2.3.5", controlUnit.getFwVersion());
        // Bits 15 and 7 are not part of the version.
        assertEquals("Version: 1.2.0", controlUnit.getEthernetVersion());
        assertEquals("Version: 1.a", controlUnit.getHwVersion());
        // An empty array is ignored and the firmware text set before stays.
        controlUnit.setFwVersion(new int[0]);
        assertEquals("Version: 2.3.5", controlUnit.getFwVersion());
    }

    @Test
    void modelAndConfigurationFollowTheirCodes() {
        controlUnit.setControlUnitModel(4);
        assertEquals("C202A", controlUnit.getControlUnitModel());
        controlUnit.setControlUnitModel(7);
        assertEquals("C202A", controlUnit.getControlUnitModel());
        // The configuration id reads back one more than written: 2 gives 3.
        controlUnit.setConfiguration_id(2);
        assertEquals(3, controlUnit.getConfiguration_id());
    }

    @Test
    void errorCodesShowAsHex() {
        controlUnit.setErrorType(0);
        controlUnit.setErrorDesc(0);
        assertEquals("No error", controlUnit.getErrorType());
        assertEquals(" ", controlUnit.getErrorDesc());
        // Nonzero codes print in uppercase hex, the description zero-padded to four digits, so 300
        // gives 0x012C.
        controlUnit.setErrorType(26);
        controlUnit.setErrorDesc(300);
        assertEquals("0x1A", controlUnit.getErrorType());
        assertEquals("0x012C", controlUnit.getErrorDesc());
    }

    @Test
    void statusBitsMapToTheirStates() {
        // Detection bits are inverted: 0 reads as true.
        controlUnit.setDetection_field_1(0);
        controlUnit.setDetection_field_2(1);
        controlUnit.setStop_feedback_signal(0);
        controlUnit.setInput_1_configuration_feedback(1);
        controlUnit.setOutput_1_diagnostic_error(1);
        assertTrue(controlUnit.getDetection_field_1());
        assertFalse(controlUnit.getDetection_field_2());
        assertEquals(ControlUnitDTO.controlUnitEnums.EMERGENCY_REQUIRED, controlUnit.getStop_feedback_signal());
        assertEquals(ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED, controlUnit.getInput_1_configuration_feedback());
        assertEquals(ControlUnitDTO.controlUnitEnums.ERROR, controlUnit.getOutput_1_diagnostic_error());
    }

    @Test
    void checksumCountsDetectingFieldsPerSensorSlot() {
        SensorDTO sensor = new SensorDTO();
        sensor.setDetectionStatusField1(0);
        sensor.setDetectionStatusField3(0);
        // getSensors hands out the DTO's own array, so a sensor put in slot 2 counts; its fields 1
        // and 3, both detecting, give 2 and empty slots give 0.
        controlUnit.addSensor(null);
        controlUnit.getSensors()[2] = sensor;
        assertArrayEquals(new int[]{0, 0, 2, 0, 0, 0}, controlUnit.getSensorsChecksumArray());
    }
}
