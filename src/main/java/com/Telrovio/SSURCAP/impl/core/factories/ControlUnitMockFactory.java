/*
 * Builds an in-memory control unit holding six sensors with fixed register values, then keeps
 * changing some of those values on a background schedule. createControlUnitMock wraps the address
 * in a ControlUnitDTO and hands it to setupControlUnitAndSensorsMocks. That method fills the
 * sensors and the control unit, then schedules one task every 5 seconds that moves sensors 1 to 5
 * and the control unit's data configuration between a normal and an error state. The task writes
 * into the same objects the caller receives and, when a controller is given, asks it to refresh
 * three views after each run. setupControlUnitDataConfiguration maps three ints onto the control
 * unit's input, output and feedback registers.
 */
package com.Telrovio.SSURCAP.impl.core.factories;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorEnums;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Has only static members; each call to createControlUnitMock builds an independent control unit
 * with its own sensors and its own scheduler thread.
 */
public class ControlUnitMockFactory {
    /**
     * Setup has already filled every register and scheduled the updater before this returns, so
     * the caller sees the initial values at once and the first change about 5 seconds later.
     * mainViewController may be null: the values still change on schedule, but no refresh is
     * requested.
     */
    public static ControlUnitDTO createControlUnitMock(String ipAddress, MainApplicationViewController mainViewController){
        ControlUnitDTO controlUnitDTO = new ControlUnitDTO(ipAddress);
        setupControlUnitAndSensorsMocks(controlUnitDTO, mainViewController);
        return controlUnitDTO;
    }

    /**
     * The task lambda captures the six local sensor references and controlUnitDTO, so it keeps
     * writing into the objects the caller holds, from the scheduler thread rather than the
     * caller's thread.
     */
    private static void setupControlUnitAndSensorsMocks(ControlUnitDTO controlUnitDTO, MainApplicationViewController mainViewController){
        // Runs of a fixed-rate task never overlap. A run that takes longer than 5 seconds delays
        // the next run instead of running beside it.
        // A daemon thread, so the task never keeps the JVM from exiting.
        ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1, task -> {
            // The executor calls this factory whenever it needs a worker thread, not once per run.
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        });

        // Sensor 1 gets status, angle, distance and working mode for all four detection fields,
        // plus firmware version, muting status, SID and error registers; sensors 2 to 6 set these
        // four only for fields 1 and 2.
        SensorDTO firstSensorDTOMock = new SensorDTO();

        //detection status / each detection field
        firstSensorDTOMock.setDetectionStatusField1(1);
        firstSensorDTOMock.setDetectionStatusField2(1);
        firstSensorDTOMock.setDetectionStatusField3(1);
        firstSensorDTOMock.setDetectionStatusField4(1);

        //Angle / each detection field
        firstSensorDTOMock.setDetectionField1Angle(0);
        firstSensorDTOMock.setDetectionField2Angle(0);
        firstSensorDTOMock.setDetectionField3Angle(0);
        firstSensorDTOMock.setDetectionField4Angle(0);

        //Distance / each detection field
        firstSensorDTOMock.setDetectionField1Distance(11);
        // Distances encode sensor then field number, so 11 to 14 here and 21, 22 for sensor 2;
        // sensor 4 uses 41 for both of its fields.
        firstSensorDTOMock.setDetectionField2Distance(12);
        firstSensorDTOMock.setDetectionField3Distance(13);
        firstSensorDTOMock.setDetectionField4Distance(14);

        //usage bit enabled or disabled per detection field
        firstSensorDTOMock.setDetectionField1Usage(1);
        firstSensorDTOMock.setDetectionField2Usage(1);
        // Field 4 usage is not set here; the periodic task writes it, 0 in its normal branch and 1
        // in its error branch.
        firstSensorDTOMock.setDetectionField3Usage(1);

        //operating mode / each detection field
        firstSensorDTOMock.setWorkingModeField1(1);
        firstSensorDTOMock.setWorkingModeField2(1);
        firstSensorDTOMock.setWorkingModeField3(1);
        firstSensorDTOMock.setWorkingModeField4(1);

