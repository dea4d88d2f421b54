/*
 * Builds, once when the class is initialized, one lookup table from BitNames constants to
 * AddressDTO pairs, and exposes it as a public static map that other code reads by constant. Each
 * pair holds a number in the 40000 or 41000 range and a second number that is 0 to 15 where
 * several entries share one first number, and 16 or 32 elsewhere. Entries are grouped by control
 * unit, digital inputs and outputs, muting, and six sensors. The sensor groups repeat at fixed
 * strides, so any sensor's numbers follow from sensor 1's by arithmetic. There are no methods; the
 * static block fills the map in source order, and every later read sees the finished table.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

import com.Telrovio.SSURCAP.impl.infrastructure.BitNames;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state, so no instance is ever needed; referencing the map field triggers class
 * initialization, which runs the static block before the first read returns.
 */
public class RegisterDTO {

    /**
     * Keyed by the raw Enum type, so a constant from any enum compiles as a key, but only BitNames
     * constants are ever put here; a lookup with anything else, or with a BitNames constant that
     * has no entry, returns null from HashMap.get. The field is final but the map is mutable and
     * shared: a put or remove by any caller changes the result for every other caller. A later put
     * with an existing key replaces the earlier AddressDTO, so entry order matters if a key is
     * ever repeated.
     */
    public final static Map<Enum,AddressDTO> singleBitEnumToAddressDTO=new HashMap<>();
    static{

        // The four restart-signal entries use second numbers 8 to 11 on 41000, above the eight
        // control-unit entries that follow, which use 0 to 7 on the same first number. Together
        // the two groups fill 0 through 11 on 41000 with no overlap, so a new 41000 entry must
        // pick 12 to 15 to stay distinct.
        singleBitEnumToAddressDTO.put(BitNames.RESTART_SIGNAL_FEEDBACK_DETECTION_FIELD_1,new AddressDTO(41000,8));
        singleBitEnumToAddressDTO.put(BitNames.RESTART_SIGNAL_FEEDBACK_DETECTION_FIELD_2,new AddressDTO(41000,9));
        singleBitEnumToAddressDTO.put(BitNames.RESTART_SIGNAL_FEEDBACK_DETECTION_FIELD_3,new AddressDTO(41000,10));
        singleBitEnumToAddressDTO.put(BitNames.RESTART_SIGNAL_FEEDBACK_DETECTION_FIELD_4,new AddressDTO(41000,11));

        // Fields 1 to 4 take 0 to 3, and the second number equals the field number minus one:
        // field 3 maps to (41000, 2).
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_DETECTION_FIELD_1,new AddressDTO(41000,0));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_DETECTION_FIELD_2,new AddressDTO(41000,1));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_DETECTION_FIELD_3,new AddressDTO(41000,2));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_DETECTION_FIELD_4,new AddressDTO(41000,3));
        // The four control-unit signal entries continue the run on 41000 with 4 to 7, directly
        // after the four field entries.
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_RESTART_FEEDBACK_SIGNAL,new AddressDTO(41000,4));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_STOP_FEEDBACK_SIGNAL,new AddressDTO(41000,5));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_SYSTEM_DIAGNOSTIC_SIGNAL,new AddressDTO(41000,6));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_STATUS_CONFIGURATION_FEEDBACK,new AddressDTO(41000,7));

        // Static-object entries take 0 to 3 on 41001, again field number minus one. The
        // digital-input channel entries further down also use 41001, but with 8 to 11, so these
        // two groups share a first number without colliding.
        singleBitEnumToAddressDTO.put(BitNames.STATIC_OBJECT_DETECTION_STATUS_STATIC_OBJECT_DETECTION_FIELD_1,new AddressDTO(41001,0));
        singleBitEnumToAddressDTO.put(BitNames.STATIC_OBJECT_DETECTION_STATUS_STATIC_OBJECT_DETECTION_FIELD_2,new AddressDTO(41001,1));
        singleBitEnumToAddressDTO.put(BitNames.STATIC_OBJECT_DETECTION_STATUS_STATIC_OBJECT_DETECTION_FIELD_3,new AddressDTO(41001,2));
        singleBitEnumToAddressDTO.put(BitNames.STATIC_OBJECT_DETECTION_STATUS_STATIC_OBJECT_DETECTION_FIELD_4,new AddressDTO(41001,3));

        // Unlike its neighbours this entry uses 16 rather than a value from 0 to 15, and no other
        // entry uses 41002, so it does not share a first number with any slot-style entry.
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_CURRENT_CONFIGURATION_ID,new AddressDTO(41002,16));

        // The digital-input entries place input 1 in 0, 1 and 3 and input 2 in 4, 5 and 7 on
        // 41005, a stride of four per input: input 2's configuration is 3 + 4 = 7. Slots 2 and 6
        // have no entry in this map.
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUTS_INPUT_1_LOGICAL_STATUS,new AddressDTO(41005,0));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUTS_INPUT_1_DIAGNOSTIC_ERROR,new AddressDTO(41005,1));
        // Configuration sits at offset 3 in its group of four, skipping offset 2; input 1
        // therefore uses (41005, 3).
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUTS_INPUT_1_CONFIGURATION,new AddressDTO(41005,3));
        // Adding 4 to each of input 1's second numbers gives input 2's: 0 becomes 4, 1 becomes 5,
        // 3 becomes 7.
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUTS_INPUT_2_LOGICAL_STATUS,new AddressDTO(41005,4));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUTS_INPUT_2_DIAGNOSTIC_ERROR,new AddressDTO(41005,5));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUTS_INPUT_2_CONFIGURATION,new AddressDTO(41005,7));

        // These four channel entries share 41001 with the static-object entries above; second
        // number is 8 + 2 × (input − 1) + (channel − 1), so input 2 channel 2 gives 8 + 2 + 1 =
        // 11.
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUT_1_CHANNEL_1_STATUS,new AddressDTO(41001,8));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUT_1_CHANNEL_2_STATUS,new AddressDTO(41001,9));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUT_2_CHANNEL_1_STATUS,new AddressDTO(41001,10));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_INPUT_2_CHANNEL_2_STATUS,new AddressDTO(41001,11));

        // The eight output entries fill 0 to 7 on 41006: status for output n at n − 1, and
        // diagnostic error for output n at n + 3, so output 4's error lands on 7.
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_1_STATUS,new AddressDTO(41006,0));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_2_STATUS,new AddressDTO(41006,1));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_3_STATUS,new AddressDTO(41006,2));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_4_STATUS,new AddressDTO(41006,3));
        // Diagnostic errors follow the four status entries, offset by four: output 1 error uses 4,
        // output 3 error uses 6.
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_1_DIAGNOSTIC_ERROR,new AddressDTO(41006,4));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_2_DIAGNOSTIC_ERROR,new AddressDTO(41006,5));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_3_DIAGNOSTIC_ERROR,new AddressDTO(41006,6));
        singleBitEnumToAddressDTO.put(BitNames.DIGITAL_OUTPUTS_OUTPUT_4_DIAGNOSTIC_ERROR,new AddressDTO(41006,7));

        // Muting entries for sensors 1 to 6 use 0 to 5 on 41007, sensor number minus one; sensor 5
        // maps to (41007, 4).
        singleBitEnumToAddressDTO.put(BitNames.MUTING_STATUS_MUTING_STATUS_OF_SENSOR_1,new AddressDTO(41007,0));
        singleBitEnumToAddressDTO.put(BitNames.MUTING_STATUS_MUTING_STATUS_OF_SENSOR_2,new AddressDTO(41007,1));
        singleBitEnumToAddressDTO.put(BitNames.MUTING_STATUS_MUTING_STATUS_OF_SENSOR_3,new AddressDTO(41007,2));
        singleBitEnumToAddressDTO.put(BitNames.MUTING_STATUS_MUTING_STATUS_OF_SENSOR_4,new AddressDTO(41007,3));
        singleBitEnumToAddressDTO.put(BitNames.MUTING_STATUS_MUTING_STATUS_OF_SENSOR_5,new AddressDTO(41007,4));
        singleBitEnumToAddressDTO.put(BitNames.MUTING_STATUS_MUTING_STATUS_OF_SENSOR_6,new AddressDTO(41007,5));


        // Sensor n's whole-status entry uses first number 41008 + (n − 1) with 16: sensor 6 gives
        // 41013. These same first numbers also carry the per-slot sensor entries below, so each of
        // 41008 to 41013 appears with 16 and with values from 0 to 15.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS,new AddressDTO(41008,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS,new AddressDTO(41009,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS,new AddressDTO(41010,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS,new AddressDTO(41011,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS,new AddressDTO(41012,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS,new AddressDTO(41013,16));

        // Sensor 1's slot entries on 41008 follow a layout repeated by sensors 2 to 6 on their own
        // first numbers: detection fields at 0 to 3, diagnostic feedback at 4, muting feedback at
        // 5, installation status at 7, presence fields at 8 to 11, working-mode fields at 12 to
        // 15. Slot 6 has no entry for any sensor.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_1,new AddressDTO(41008,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_2,new AddressDTO(41008,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_3,new AddressDTO(41008,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_4,new AddressDTO(41008,3));
        // Diagnostic and muting feedback take 4 and 5, directly after the four detection fields.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_DIAGNOSTIC_FEEDBACK,new AddressDTO(41008,4));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_MUTING_FEEDBACK,new AddressDTO(41008,5));
        // Installation status uses 7, leaving 6 with no entry for this sensor.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_INSTALLATION_STATUS,new AddressDTO(41008,7));
        // Presence field f uses 7 + f: field 1 is 8 and field 4 is 11.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_PRESENCE_FIELD_1,new AddressDTO(41008,8));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_PRESENCE_FIELD_2,new AddressDTO(41008,9));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_PRESENCE_FIELD_3,new AddressDTO(41008,10));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_PRESENCE_FIELD_4,new AddressDTO(41008,11));
        // Working-mode field f uses 11 + f: field 1 is 12 and field 4 is 15, the highest slot
        // value in this table.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_WORKING_MODE_FIELD_1,new AddressDTO(41008,12));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_WORKING_MODE_FIELD_2,new AddressDTO(41008,13));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_WORKING_MODE_FIELD_3,new AddressDTO(41008,14));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_WORKING_MODE_FIELD_4,new AddressDTO(41008,15));

        // Sensor 2 reuses sensor 1's slot layout exactly with the first number raised by one to
        // 41009; only the first number changes between sensor blocks.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_1,new AddressDTO(41009,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_2,new AddressDTO(41009,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_3,new AddressDTO(41009,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_4,new AddressDTO(41009,3));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_DIAGNOSTIC_FEEDBACK,new AddressDTO(41009,4));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_MUTING_FEEDBACK,new AddressDTO(41009,5));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_INSTALLATION_STATUS,new AddressDTO(41009,7));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_PRESENCE_FIELD_1,new AddressDTO(41009,8));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_PRESENCE_FIELD_2,new AddressDTO(41009,9));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_PRESENCE_FIELD_3,new AddressDTO(41009,10));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_PRESENCE_FIELD_4,new AddressDTO(41009,11));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_WORKING_MODE_FIELD_1,new AddressDTO(41009,12));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_WORKING_MODE_FIELD_2,new AddressDTO(41009,13));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_WORKING_MODE_FIELD_3,new AddressDTO(41009,14));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_WORKING_MODE_FIELD_4,new AddressDTO(41009,15));

        // Sensor 3's block uses 41010, i.e. 41008 + 2, with the same second numbers as sensor 1.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_1,new AddressDTO(41010,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_2,new AddressDTO(41010,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_3,new AddressDTO(41010,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_4,new AddressDTO(41010,3));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_DIAGNOSTIC_FEEDBACK,new AddressDTO(41010,4));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_MUTING_FEEDBACK,new AddressDTO(41010,5));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_INSTALLATION_STATUS,new AddressDTO(41010,7));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_PRESENCE_FIELD_1,new AddressDTO(41010,8));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_PRESENCE_FIELD_2,new AddressDTO(41010,9));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_PRESENCE_FIELD_3,new AddressDTO(41010,10));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_PRESENCE_FIELD_4,new AddressDTO(41010,11));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_WORKING_MODE_FIELD_1,new AddressDTO(41010,12));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_WORKING_MODE_FIELD_2,new AddressDTO(41010,13));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_WORKING_MODE_FIELD_3,new AddressDTO(41010,14));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_WORKING_MODE_FIELD_4,new AddressDTO(41010,15));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_1,new AddressDTO(41011,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_2,new AddressDTO(41011,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_3,new AddressDTO(41011,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_4,new AddressDTO(41011,3));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_DIAGNOSTIC_FEEDBACK,new AddressDTO(41011,4));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_MUTING_FEEDBACK,new AddressDTO(41011,5));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_INSTALLATION_STATUS,new AddressDTO(41011,7));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_PRESENCE_FIELD_1,new AddressDTO(41011,8));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_PRESENCE_FIELD_2,new AddressDTO(41011,9));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_PRESENCE_FIELD_3,new AddressDTO(41011,10));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_PRESENCE_FIELD_4,new AddressDTO(41011,11));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_WORKING_MODE_FIELD_1,new AddressDTO(41011,12));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_WORKING_MODE_FIELD_2,new AddressDTO(41011,13));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_WORKING_MODE_FIELD_3,new AddressDTO(41011,14));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_WORKING_MODE_FIELD_4,new AddressDTO(41011,15));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_1,new AddressDTO(41012,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_2,new AddressDTO(41012,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_3,new AddressDTO(41012,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_4,new AddressDTO(41012,3));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_DIAGNOSTIC_FEEDBACK,new AddressDTO(41012,4));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_MUTING_FEEDBACK,new AddressDTO(41012,5));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_INSTALLATION_STATUS,new AddressDTO(41012,7));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_PRESENCE_FIELD_1,new AddressDTO(41012,8));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_PRESENCE_FIELD_2,new AddressDTO(41012,9));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_PRESENCE_FIELD_3,new AddressDTO(41012,10));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_PRESENCE_FIELD_4,new AddressDTO(41012,11));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_WORKING_MODE_FIELD_1,new AddressDTO(41012,12));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_WORKING_MODE_FIELD_2,new AddressDTO(41012,13));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_WORKING_MODE_FIELD_3,new AddressDTO(41012,14));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_WORKING_MODE_FIELD_4,new AddressDTO(41012,15));

        // Sensor 6's block uses 41013, the last of the six consecutive per-sensor first numbers,
        // and ends with working-mode field 4 at 15.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_1,new AddressDTO(41013,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_2,new AddressDTO(41013,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_3,new AddressDTO(41013,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_4,new AddressDTO(41013,3));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_DIAGNOSTIC_FEEDBACK,new AddressDTO(41013,4));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_MUTING_FEEDBACK,new AddressDTO(41013,5));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_INSTALLATION_STATUS,new AddressDTO(41013,7));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_PRESENCE_FIELD_1,new AddressDTO(41013,8));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_PRESENCE_FIELD_2,new AddressDTO(41013,9));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_PRESENCE_FIELD_3,new AddressDTO(41013,10));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_PRESENCE_FIELD_4,new AddressDTO(41013,11));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_WORKING_MODE_FIELD_1,new AddressDTO(41013,12));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_WORKING_MODE_FIELD_2,new AddressDTO(41013,13));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_WORKING_MODE_FIELD_3,new AddressDTO(41013,14));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_WORKING_MODE_FIELD_4,new AddressDTO(41013,15));



        // Distance and angle entries use 16 and their own first numbers. Sensor n, field f has
        // distance at 41014 + 8 × (n − 1) + 2 × (f − 1) and angle one above it. Example: sensor 3,
        // field 2 gives 41014 + 16 + 2 = 41032 for distance and 41033 for angle, matching the
        // entries written for sensor 3. Each sensor block thus spans eight consecutive first
        // numbers, 41014 to 41021 for sensor 1.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_1_DISTANCE,new AddressDTO(41014,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_2_DISTANCE,new AddressDTO(41016,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_3_DISTANCE,new AddressDTO(41018,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_4_DISTANCE,new AddressDTO(41020,16));
        // Angles are listed after the distances but interleave with them in numbering: field 1
        // angle 41015 sits between field 1 distance 41014 and field 2 distance 41016.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_1_ANGLE,new AddressDTO(41015,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_2_ANGLE,new AddressDTO(41017,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_3_ANGLE,new AddressDTO(41019,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_STATUS_DETECTION_FIELD_4_ANGLE,new AddressDTO(41021,16));

        // Sensor 2 starts eight above sensor 1, at 41022, following the same distance-then-angle
        // pairing.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_1_DISTANCE,new AddressDTO(41022,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_2_DISTANCE,new AddressDTO(41024,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_3_DISTANCE,new AddressDTO(41026,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_4_DISTANCE,new AddressDTO(41028,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_1_ANGLE,new AddressDTO(41023,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_2_ANGLE,new AddressDTO(41025,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_3_ANGLE,new AddressDTO(41027,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_STATUS_DETECTION_FIELD_4_ANGLE,new AddressDTO(41029,16));

        // Sensor 3 starts at 41014 + 16 = 41030.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_1_DISTANCE,new AddressDTO(41030,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_2_DISTANCE,new AddressDTO(41032,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_3_DISTANCE,new AddressDTO(41034,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_4_DISTANCE,new AddressDTO(41036,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_1_ANGLE,new AddressDTO(41031,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_2_ANGLE,new AddressDTO(41033,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_3_ANGLE,new AddressDTO(41035,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_STATUS_DETECTION_FIELD_4_ANGLE,new AddressDTO(41037,16));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_1_DISTANCE,new AddressDTO(41038,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_2_DISTANCE,new AddressDTO(41040,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_3_DISTANCE,new AddressDTO(41042,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_4_DISTANCE,new AddressDTO(41044,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_1_ANGLE,new AddressDTO(41039,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_2_ANGLE,new AddressDTO(41041,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_3_ANGLE,new AddressDTO(41043,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_STATUS_DETECTION_FIELD_4_ANGLE,new AddressDTO(41045,16));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_1_DISTANCE,new AddressDTO(41046,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_2_DISTANCE,new AddressDTO(41048,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_3_DISTANCE,new AddressDTO(41050,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_4_DISTANCE,new AddressDTO(41052,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_1_ANGLE,new AddressDTO(41047,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_2_ANGLE,new AddressDTO(41049,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_3_ANGLE,new AddressDTO(41051,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_STATUS_DETECTION_FIELD_4_ANGLE,new AddressDTO(41053,16));

        // Sensor 6 starts at 41014 + 40 = 41054, and its field 4 angle at 41061 is the last of the
        // distance and angle numbers, directly before the control-unit error entries at 41062.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_1_DISTANCE,new AddressDTO(41054,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_2_DISTANCE,new AddressDTO(41056,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_3_DISTANCE,new AddressDTO(41058,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_4_DISTANCE,new AddressDTO(41060,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_1_ANGLE,new AddressDTO(41055,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_2_ANGLE,new AddressDTO(41057,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_3_ANGLE,new AddressDTO(41059,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_STATUS_DETECTION_FIELD_4_ANGLE,new AddressDTO(41061,16));

        // The control-unit error and details entries take 41062 and 41063; the per-sensor pairs
        // continue immediately after.
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_ERROR_STATUS,new AddressDTO(41062,16));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_DETAILS_ERROR_STATUS,new AddressDTO(41063,16));

        // Sensor n's error entry uses 41064 + 2 × (n − 1) and its details entry the number one
        // above: sensor 4 gives 41070 and 41071.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_ERROR_STATUS , new AddressDTO(41064,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_DETAILS_ERROR_STATUS , new AddressDTO(41065,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_ERROR_STATUS , new AddressDTO(41066,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_DETAILS_ERROR_STATUS , new AddressDTO(41067,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_ERROR_STATUS , new AddressDTO(41068,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_DETAILS_ERROR_STATUS , new AddressDTO(41069,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_ERROR_STATUS , new AddressDTO(41070,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_DETAILS_ERROR_STATUS , new AddressDTO(41071,16));
        // Sensor 5 follows the same stride of two: 41064 + 8 = 41072.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_ERROR_STATUS , new AddressDTO(41072, 16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_DETAILS_ERROR_STATUS , new AddressDTO(41073,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_ERROR_STATUS , new AddressDTO(41074,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_DETAILS_ERROR_STATUS , new AddressDTO(41075,16));

        // These three entries use 32 and first numbers two apart, 40001, 40003 and 40005. In the
        // sensor identity blocks further down, each 32 entry is likewise followed by the next
        // entry two numbers higher, and each 16 entry by the next entry one higher.
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_HW_REVISION , new AddressDTO(40001,32));
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_FW_VERSION , new AddressDTO(40003,32));
        singleBitEnumToAddressDTO.put(BitNames.ETH_VERSION , new AddressDTO(40005,32));

        // Two entries with 16 on first numbers 40009 and 40000; they are put after the 40001 to
        // 40005 group, but insertion order has no effect on a HashMap lookup.
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_MODEL, new AddressDTO(40009,16));
        singleBitEnumToAddressDTO.put(BitNames.MODBUS_VERSION, new AddressDTO(40000,16));

        // A 32 entry on 40010; the sensor identity blocks begin at 40014.
        singleBitEnumToAddressDTO.put(BitNames.CONTROL_UNIT_NID, new AddressDTO(40010,32));

        // Sensor n's identity block starts at 40014 + 8 × (n − 1). Within a block: hardware
        // identifier at the start (32), firmware version at +2 (32), protocol at +4 (16), serial
        // number at +5 (32), model at +7 (16). Example: sensor 3 starts at 40014 + 16 = 40030,
        // giving firmware 40032, protocol 40034, serial 40035 and model 40037, matching the sensor
        // 3 entries.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_HW_IDENTIFIER, new AddressDTO(40014,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_FW_VERSION, new AddressDTO(40016,32));
        // Protocol at 40018 takes 16, so the serial number that follows starts one higher, at
        // 40019.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_SENSOR_PROTOCOL, new AddressDTO(40018,16));
        // The serial number's 32 entry at 40019 is followed by model at 40021, two higher,
        // consistent with the spacing after other 32 entries.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_SERIAL_NUMBER, new AddressDTO(40019,32));
        // The block ends at +7; the next sensor's block starts at +8, here 40022.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_MODEL, new AddressDTO(40021,16));

        // Sensor 2's block starts at 40022, eight above sensor 1's, with the same offsets inside.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_HW_IDENTIFIER, new AddressDTO(40022,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_FW_VERSION, new AddressDTO(40024,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_SENSOR_PROTOCOL, new AddressDTO(40026,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_SERIAL_NUMBER, new AddressDTO(40027,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_MODEL, new AddressDTO(40029,16));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_HW_IDENTIFIER,  new AddressDTO(40030,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_FW_VERSION, new AddressDTO(40032,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_SENSOR_PROTOCOL, new AddressDTO(40034,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_SERIAL_NUMBER, new AddressDTO(40035,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_MODEL, new AddressDTO(40037,16));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_HW_IDENTIFIER,  new AddressDTO(40038,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_FW_VERSION, new AddressDTO(40040,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_SENSOR_PROTOCOL, new AddressDTO(40042,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_SERIAL_NUMBER, new AddressDTO(40043,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_MODEL, new AddressDTO(40045,16));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_HW_IDENTIFIER,  new AddressDTO(40046,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_FW_VERSION, new AddressDTO(40048,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_SENSOR_PROTOCOL, new AddressDTO(40050,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_SERIAL_NUMBER, new AddressDTO(40051,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_MODEL, new AddressDTO(40053,16));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_HW_IDENTIFIER, new AddressDTO(40054,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_FW_VERSION, new AddressDTO(40056,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_SENSOR_PROTOCOL, new AddressDTO(40058,16));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_SERIAL_NUMBER, new AddressDTO(40059,32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_MODEL, new AddressDTO(40061,16));


        // Usage entries take 0 to 3 for fields 1 to 4 on a first number of 41077 + 2 × (n − 1) for
        // sensor n: sensor 4 gives 41083. The even numbers between them, such as 41078, have no
        // entry in this map.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_DETECTION_FIELD_1_USAGE,new AddressDTO(41077,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_DETECTION_FIELD_2_USAGE,new AddressDTO(41077,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_DETECTION_FIELD_3_USAGE,new AddressDTO(41077,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_DETECTION_FIELD_4_USAGE,new AddressDTO(41077,3));

        // Sensor 2 uses 41079, two above sensor 1, with the same field slots.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_DETECTION_FIELD_1_USAGE,new AddressDTO(41079,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_DETECTION_FIELD_2_USAGE,new AddressDTO(41079,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_DETECTION_FIELD_3_USAGE,new AddressDTO(41079,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_DETECTION_FIELD_4_USAGE,new AddressDTO(41079,3));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_DETECTION_FIELD_1_USAGE,new AddressDTO(41081,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_DETECTION_FIELD_2_USAGE,new AddressDTO(41081,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_DETECTION_FIELD_3_USAGE,new AddressDTO(41081,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_DETECTION_FIELD_4_USAGE,new AddressDTO(41081,3));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_DETECTION_FIELD_1_USAGE,new AddressDTO(41083,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_DETECTION_FIELD_2_USAGE,new AddressDTO(41083,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_DETECTION_FIELD_3_USAGE,new AddressDTO(41083,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_DETECTION_FIELD_4_USAGE,new AddressDTO(41083,3));

        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_DETECTION_FIELD_1_USAGE,new AddressDTO(41085,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_DETECTION_FIELD_2_USAGE,new AddressDTO(41085,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_DETECTION_FIELD_3_USAGE,new AddressDTO(41085,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_DETECTION_FIELD_4_USAGE,new AddressDTO(41085,3));

        // Sensor 6 uses 41077 + 10 = 41087, the highest first number in the table.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_DETECTION_FIELD_1_USAGE,new AddressDTO(41087,0));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_DETECTION_FIELD_2_USAGE,new AddressDTO(41087,1));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_DETECTION_FIELD_3_USAGE,new AddressDTO(41087,2));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_DETECTION_FIELD_4_USAGE,new AddressDTO(41087,3));

        // Each SID entry holds the same pair as the serial-number entry for the same sensor:
        // sensor 1 both use (40019, 32), sensor 6 both use (40059, 32). The two keys get separate
        // AddressDTO objects with equal numbers, so changing one pair here does not change the
        // other.
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_1_SID, new AddressDTO(40019, 32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_2_SID, new AddressDTO(40027, 32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_3_SID, new AddressDTO(40035, 32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_4_SID, new AddressDTO(40043, 32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_5_SID, new AddressDTO(40051, 32));
        singleBitEnumToAddressDTO.put(BitNames.SENSOR_6_SID, new AddressDTO(40059, 32));

    }
}
