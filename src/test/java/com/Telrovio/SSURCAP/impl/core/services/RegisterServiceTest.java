/*
 * Feeds RegisterService hand-built register blocks and checks named reads of bits, whole words,
 * 32-bit pairs and identifiers, then how SensorService builds a SensorDTO from the same blocks.
 * Index n of each array stands for register 40000+n or 41000+n.
 */
package com.Telrovio.SSURCAP.impl.core.services;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.infrastructure.BitNames;

import org.junit.jupiter.api.Test;

class RegisterServiceTest {
    /**
     * The services are shared singletons; only the arrays are new for each test instance.
     */
    private final RegisterService registerService = RegisterService.getInstance();
    private final int[] block40000 = new int[62];
    private final int[] block41000 = new int[88];

    /**
     * The last test calls this again after changing a word, so nothing depends on whether
     * ModbusDTO copies the arrays.
     */
    private ModbusDTO modbusWith() {
        ModbusDTO modbusDTO = new ModbusDTO();
        modbusDTO.getResponseStore().setResponseFrom40000To40061(block40000);
        modbusDTO.getResponseStore().setResponseFrom41000To41087(block41000);
        return modbusDTO;
    }

    @Test
    void readsSingleBitsAndWholeRegistersOfBothBlocks() {
        // Only bit 4 of word 41008 is set: sensor 1's diagnostic feedback must read 1 and its
        // field 1 detection 0.
        block41000[8] = 0b10000;
        block41000[9] = -1;
        block40000[9] = 4;
        ModbusDTO modbusDTO = modbusWith();
        assertEquals(1, registerService.responseFromCU(modbusDTO, BitNames.SENSOR_1_DIAGNOSTIC_FEEDBACK));
        assertEquals(0, registerService.responseFromCU(modbusDTO, BitNames.SENSOR_1_STATUS_DETECTION_FIELD_1));
        // A negative word keeps its low 16 bits as bits.
        assertEquals(1, registerService.responseFromCU(modbusDTO, BitNames.SENSOR_2_WORKING_MODE_FIELD_4));
        assertEquals(-1, registerService.responseFromCU(modbusDTO, BitNames.SENSOR_2_STATUS));
        assertEquals(4, registerService.responseFromCU(modbusDTO, BitNames.CONTROL_UNIT_MODEL));
    }

    @Test
    void readsThirtyTwoBitPairs() {
        block40000[3] = 12;
        block40000[4] = 345;
        ModbusDTO modbusDTO = modbusWith();
        // Words 40003 and 40004 come back as a pair, and the single-value read gives 12345 for the
        // same pair.
        assertArrayEquals(new int[]{12, 345}, registerService.responseFromCUForVersioning(modbusDTO, BitNames.CONTROL_UNIT_FW_VERSION));
        assertEquals(12345, registerService.responseFromCU(modbusDTO, BitNames.CONTROL_UNIT_FW_VERSION));
    }

    @Test
    void decodesIdentifiersAsNumbersOrCharacters() {
        block40000[10] = 0x0100;
        block40000[11] = 12345;
        block40000[19] = 0x0083;
        block40000[20] = 0x087B;
        ModbusDTO modbusDTO = modbusWith();
        assertEquals("12345", registerService.getSIDorNID(modbusDTO, BitNames.CONTROL_UNIT_NID));
        assertEquals("AB123", registerService.getSIDorNID(modbusDTO, BitNames.SENSOR_1_SID));
    }

    @Test
    void sensorAppearsWithItsStatusAndDropsOutAtMinusOne() {
        SensorService sensorService = SensorService.getInstance();
        // Word 41008 is sensor 1's status and 40021 its model code; a status of -1 makes update
        // return null whether or not a sensor is passed in.
        block41000[8] = 0x0F3E;
        block40000[21] = 2;
        SensorDTO sensor = sensorService.update(null, 1, modbusWith());
        assertEquals("S201A", sensor.getSensorModel());
        assertEquals(true, sensor.getDetectionStatusField1());

        block41000[8] = -1;
        assertNull(sensorService.update(sensor, 1, modbusWith()));
        assertNull(sensorService.update(null, 1, modbusWith()));
    }
}