        // Models for sensors 1 to 6 are 5, 1, 2, 1, 4 and 6; sensors 2 and 4 share model 1.
        firstSensorDTOMock.setSensorModel(5);

        firstSensorDTOMock.setMutingStatus(1);
        // Hardware identifier and serial number repeat the sensor's position: {1,1} and 101010101
        // here, {2,2} and 202020202 for sensor 2, and so on up to sensor 6.
        firstSensorDTOMock.sethWIdentifier(new int[]{1,1});
        firstSensorDTOMock.setfWVersion(new int[]{1,1,1});
        firstSensorDTOMock.setSensorProtocol(1);
        firstSensorDTOMock.setSerialNumber(101010101);
        firstSensorDTOMock.setErrorType(0);
        firstSensorDTOMock.setErrorDesc(0);
        firstSensorDTOMock.setSensorSID("SID1");

        SensorDTO secondSensorDTOMock = new SensorDTO();

        secondSensorDTOMock.setDetectionStatusField1(1);
        secondSensorDTOMock.setDetectionStatusField2(1);

        //Angle / each detection field
        secondSensorDTOMock.setDetectionField1Angle(12);
        secondSensorDTOMock.setDetectionField2Angle(12);

        //Distance / each detection field
        secondSensorDTOMock.setDetectionField1Distance(21);
        secondSensorDTOMock.setDetectionField2Distance(22);

        //usage bit enabled or disabled per detection field
        secondSensorDTOMock.setDetectionField1Usage(1);
        secondSensorDTOMock.setDetectionField2Usage(1);
        // Sensors 2 to 6 mark fields 3 and 4 unused and give them no status or mode here.
        secondSensorDTOMock.setDetectionField3Usage(0);
        secondSensorDTOMock.setDetectionField4Usage(0);

        //operating mode / each detection field
        secondSensorDTOMock.setWorkingModeField1(1);
        secondSensorDTOMock.setWorkingModeField2(1);

        //Sensor model
        secondSensorDTOMock.setSensorModel(1);

        secondSensorDTOMock.setMutingStatus(0);
        secondSensorDTOMock.sethWIdentifier(new int[]{2,2});
        secondSensorDTOMock.setSensorProtocol(2);
        secondSensorDTOMock.setSerialNumber(202020202);

        SensorDTO thirdSensorDTOMock = new SensorDTO();

        thirdSensorDTOMock.setDetectionStatusField1(1);
        thirdSensorDTOMock.setDetectionStatusField2(1);

        //Angle / each detection field
        thirdSensorDTOMock.setDetectionField1Angle(12);
        thirdSensorDTOMock.setDetectionField2Angle(12);

        //Distance / each detection field
        thirdSensorDTOMock.setDetectionField1Distance(31);
        thirdSensorDTOMock.setDetectionField2Distance(32);

        //usage bit enabled or disabled per detection field
        thirdSensorDTOMock.setDetectionField1Usage(1);
        thirdSensorDTOMock.setDetectionField2Usage(1);
        thirdSensorDTOMock.setDetectionField3Usage(0);
        thirdSensorDTOMock.setDetectionField4Usage(0);

        //operating mode / each detection field
        thirdSensorDTOMock.setWorkingModeField1(1);
        thirdSensorDTOMock.setWorkingModeField2(1);

        //Sensor model
        thirdSensorDTOMock.setSensorModel(2);

        thirdSensorDTOMock.sethWIdentifier(new int[]{3,3});
        thirdSensorDTOMock.setSensorProtocol(3);
        thirdSensorDTOMock.setSerialNumber(303030303);

        SensorDTO fourthSensorDTOMock = new SensorDTO();

        fourthSensorDTOMock.setDetectionStatusField1(1);
        fourthSensorDTOMock.setDetectionStatusField2(1);

        //Angle / each detection field
        fourthSensorDTOMock.setDetectionField1Angle(12);
        fourthSensorDTOMock.setDetectionField2Angle(12);

        //Distance / each detection field
        fourthSensorDTOMock.setDetectionField1Distance(41);
        fourthSensorDTOMock.setDetectionField2Distance(41);

