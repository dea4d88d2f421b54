/*
 * Pins SensorDTO's decoding: inverted detection bits counting each new detection, version and
 * model texts, a model-dependent angle setter, hex error texts, and field statuses from usage,
 * muting and detection.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator.Status;

import org.junit.jupiter.api.Test;

class SensorDTOTest {
    private final SensorDTO sensor = new SensorDTO();

    @Test
    void invertedDetectionCountsEachNewDetectionUntilReset() {
        // Two writes of 0 count once: only a change into detecting increments, so after 1 clears
        // it the next 0 brings both counters to 2.
        sensor.setDetectionStatusField1(0);
        sensor.setDetectionStatusField1(0);
        assertTrue(sensor.getDetectionStatusField1());
        assertEquals(1, sensor.getErrorCounterField1());
        sensor.setDetectionStatusField1(1);
        assertFalse(sensor.getDetectionStatusField1());
        sensor.setDetectionStatusField1(0);
        assertEquals(2, sensor.getErrorCounterField1());
        assertEquals(2, sensor.getTotalErrorCounterField1());
        sensor.resetErrorCounters();
        assertEquals(0, sensor.getErrorCounterField1());
        assertEquals(0, sensor.getTotalErrorCounterField1());
    }

    @Test
    void versionsAndModelFollowTheirCodes() {
        sensor.sethWIdentifier(new int[]{0x0003, 0x1000});
        sensor.setfWVersion(new int[]{0x0102, 5});
        assertEquals("2.2", sensor.gethWIdentifier());
        assertEquals("2.5", sensor.getfWVersion());
        // Unlike ControlUnitDTO, which keeps its old text, an empty array here yields Invalid
        // version.
        sensor.setfWVersion(new int[0]);
        assertEquals("Invalid version", sensor.getfWVersion());

        sensor.setSensorModel(5);
        assertEquals("S203A-W", sensor.getSensorModel());
        sensor.setSensorModel(9);
        assertEquals("S203A-W", sensor.getSensorModel());
        sensor.setDetectionField1Angle(120);
        assertEquals(120, sensor.getDetectionField1Angle());
        // A 100 series sensor has no angle.
        sensor.setSensorModel(1);
        // With model code 1 the setter ignores 30 and the 120 set under code 5 remains.
        sensor.setDetectionField1Angle(30);
        assertEquals(120, sensor.getDetectionField1Angle());
    }

    @Test
    void errorCodesShowAsHex() {
        // The type prints as plain uppercase hex while the description is zero-padded to four
        // digits.
        sensor.setErrorType(0x1A3);
        sensor.setErrorDesc(0x12);
        assertEquals("0x1A3", sensor.getErrorType());
        assertEquals("0x0012", sensor.getErrorDesc());
    }

    @Test
    void fieldStatusesFollowUsageMutingAndDetection() {
        sensor.setDetectionField1Usage(1);
        sensor.setDetectionField2Usage(1);
        sensor.setDetectionField3Usage(1);
        // Field 2 detects and muting 1 means unmuted, so used fields show OK or NC by detection;
        // field 4's usage is never set and shows NOT_USED.
        sensor.setDetectionStatusField2(0);
        sensor.setMutingStatus(1);
        sensor.setWorkingModeField1(0);
        assertArrayEquals(new Status[]{Status.OK, Status.NC, Status.OK, Status.NOT_USED}, sensor.getStatuses());
        // Field 1's working mode of 0 reads as off while unmuted but as on once muted; field 4
        // reads as off.
        assertFalse(sensor.isWorkingModeOnOrOff(1));
        sensor.setMutingStatus(0);
        assertArrayEquals(new Status[]{Status.MUTE, Status.MUTE, Status.MUTE, Status.NOT_USED}, sensor.getStatuses());
        assertTrue(sensor.isWorkingModeOnOrOff(1));
        assertFalse(sensor.isWorkingModeOnOrOff(4));
    }
}
