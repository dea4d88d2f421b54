/*
 * Holds the decoded state of one sensor. Setters take raw integer codes, mostly 0 or 1, and turn
 * them into booleans, texts and SensorEnums values, which getters and helpers read back for
 * display. Setters with a fixed code table, such as setSensorModel or setMutingStatus, ignore
 * codes outside it, so the field keeps its last value; texts and enums start as null. The
 * detection status setters track transitions and raise per-field error counters on each change to
 * true. getStatuses combines muting, field usage and detection flags into four RadarDisplayCreator
 * statuses, and the angle setters read the model name, so setSensorModel has to run before them.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator;

public class SensorDTO {


    /**
     * Model name set by setSensorModel and null until then; the four angle setters decide from it
     * whether to store their value.
     */
    private String sensorModel;
    private SensorEnums mutingStatus;
    /**
     * Stored inverted from the raw register code: a raw 0 leaves the flag true and a raw 1 leaves
     * it false, see setDetectionStatusField1.
     */
    private boolean detectionStatusField1;
    private boolean detectionStatusField2;
    private boolean detectionStatusField3;
    private boolean detectionStatusField4;

    /**
     * Stays false until setDetectionFieldNUsage receives 0 or 1; other codes change nothing.
     */
    private boolean detectionField1Usage;
    private boolean detectionField2Usage;
    private boolean detectionField3Usage;
    private boolean detectionField4Usage;

    /**
     * Inverted like the detection flags, with raw 0 giving true, but no counters depend on it.
     */
    private boolean presenceStatusField1;
    private boolean presenceStatusField2;
    private boolean presenceStatusField3;
    private boolean presenceStatusField4;

    /**
     * Null until the matching setter receives 0 or 1.
     */
    private SensorEnums workingModeField1;
    private SensorEnums workingModeField2;
    private SensorEnums workingModeField3;
    private SensorEnums workingModeField4;

    /**
     * Both stay null until their setter receives 0 or 1, and the two use opposite polarity.
     */
    private SensorEnums installationStatus;
    private SensorEnums diagnosticStatus;

    /**
     * Stay 0 when the angle setters drop their input.
     */
    private int detectionField1Angle = 0;
    private int detectionField2Angle = 0;
    private int detectionField3Angle = 0;
    private int detectionField4Angle = 0;

    private int detectionField1Distance;
    private int detectionField2Distance;
    private int detectionField3Distance;
    private int detectionField4Distance;

    /**
     * Built from raw register pairs by sethWIdentifier and setfWVersion.
     */
    private String hWIdentifier;
    private String fWVersion;

    private String sensorSID;

    /**
     * Initial protocol text, kept until setSensorProtocol receives a code from 0 to 3.
     */
    private String  sensorProtocol = "GG";

    private int serialNumber = 123423;

    private int angle;
    private int targetDistance;

    /**
     * Raised together with the totals on each detection flag change to true; the shown code
     * increments and clears both sets together, so they hold the same counts here.
     */
    private int errorCounterField1;
    private int errorCounterField2;
    private int errorCounterField3;
    private int errorCounterField4;

    private int totalErrorCounterField1;
    private int totalErrorCounterField2;
    private int totalErrorCounterField3;
    private int totalErrorCounterField4;

    /**
     * Display texts built from numeric codes by setErrorType and setErrorDesc.
     */
    private String errorType;
    private String errorDesc;


    public String getErrorType() {
        return errorType;
    }
    /**
     * Zero reads as "No error". Any other code becomes at least two uppercase hex digits with a 0x
     * prefix, so 10 gives 0x0A, and a code above 0xFF prints with more digits.
     */
    public void setErrorType(int errorType) {
        if(errorType == 0x00){
            this.errorType = "No error";
        } else{
            this.errorType = String.format("0x%02X", errorType);
        }
    }
    public String getErrorDesc() {
        return errorDesc;
    }

    /**
     * Zero gives a single space rather than text. Other codes become at least four hex digits, so
     * 0x1F gives 0x001F.
     */
    public void setErrorDesc(int errorDesc) {
        if(errorDesc == 0x0000){
            this.errorDesc = " ";
        } else {
            this.errorDesc = String.format("0x%04X",errorDesc);
        }
    }

    /**
     * Clears all eight counters, the same state the int defaults already give.
     */
    public SensorDTO(){
        resetErrorCounters();
    }

    public int getDetectionField1Angle() {
        return detectionField1Angle;
    }

    /**
     * While the model is S101A or Invalid model the value is dropped and the field keeps its
     * previous value, 0 by default. A null model, before setSensorModel runs, lets the value
     * through. The other three angle setters follow the same rule.
     */
    public void setDetectionField1Angle(int detectionField1Angle) {
        if(sensorModel == "S101A" || sensorModel == "Invalid model"){
            //todo display error;
        }
        else{
            this.detectionField1Angle = detectionField1Angle;
        }
    }

    public int getDetectionField2Angle() {
        return detectionField2Angle;
    }

    public void setDetectionField2Angle(int detectionField2Angle) {
        if(sensorModel == "S101A" || sensorModel == "Invalid model"){
            //todo display error;
        }
        else{
            this.detectionField2Angle = detectionField2Angle;
        }
    }

    public int getDetectionField3Angle() {
        return detectionField3Angle;
    }

    public void setDetectionField3Angle(int detectionField3Angle) {
        if(sensorModel == "S101A" || sensorModel == "Invalid model"){
            //todo display error;
        }
        else{
            this.detectionField3Angle = detectionField3Angle;
        }
    }

    public int getDetectionField4Angle() {
        return detectionField4Angle;
    }

    public void setDetectionField4Angle(int detectionField4Angle) {
        if(sensorModel == "S101A" || sensorModel == "Invalid model"){
            //todo display error;
        }
        else{
            this.detectionField4Angle = detectionField4Angle;
        }
    }

    public int getDetectionField1Distance() {
        return detectionField1Distance;
    }

    public void setDetectionField1Distance(int detectionField1Distance) {
        this.detectionField1Distance = detectionField1Distance;
    }

    public boolean isDetectionField1Usage() {
        return detectionField1Usage;
    }

    /**
     * Only 0 and 1 change the flag, and any other code leaves the previous value. Fields 2 to 4
     * behave the same way.
     */
    public void setDetectionField1Usage(int detectionField1Usage) {
        if(detectionField1Usage == 0x00){
            this.detectionField1Usage = false;
        }
        if(detectionField1Usage == 0x01){
            this.detectionField1Usage = true;
        }
    }

    public boolean isDetectionField2Usage() {
        return detectionField2Usage;
    }

    public void setDetectionField2Usage(int detectionField2Usage) {
        if(detectionField2Usage == 0x00){
            this.detectionField2Usage = false;
        }
        if(detectionField2Usage == 0x01){
            this.detectionField2Usage = true;
        }
    }

    public boolean isDetectionField3Usage() {
        return detectionField3Usage;
    }

    public void setDetectionField3Usage(int detectionField3Usage) {
        if(detectionField3Usage == 0x00){
            this.detectionField3Usage = false;
        }
        if(detectionField3Usage == 0x01){
            this.detectionField3Usage = true;
        }
    }

    public boolean isDetectionField4Usage() {
        return detectionField4Usage;
    }

    public void setDetectionField4Usage(int detectionField4Usage) {
        if(detectionField4Usage == 0x00){
            this.detectionField4Usage = false;
        }
        if(detectionField4Usage == 0x01){
            this.detectionField4Usage = true;
        }
    }

    public int getDetectionField2Distance() {
        return detectionField2Distance;
    }

    public void setDetectionField2Distance(int detectionField2Distance) {
        this.detectionField2Distance = detectionField2Distance;
    }

    public int getDetectionField3Distance() {
        return detectionField3Distance;
    }

    public void setDetectionField3Distance(int detectionField3Distance) {
        this.detectionField3Distance = detectionField3Distance;
    }

    public int getDetectionField4Distance() {
        return detectionField4Distance;
    }

    public void setDetectionField4Distance(int detectionField4Distance) {
        this.detectionField4Distance = detectionField4Distance;
    }

    public String gethWIdentifier() {
        return hWIdentifier;
    }

    public void sethWIdentifier(int[] hWIdentifier) {

        // Joins two 16-bit registers, with the first in the high half and only the low 16 bits of
        // the second. The six extracted bits then span both registers: bits 12 to 15 of the second
        // and bits 0 to 1 of the first.
        long result = ((long) hWIdentifier[0] << 16) | (hWIdentifier[1] & 0xFFFF);

        // Extract bits 12-17 by shifting the result to the right by 12 bits
        // Mask the result with 0x3F (binary 00111111) to keep only the lowest 6 bits
        int extractedNumber = (int)(result >> 12 & 0x3F);

        // Only 0x30, 0x31 and 0x01 map to a version text, and any other result leaves the previous
        // value, null at first. Example: registers 0x0003 and 0x0000 join to 0x30000, which
        // shifted right by 12 and masked is 0x30, giving 2.1.
        if(extractedNumber == 0x30){
            this.hWIdentifier = "2.1";
        }
        if(extractedNumber == 0x31){
            this.hWIdentifier = "2.2";
        }
        if(extractedNumber == 0x01){
            this.hWIdentifier = "1.0";
        }
    }

    public String getfWVersion() {
        return fWVersion;
    }

    public void setfWVersion(int[] fwVersion) {
        // An empty array yields Invalid version without reading any register.
        if(fwVersion.length == 0){
            this.fWVersion = "Invalid version";
        }
        else {
            // Builds one value from both registers and splits it again, so major is the low byte
            // of the first register and minor is the whole second register. For example {0x0102,
            // 5} joins to 0x01020005, giving major 2, minor 5 and the text 2.5.
            long combinedValue = ((long) fwVersion[0] << 16) | (fwVersion[1] & 0xFFFF);
            int major = (int) ((combinedValue >> 16) & 0xFF);
            int minor = (int) (combinedValue & 0xFFFF);
            this.fWVersion = major + "." + minor;
        }
    }


    public String getSensorProtocol() {
        return sensorProtocol;
    }
    /**
     * Codes 0 to 3 map to texts. Any other code keeps the previous text, which is the initial
     * value until the first valid code.
     */
    public void setSensorProtocol(int sensorProtocol) {
        if(sensorProtocol == 0x00){
            this.sensorProtocol = "Invalid protocol";
        }
        if(sensorProtocol == 0x01){
            this.sensorProtocol = "Obsolete value";
        }
        if(sensorProtocol == 0x02){
            this.sensorProtocol = "200 Series protocol";
        }
        if(sensorProtocol == 0x03){
            this.sensorProtocol = "100 Series protocol";
        }
    }


    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public SensorEnums getMutingStatus() {
        return mutingStatus;
    }

    /**
     * Because the stored flags are true after a raw 0, this reports whether any of the four fields
     * last read 0.
     */
    public boolean isSensorDetecting(){
        if(detectionStatusField1 || detectionStatusField2 || detectionStatusField3 || detectionStatusField4){
            return  true;
        }
        else {
            return false;
        }
    }
    /**
     * Counts the detection flags that are true, from 0 to 4. With fields 1 and 3 set the result is
     * 2.
     */
    public int detectionFieldsChecksum(){
        int checksum = 0;
        if(detectionStatusField1){
            checksum++;
        }
        if(detectionStatusField2){
            checksum++;
        }
        if(detectionStatusField3){
            checksum++;
        }
        if(detectionStatusField4){
            checksum++;
        }
        return checksum;
    }
    /**
     * The index runs from 1 to 4, matching the field numbers, and anything else throws
     * IllegalArgumentException. isDetectionFieldUsage and isWorkingModeOnOrOff use the same range.
     */
    public boolean getDetectionStatusField(int fieldIndex){
        switch (fieldIndex) {
            case 1:
                return getDetectionStatusField1();
            case 2:
                return getDetectionStatusField2();
            case 3:
                return getDetectionStatusField3();
            case 4:
                return getDetectionStatusField4();
            default:
                throw new IllegalArgumentException("Invalid field index: " + fieldIndex);
        }
    }
    public boolean isDetectionFieldUsage(int fieldIndex){
        switch (fieldIndex) {
            case 1:
                return isDetectionField1Usage();
            case 2:
                return isDetectionField2Usage();
            case 3:
                return isDetectionField3Usage();
            case 4:
                return isDetectionField4Usage();
            default:
                throw new IllegalArgumentException("Invalid field index: " + fieldIndex);
        }
    }
    /**
     * The working mode registers hold only restart or access mode; a field counts as muted, as in
     * the sensor table, when the sensor is muted and the field is in use.
     */
    public boolean isWorkingModeOnOrOff(int fieldIndex){
        // A null muting status, before setMutingStatus runs, counts as not muted, so every field
        // returns false.
        switch (fieldIndex){
            case 1:
                return mutingStatus == SensorEnums.MUTED && isDetectionField1Usage();
            case 2:
                return mutingStatus == SensorEnums.MUTED && isDetectionField2Usage();
            case 3:
                return mutingStatus == SensorEnums.MUTED && isDetectionField3Usage();
            case 4:
                return mutingStatus == SensorEnums.MUTED && isDetectionField4Usage();
            default:
                throw new IllegalArgumentException("Invalid field index: " + fieldIndex);
        }
    }
    public boolean getDetectionStatusField1() {
        return detectionStatusField1;
    }

    public boolean getDetectionStatusField2() {
        return detectionStatusField2;
    }

    public boolean getDetectionStatusField3() {
        return detectionStatusField3;
    }

    public boolean getDetectionStatusField4() {
        return detectionStatusField4;
    }

    public boolean isPresenceStatusField1() {
        return presenceStatusField1;
    }

    public boolean isPresenceStatusField2() {
        return presenceStatusField2;
    }

    public boolean isPresenceStatusField3() {
        return presenceStatusField3;
    }

    public boolean isPresenceStatusField4() {
        return presenceStatusField4;
    }

    public SensorEnums getWorkingModeField1() {
        return workingModeField1;
    }

    public SensorEnums getWorkingModeField2() {
        return workingModeField2;
    }

    public SensorEnums getWorkingModeField3() {
        return workingModeField3;
    }

    public SensorEnums getWorkingModeField4() {
        return workingModeField4;
    }

    public SensorEnums getInstallationStatus() {
        return installationStatus;
    }

    public SensorEnums getDiagnosticStatus() {
        return diagnosticStatus;
    }

    /**
     * Boxed from the int field, so this is never null and reads 0 until set. getAngle works the
     * same way.
     */
    public Integer getTargetDistance() {
        return targetDistance;
    }

    public Integer getAngle() {
        return angle;
    }

    /**
     * Codes 0 to 7 map to model names. Any other code keeps the previous name, null until the
     * first valid code, and the angle setters compare against the names set here.
     */
    public void setSensorModel(int sensorModel) {
        if(sensorModel == 0x00){
            this.sensorModel = "Invalid model";
        }
        if(sensorModel == 0x01){
            this.sensorModel = "S101A";
        }
        if(sensorModel == 0x02){
            this.sensorModel = "S201A";
        }
        if(sensorModel == 0x03){
            this.sensorModel = "S201A-MLR";
        }
        if(sensorModel == 0x04){
            this.sensorModel = "S201A-W";
        }
        if(sensorModel == 0x05){
            this.sensorModel = "S203A-W";
        }
        if(sensorModel == 0x06){
            this.sensorModel = "S201A-WL";
        }
        if(sensorModel == 0x07){
            this.sensorModel = "S203A-WL";
        }
    }

    public String getSensorModel() {
        return sensorModel;
    }

    /**
     * Code 0 makes the flag true, code 1 makes it false, and other codes change nothing. Only a
     * change from false to true raises the error counters, so repeated zeros count once: raw 1, 0,
     * 0, 1, 0 raises the count twice. Fields 2 to 4 follow the same steps.
     */
    public void setDetectionStatusField1(int detectionStatusField1) {
        if(detectionStatusField1 == 0x01 && this.detectionStatusField1)
            //sensor was on but now its not.
        {
            this.detectionStatusField1 = false;
        }
        if (detectionStatusField1 == 0x00 && !this.detectionStatusField1){
            //sensor was off but now its on.
            incrementErrorCounterField1();
            this.detectionStatusField1 = true;
        }
    }

    public void setDetectionStatusField2(int detectionStatusField2) {
        if(detectionStatusField2 == 0x01 && this.detectionStatusField2)
        //sensor was on but now its not.
        {
            this.detectionStatusField2 = false;
        }
        if (detectionStatusField2 == 0x00 && !this.detectionStatusField2){
            //sensor was off but now its on.
            incrementErrorCounterField2();
            this.detectionStatusField2 = true;
        }
    }

    public void setDetectionStatusField3(int detectionStatusField3) {
        if(detectionStatusField3 == 0x01 && this.detectionStatusField3)
        //sensor was on but now its not.
        {
            this.detectionStatusField3 = false;
        }
        if (detectionStatusField3 == 0x00 && !this.detectionStatusField3){
            //sensor was off but now its on.
            incrementErrorCounterField3();
            this.detectionStatusField3 = true;
        }
    }

    public void setDetectionStatusField4(int detectionStatusField4) {
        if(detectionStatusField4 == 0x01 && this.detectionStatusField4)
        //sensor was on but now its not.
        {
            this.detectionStatusField4 = false;
        }
        if (detectionStatusField4 == 0x00 && !this.detectionStatusField4){
            //sensor was off but now its on.
            incrementErrorCounterField4();
            this.detectionStatusField4 = true;
        }
    }

    /**
     * Code 0 sets true, code 1 sets false and other codes are ignored. No counters change here,
     * and fields 2 to 4 are the same.
     */
    public void setPresenceStatusField1(int presenceStatusField1) {
        if(presenceStatusField1 == 0x01)
        {
            this.presenceStatusField1 = false;
        }
        if(presenceStatusField1 == 0x00)
        {
            this.presenceStatusField1 = true;
        }
    }

    public void setPresenceStatusField2(int presenceStatusField2) {
        if(presenceStatusField2 == 0x01)
        {
            this.presenceStatusField2 = false;
        }
        if(presenceStatusField2 == 0x00)
        {
            this.presenceStatusField2 = true;
        }
    }

    public void setPresenceStatusField3(int presenceStatusField3) {
        if(presenceStatusField3 == 0x01)
        {
            this.presenceStatusField3 = false;
        }
        if(presenceStatusField3 == 0x00)
        {
            this.presenceStatusField3 = true;
        }
    }

    public void setPresenceStatusField4(int presenceStatusField4) {
        if(presenceStatusField4 == 0x01)
        {
            this.presenceStatusField4 = false;
        }
        if(presenceStatusField4 == 0x00)
        {
            this.presenceStatusField4 = true;
        }
    }

    /**
     * Code 0 gives RESTART_MODE and code 1 gives ACCESS_MODE; other codes keep the previous value,
     * null at first. Fields 2 to 4 match.
     */
    public void setWorkingModeField1(int workingModeField1) {
        if(workingModeField1 == 0x00)
        {
            this.workingModeField1 = SensorEnums.RESTART_MODE;
        }
        if(workingModeField1 == 0x01)
        {
            this.workingModeField1 = SensorEnums.ACCESS_MODE;
        }
    }

    public void setWorkingModeField2(int workingModeField2) {
        if(workingModeField2 == 0x00)
        {
            this.workingModeField2 = SensorEnums.RESTART_MODE;
        }
        if(workingModeField2 == 0x01)
        {
            this.workingModeField2 = SensorEnums.ACCESS_MODE;
        }
    }

    public void setWorkingModeField3(int workingModeField3) {
        if(workingModeField3 == 0x00)
        {
            this.workingModeField3 = SensorEnums.RESTART_MODE;
        }
        if(workingModeField3 == 0x01)
        {
            this.workingModeField3 = SensorEnums.ACCESS_MODE;
        }
    }

    public void setWorkingModeField4(int workingModeField4) {
        if(workingModeField4 == 0x00)
        {
            this.workingModeField4 = SensorEnums.RESTART_MODE;
        }
        if(workingModeField4 == 0x01)
        {
            this.workingModeField4 = SensorEnums.ACCESS_MODE;
        }
    }

    /**
     * Code 0 means INSTALLED and code 1 means NOT_INSTALLED; other codes keep the previous value.
     */
    public void setInstallationStatus(int installationStatus) {
        if(installationStatus == 0x01)
        {
            this.installationStatus = SensorEnums.NOT_INSTALLED;
        }
        if(installationStatus == 0x00)
        {
            this.installationStatus = SensorEnums.INSTALLED;
        }
    }

    /**
     * The polarity is the reverse of installation: code 1 gives OK and code 0 gives FAULT.
     */
    public void setDiagnosticStatus(int diagnosticStatus) {
        if(diagnosticStatus == 0x01)
        {
            this.diagnosticStatus = SensorEnums.OK;
        }
        if(diagnosticStatus == 0x00)
        {
            this.diagnosticStatus = SensorEnums.FAULT;
        }
    }

    /**
     * Code 0 gives MUTED and code 1 gives NOT_MUTED. getStatuses and isWorkingModeOnOrOff test
     * only for MUTED, so a null status reads as not muted.
     */
    public void setMutingStatus(int mutingStatus) {
        if(mutingStatus == 0x01)
        {
            this.mutingStatus = SensorEnums.NOT_MUTED;
        }
        if(mutingStatus == 0x00)
        {
            this.mutingStatus = SensorEnums.MUTED;
        }
    }

    public void setTargetDistance(int targetDistance) {
        this.targetDistance = targetDistance;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getSensorSID() {
        return sensorSID;
    }

    public void setSensorSID(String sensorSID) {
        this.sensorSID = sensorSID;
    }
    /**
     * Called from setDetectionStatusField1 on each change to true. Because it is public, outside
     * calls raise both the field count and the total in the same way.
     */
    public void incrementErrorCounterField1(){
        errorCounterField1++;
        totalErrorCounterField1++;
    }
    public void incrementErrorCounterField2(){
        errorCounterField2++;
        totalErrorCounterField2++;
    }
    public void incrementErrorCounterField3(){
        errorCounterField3++;
        totalErrorCounterField3++;
    }
    public void incrementErrorCounterField4(){
        errorCounterField4++;
        totalErrorCounterField4++;
    }
    /**
     * Clears both the per-field counts and the totals; no shown method clears one set without the
     * other.
     */
    public void resetErrorCounters(){
        errorCounterField1 = 0;
        errorCounterField2 = 0;
        errorCounterField3 = 0;
        errorCounterField4 = 0;
        totalErrorCounterField1 = 0;
        totalErrorCounterField2 = 0;
        totalErrorCounterField3 = 0;
        totalErrorCounterField4 = 0;
    }
    public int getErrorCounterField1(){
        return errorCounterField1;
    }
    public int getErrorCounterField2(){
        return errorCounterField2;
    }
    public int getErrorCounterField3(){
        return errorCounterField3;
    }
    public int getErrorCounterField4(){
        return errorCounterField4;
    }
    public int getTotalErrorCounterField1(){
        return totalErrorCounterField1;
    }
    public int getTotalErrorCounterField2(){
        return totalErrorCounterField2;
    }
    public int getTotalErrorCounterField3(){
        return totalErrorCounterField3;
    }
    public int getTotalErrorCounterField4(){
        return totalErrorCounterField4;
    }

    /**
     * Writes to standard output only the detection flags and working modes of fields 1 and 2, plus
     * the diagnostic, installation and muting statuses.
     */
    public void printSensor(){
        System.out.println("det1: " + this.detectionStatusField1);
        System.out.println("det2: " + this.detectionStatusField2);
        System.out.println("diga" + this.diagnosticStatus);
        System.out.println("inst" + this.installationStatus);
        System.out.println("mute" + this.mutingStatus);
        System.out.println("work1" + this.workingModeField1);
        System.out.println("work2" + this.workingModeField2);


    }


    /**
     * Returns four entries, with index 0 for field 1. When the sensor is muted, each used field
     * shows MUTE and each unused one shows NOT_USED, whatever its detection flag.
     */
    public RadarDisplayCreator.Status[] getStatuses(){
        RadarDisplayCreator.Status[] statuses = new RadarDisplayCreator.Status[4];

        if (this.mutingStatus == SensorEnums.MUTED){
            if (this.isDetectionField1Usage())
                statuses[0] = RadarDisplayCreator.Status.MUTE;
            else
                statuses[0] = RadarDisplayCreator.Status.NOT_USED;

            if (this.isDetectionField2Usage())
                statuses[1] = RadarDisplayCreator.Status.MUTE;
            else
                statuses[1] = RadarDisplayCreator.Status.NOT_USED;

            if (this.isDetectionField3Usage())
                statuses[2] = RadarDisplayCreator.Status.MUTE;
            else
                statuses[2] = RadarDisplayCreator.Status.NOT_USED;

            if (this.isDetectionField4Usage())
                statuses[3] = RadarDisplayCreator.Status.MUTE;
            else
                statuses[3] = RadarDisplayCreator.Status.NOT_USED;


            return statuses;
        }

        // When not muted, unused fields show NOT_USED. A used field shows NC when its flag is
        // true, which follows a raw 0, and OK otherwise, so a used field whose last raw code was 1
        // shows OK.
        if (!this.isDetectionField1Usage())
            statuses[0] = RadarDisplayCreator.Status.NOT_USED;
        else // проверяем значение бита
            statuses[0] = this.detectionStatusField1 ? RadarDisplayCreator.Status.NC : RadarDisplayCreator.Status.OK;

        if (!this.isDetectionField2Usage())
            statuses[1] = RadarDisplayCreator.Status.NOT_USED;
        else // проверяем значение бита
            statuses[1] = this.detectionStatusField2 ? RadarDisplayCreator.Status.NC : RadarDisplayCreator.Status.OK;

        if (!this.isDetectionField3Usage())
            statuses[2] = RadarDisplayCreator.Status.NOT_USED;
        else // проверяем значение бита
            statuses[2] = this.detectionStatusField3 ? RadarDisplayCreator.Status.NC : RadarDisplayCreator.Status.OK;

        if (!this.isDetectionField4Usage())
            statuses[3] = RadarDisplayCreator.Status.NOT_USED;
        else // проверяем значение бита
            statuses[3] = this.detectionStatusField4 ? RadarDisplayCreator.Status.NC : RadarDisplayCreator.Status.OK;

        return statuses;
    }


}