        //usage bit enabled or disabled per detection field
        fourthSensorDTOMock.setDetectionField1Usage(1);
        fourthSensorDTOMock.setDetectionField2Usage(1);
        fourthSensorDTOMock.setDetectionField3Usage(0);
        fourthSensorDTOMock.setDetectionField4Usage(0);

        //operating mode / each detection field
        fourthSensorDTOMock.setWorkingModeField1(1);
        fourthSensorDTOMock.setWorkingModeField2(1);

        //Sensor model
        fourthSensorDTOMock.setSensorModel(1);

        fourthSensorDTOMock.sethWIdentifier(new int[]{4,4});
        fourthSensorDTOMock.setSensorProtocol(1);
        fourthSensorDTOMock.setSerialNumber(404040404);

        SensorDTO fifthSensorDTOMock = new SensorDTO();

        fifthSensorDTOMock.setDetectionStatusField1(1);
        fifthSensorDTOMock.setDetectionStatusField2(1);

        //Angle / each detection field
        fifthSensorDTOMock.setDetectionField1Angle(12);
        fifthSensorDTOMock.setDetectionField2Angle(12);

        //Distance / each detection field
        fifthSensorDTOMock.setDetectionField1Distance(51);
        fifthSensorDTOMock.setDetectionField2Distance(52);

        //usage bit enabled or disabled per detection field
        fifthSensorDTOMock.setDetectionField1Usage(1);
        fifthSensorDTOMock.setDetectionField2Usage(1);
        fifthSensorDTOMock.setDetectionField3Usage(0);
        fifthSensorDTOMock.setDetectionField4Usage(0);

        //operating mode / each detection field
        fifthSensorDTOMock.setWorkingModeField1(1);
        fifthSensorDTOMock.setWorkingModeField2(1);

        //Sensor model
        fifthSensorDTOMock.setSensorModel(4);

        fifthSensorDTOMock.sethWIdentifier(new int[]{5,5});
        fifthSensorDTOMock.setSensorProtocol(1);
        fifthSensorDTOMock.setSerialNumber(505050505);

        SensorDTO sixthSensorDTOMock = new SensorDTO();

        // Sensor 6 starts with status and working mode 0 on both fields, and the periodic task
        // never touches it, so these values stay as set.
        sixthSensorDTOMock.setDetectionStatusField1(0);
        sixthSensorDTOMock.setDetectionStatusField2(0);

        //Angle / each detection field
        sixthSensorDTOMock.setDetectionField1Angle(12);
        sixthSensorDTOMock.setDetectionField2Angle(12);

        //Distance / each detection field
        sixthSensorDTOMock.setDetectionField1Distance(61);
        sixthSensorDTOMock.setDetectionField2Distance(62);

        //usage bit enabled or disabled per detection field
        sixthSensorDTOMock.setDetectionField1Usage(1);
        sixthSensorDTOMock.setDetectionField2Usage(1);
        sixthSensorDTOMock.setDetectionField3Usage(0);
        sixthSensorDTOMock.setDetectionField4Usage(0);

        //operating mode / each detection field
        sixthSensorDTOMock.setWorkingModeField1(0);
        sixthSensorDTOMock.setWorkingModeField2(0);

        //Sensor model
        sixthSensorDTOMock.setSensorModel(6);

        sixthSensorDTOMock.sethWIdentifier(new int[]{6,6});
        sixthSensorDTOMock.setSensorProtocol(1);
        sixthSensorDTOMock.setSerialNumber(606060606);



        // The periodic task later writes through the local sensor variables, not through anything
        // read back from controlUnitDTO.
        controlUnitDTO.addSensor(firstSensorDTOMock);
        controlUnitDTO.addSensor(secondSensorDTOMock);
        controlUnitDTO.addSensor(thirdSensorDTOMock);
        controlUnitDTO.addSensor(fourthSensorDTOMock);
        controlUnitDTO.addSensor(fifthSensorDTOMock);
        controlUnitDTO.addSensor(sixthSensorDTOMock);

        //general status register
        controlUnitDTO.setControlUnitModel(1);
        // Version registers stay fixed; only the error type and description here change later,
        // written by sensor 1's branches of the task.
        controlUnitDTO.setModbusVersion(1);
        controlUnitDTO.setErrorType(0);
        controlUnitDTO.setErrorDesc(0);
        controlUnitDTO.setHwVersion(new int[]{1,1});
        controlUnitDTO.setFwVersion(new int[]{1,1});
        controlUnitDTO.setEthernetVersion(new int[]{1,1});
        controlUnitDTO.setControlUnitCID("CID");

        //mock for control unit data configuration
        setupControlUnitDataConfiguration(controlUnitDTO, 0, 0, 1);

        // First run comes 5 seconds after setup, then one every 5 seconds. The returned future is
        // discarded and the executor is not shut down here, so the task runs until the JVM exits.
        // Under the executor's contract, a run that throws suppresses all later runs, and with the
        // future dropped nothing reports it.
        scheduler.scheduleAtFixedRate(
                () -> {

                    //Sensor1 changes
                    if (firstSensorDTOMock.getDetectionStatusField1()) {
                        //set normal values
                        firstSensorDTOMock.setDetectionStatusField1(1);
                        // Normal state: status 1 on fields 1 to 3, field 4 usage off, field 1
                        // angle back to 0, and error codes cleared on both sensor 1 and the
                        // control unit.
                        firstSensorDTOMock.setDetectionStatusField2(1);
                        firstSensorDTOMock.setDetectionStatusField3(1);
                        firstSensorDTOMock.setDetectionField4Usage(0);
                        firstSensorDTOMock.setDetectionField1Angle(0);

                        firstSensorDTOMock.setErrorType(0);
                        firstSensorDTOMock.setErrorDesc(0);

                        controlUnitDTO.setErrorType(0);
                        controlUnitDTO.setErrorDesc(0);
                    }
                    else  {
                        //error on detection field 1
                        firstSensorDTOMock.setDetectionStatusField1(0);
                        // Error state: field 1 status 0, field 4 usage on, angle 127 on field 1,
                        // error codes 1/64 on the sensor and 99/9999 on the control unit, so this
                        // sensor's fault also shows as a control unit fault.
                        firstSensorDTOMock.setDetectionStatusField2(1);
                        firstSensorDTOMock.setDetectionStatusField3(1);
                        firstSensorDTOMock.setDetectionField4Usage(1);

                        firstSensorDTOMock.setDetectionField1Angle(127);

                        firstSensorDTOMock.setErrorType(1);
                        firstSensorDTOMock.setErrorDesc(64);
                        controlUnitDTO.setErrorType(99);
                        controlUnitDTO.setErrorDesc(9999);
                    }

                    // This check is independent of the status branch above. If field 1 equals
                    // RESTART_MODE, all four fields get mode 1; otherwise field 1 gets 0 and
                    // fields 2 to 4 get 1.
                    if(firstSensorDTOMock.getWorkingModeField1() == SensorEnums.RESTART_MODE){
                        firstSensorDTOMock.setWorkingModeField1(1);
                        firstSensorDTOMock.setWorkingModeField2(1);
                        firstSensorDTOMock.setWorkingModeField3(1);
                        firstSensorDTOMock.setWorkingModeField4(1);
                    }
                    else {
                        firstSensorDTOMock.setWorkingModeField1(0);
                        firstSensorDTOMock.setWorkingModeField2(1);
                        firstSensorDTOMock.setWorkingModeField3(1);
                        firstSensorDTOMock.setWorkingModeField4(1);
                    }


                    //Sensor2 changes
                    if(!secondSensorDTOMock.getDetectionStatusField2()) {
                        //error on detection field 2
                        secondSensorDTOMock.setDetectionStatusField1(1);
                        // Field 1 keeps status 1 and mode 1 while fields 2 to 4 drop to 0; this
                        // branch also writes fields 3 and 4, which setup left unset.
                        secondSensorDTOMock.setDetectionStatusField2(0);
                        secondSensorDTOMock.setDetectionStatusField3(0);
                        secondSensorDTOMock.setDetectionStatusField4(0);

                        secondSensorDTOMock.setWorkingModeField1(1);
                        secondSensorDTOMock.setWorkingModeField2(0);
                        secondSensorDTOMock.setWorkingModeField3(0);
                        secondSensorDTOMock.setWorkingModeField4(0);

                        secondSensorDTOMock.setErrorType(2);
                        secondSensorDTOMock.setErrorDesc(128);
                    }
                    else {
                        //set normal values of other fields
                        secondSensorDTOMock.setDetectionStatusField1(1);
                        // Sets status and mode 1 on all four fields, including fields 3 and 4,
                        // which stay marked unused.
                        secondSensorDTOMock.setDetectionStatusField2(1);
                        secondSensorDTOMock.setDetectionStatusField3(1);
                        secondSensorDTOMock.setDetectionStatusField4(1);

                        secondSensorDTOMock.setWorkingModeField1(1);
                        secondSensorDTOMock.setWorkingModeField2(1);
                        secondSensorDTOMock.setWorkingModeField3(1);
                        secondSensorDTOMock.setWorkingModeField4(1);

                        secondSensorDTOMock.setErrorType(0);
                        secondSensorDTOMock.setErrorDesc(0);
                    }

                    //Sensor3 changes
                    if(!thirdSensorDTOMock.getDetectionStatusField2()) {
                        //error on detection fields 1 and 2
                        thirdSensorDTOMock.setDetectionStatusField1(0);
                        // Like sensor 2, this sensor keys on status field 2, but it drops fields 1
                        // and 2 together. Its normal branch never resets the angles 130 and 140
                        // written below, so they remain after the error state ends.
                        thirdSensorDTOMock.setDetectionStatusField2(0);

                        thirdSensorDTOMock.setWorkingModeField1(0);
                        thirdSensorDTOMock.setWorkingModeField2(0);

                        //fake that it has something detected
                        thirdSensorDTOMock.setDetectionField1Angle(130);
                        thirdSensorDTOMock.setDetectionField2Angle(140);

                        // Error codes follow the sensor number: type equals the sensor number and
                        // description is 64 times it, so 1/64, 2/128, 3/192 and 5/320 for sensors
                        // 1, 2, 3 and 5.
                        thirdSensorDTOMock.setErrorType(3);
                        thirdSensorDTOMock.setErrorDesc(192);
                    }
                    else {
                        //set normal values of other fields
                        thirdSensorDTOMock.setDetectionStatusField1(1);
                        thirdSensorDTOMock.setDetectionStatusField2(1);

                        thirdSensorDTOMock.setWorkingModeField1(1);
                        thirdSensorDTOMock.setWorkingModeField2(1);

                        thirdSensorDTOMock.setErrorType(0);
                        thirdSensorDTOMock.setErrorDesc(0);
                    }

                    //Sensor4 changes
                    // both branches set the same values
                    if(fourthSensorDTOMock.getWorkingModeField2() == SensorEnums.RESTART_MODE){
                        // Either way, sensor 4 ends each run with mode 1 on fields 1 and 2 and no
                        // error, whatever RESTART_MODE is.
                        fourthSensorDTOMock.setWorkingModeField1(1);
                        fourthSensorDTOMock.setWorkingModeField2(1);

                        fourthSensorDTOMock.setErrorType(0);
                        fourthSensorDTOMock.setErrorDesc(0);
                    }
                    else {
                        fourthSensorDTOMock.setWorkingModeField1(1);
                        fourthSensorDTOMock.setWorkingModeField2(1);

                        fourthSensorDTOMock.setErrorType(0);
                        fourthSensorDTOMock.setErrorDesc(0);
                    }

                    //Sensor5 changes
                    if(fifthSensorDTOMock.getDetectionStatusField1()){
                        //set normal values
                        fifthSensorDTOMock.setDetectionStatusField1(1);
                        fifthSensorDTOMock.setDetectionStatusField2(1);

                        fifthSensorDTOMock.setWorkingModeField1(1);
                        fifthSensorDTOMock.setWorkingModeField2(1);

                        fifthSensorDTOMock.setErrorType(0);
                        fifthSensorDTOMock.setErrorDesc(0);
                    }
                    else {

                        // Error state on fields 1 and 2 only: status and mode 0, error type 5 and
                        // description 320.
                        fifthSensorDTOMock.setDetectionStatusField1(0);
                        fifthSensorDTOMock.setDetectionStatusField2(0);

                        fifthSensorDTOMock.setWorkingModeField1(0);
                        fifthSensorDTOMock.setWorkingModeField2(0);

                        fifthSensorDTOMock.setErrorType(5);
                        fifthSensorDTOMock.setErrorDesc(320);
                    }

                    //Control unit changes
                    if (controlUnitDTO.getDetection_field_1()) {
                        // The branch is chosen from the control unit's own detection field 1
                        // register, last written during setup or by the previous run; the true
                        // branch writes 1 into it and the false branch writes 0.
                        setupControlUnitDataConfiguration(controlUnitDTO,1,1,0);
                    }
                    else {
                        setupControlUnitDataConfiguration(controlUnitDTO, 0, 0, 1);
                    }

                    // Refreshes are requested on the scheduler thread, after every write of this
                    // run.
                    if (mainViewController!=null){
                        // Only asks the JVM for a collection, which it may ignore; it changes none
                        // of the values the views read.
                        System.gc();
                        mainViewController.updateButtonPanelController();
                        mainViewController.updateDiagnosticsPopUp();
                        mainViewController.updateStatisticsPopUp();
                    }

                },
                5, 5,
                TimeUnit.SECONDS
        );
    }

    /**
     * Each register takes one of the three ints. detection_field_1 feeds the detection fields,
     * input 1's logical status and diagnostic error, input 2's diagnostic error and every output
     * diagnostic error. restart_feedback_signal feeds the feedback signals, input 1's
     * configuration feedback, input 2's logical status and every output status. Example: (0, 0, 1)
     * at setup leaves detection and diagnostic registers at 0 and feedback and output statuses at
     * 1; (1, 1, 0) flips every one of them.
     */
    private static void setupControlUnitDataConfiguration(ControlUnitDTO controlUnitDTO, int detection_field_1, int input_2_configuration_feedback, int restart_feedback_signal) {

        controlUnitDTO.setDetection_field_1(detection_field_1);
        controlUnitDTO.setDetection_field_2(detection_field_1);
        controlUnitDTO.setDetection_field_3(detection_field_1);
        controlUnitDTO.setDetection_field_4(detection_field_1);
        controlUnitDTO.setRestart_feedback_signal(restart_feedback_signal);
        controlUnitDTO.setStop_feedback_signal(restart_feedback_signal);
        controlUnitDTO.setSystem_diagnostic_signal(restart_feedback_signal);
        controlUnitDTO.setConfiguration_feedback(restart_feedback_signal);

        // Input 1's logical status follows detection_field_1 while input 2's follows
        // restart_feedback_signal, so with either pair of values the task passes, the two inputs
        // report opposite logical states.
        controlUnitDTO.setInput_1_logical_status(detection_field_1);
        controlUnitDTO.setInput_1_diagnostic_error(detection_field_1);
        controlUnitDTO.setInput_1_configuration_feedback(restart_feedback_signal);
        controlUnitDTO.setInput_2_logical_status(restart_feedback_signal);
        controlUnitDTO.setInput_2_diagnostic_error(detection_field_1);
        // This is the only register taken from the input_2_configuration_feedback argument.
        controlUnitDTO.setInput_2_configuration_feedback(input_2_configuration_feedback);

        // With (0, 0, 1), each output reports status 1 and diagnostic error 0; with (1, 1, 0),
        // status 0 and diagnostic error 1.
        controlUnitDTO.setOutput_1_status(restart_feedback_signal);
        controlUnitDTO.setOutput_2_status(restart_feedback_signal);
        controlUnitDTO.setOutput_3_status(restart_feedback_signal);
        controlUnitDTO.setOutput_4_status(restart_feedback_signal);
        controlUnitDTO.setOutput_1_diagnostic_error(detection_field_1);
        controlUnitDTO.setOutput_2_diagnostic_error(detection_field_1);
        controlUnitDTO.setOutput_3_diagnostic_error(detection_field_1);
        controlUnitDTO.setOutput_4_diagnostic_error(detection_field_1);


    }
}
