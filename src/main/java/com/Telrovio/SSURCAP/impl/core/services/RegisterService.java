/*
 * Decodes values from the cached register arrays of a ModbusDTO. Each reader first maps an enum
 * field to an AddressDTO through RegisterDTO's lookup table and picks one of two response arrays
 * from the register address. Depending on the reader, it then returns one register, one bit, a
 * pair of registers or an identifier string built from two registers. The static helpers do the
 * bit-level work.
 */
package com.Telrovio.SSURCAP.impl.core.services;

import com.Telrovio.SSURCAP.impl.core.domain.AddressDTO;
import com.Telrovio.SSURCAP.impl.core.domain.ModbusDTO;
import com.Telrovio.SSURCAP.impl.core.domain.RegisterDTO;

import java.util.Arrays;

public class RegisterService {
    private static final RegisterService registerService = new RegisterService();

    private RegisterService() {
    }

    public static RegisterService getInstance() {
        return registerService;
    }

    /**
     * A bit address of 16 returns the whole register, and 32 combines it with the next register.
     * Any other value is a bit index, which must lie between 0 and 15.
     */
    public int responseFromCU(ModbusDTO modbusClient, Enum registerField) {
        AddressDTO addressDTO = getAddressDTOFromRegisterField(registerField);

        int bitAddress = addressDTO.getBitAddress();


        int registerAddress;
        int[] responseObject;
        // Remainders below 999 index the 40000 block, so 40005 gives index 5. For 41010 the
        // remainder is 1010, so it indexes the 41000 block at 10.
        if(addressDTO.getRegisterAddress()% 40000 < 999) {
            registerAddress = addressDTO.getRegisterAddress()% 40000;
            responseObject = modbusClient.getResponseStore().getResponseFrom40000To40061();
        }
        else{
            registerAddress = addressDTO.getRegisterAddress()% 41000;
            responseObject = modbusClient.getResponseStore().getResponseFrom41000To41087();
        }
        if (bitAddress == 16) {
            return responseObject[registerAddress];
        } else if (bitAddress == 32) {
            // The registers are joined as decimal text, so 12 and 345 become "12345", which parses
            // to 12345.
            String addressOne = Integer.toString(responseObject[registerAddress]);
            String addressTwo = Integer.toString(responseObject[registerAddress + 1]);
            addressOne = addressOne +  addressTwo;
            return Integer.parseInt(addressOne);
        } else {
            // decodeInt puts bit 0 first. For a register value of 5, bits 0 and 2 return 1 and bit
            // 1 returns 0.
            return Character.getNumericValue(decodeInt(responseObject[registerAddress]).charAt(bitAddress));
        }
    }



    public int[] responseFromCUForVersioning(ModbusDTO modbusClient, Enum registerField) {
        AddressDTO addressDTO = getAddressDTOFromRegisterField(registerField);

        int bitAddress = addressDTO.getBitAddress();


        int registerAddress;
        int[] responseObject;
        if(addressDTO.getRegisterAddress()% 40000 < 999) {
            registerAddress = addressDTO.getRegisterAddress()% 40000;
            responseObject = modbusClient.getResponseStore().getResponseFrom40000To40061();
        }
        else{
            registerAddress = addressDTO.getRegisterAddress()% 41000;
            responseObject = modbusClient.getResponseStore().getResponseFrom41000To41087();
        }

        return new int[]{responseObject[registerAddress], responseObject[registerAddress + 1]};

    }

    public String getSIDorNID(ModbusDTO modbusClient, Enum registerField) {
        AddressDTO addressDTO = getAddressDTOFromRegisterField(registerField);

        int bitAddress = addressDTO.getBitAddress();


        int registerAddress;
        int[] responseObject;
        if(addressDTO.getRegisterAddress()% 40000 < 999) {
            registerAddress = addressDTO.getRegisterAddress()% 40000;
            responseObject = modbusClient.getResponseStore().getResponseFrom40000To40061();
        }
        else{
            registerAddress = addressDTO.getRegisterAddress()% 41000;
            responseObject = modbusClient.getResponseStore().getResponseFrom41000To41087();
        }
        int highWord = responseObject[registerAddress];
        int lowWord = responseObject[registerAddress + 1];
        // For example, a high word of 0x0083 and a low word of 0x087B combine to 0x0083087B.
        long  combinedValue = ((long)highWord << 16) | (lowWord & 0xFFFF);
        char[] id = byteSensorSerialNumberToAlphanumeric((int)combinedValue, new char[5]);

        return String.valueOf(id);
    }


    /**
     * If the top byte is nonzero, a new array is returned and stringFormat is left unused.
     * Otherwise the five slots of stringFormat are filled and returned, so the array passed in
     * must hold at least five chars.
     */
    public static char[] byteSensorSerialNumberToAlphanumeric(int serialNumber, char[] stringFormat) {

        int serialNumberType = 0;
        int serialNumberId = 0;
        int serialNumberChar = 0;

        Arrays.fill(stringFormat, (char) 0);


        int hexValue = (serialNumber & (-1 << 24)) >> 24;
        if (hexValue != 0x00) {
            serialNumberType = (serialNumber & (-1 << 17)) >> 17;
            serialNumberId = (serialNumber & 0x0001ffff);
            // For example, 0x01000042 has top byte 1 and low bits 66, which gives "00066".
            String formatString = String.format("%05d", serialNumberId);
            return formatString.toCharArray();
        } else {
            // In this packed form, bits 0 to 9 become the decimal digits in slots 2 to 4. Bits 10
            // to 16 and 17 to 23 become the character codes for slots 1 and 0. For example,
            // 0x0083087B decodes to "AB123".
            serialNumberChar = serialNumber & 0x000003ff;
            stringFormat[4] = (char) (0x30 + (serialNumberChar % 10));
            stringFormat[3] = (char) (0x30 + (serialNumberChar / 10 % 10));
            stringFormat[2] = (char) (0x30 + (serialNumberChar / 100));
            stringFormat[1] = (char) ((serialNumber & 0x0001fc00) >> 10);
            stringFormat[0] = (char) ((serialNumber & 0x00fe0000) >> 17);
        }

        // A character code of 0 in slot 0 or 1 is shown as the digit '0'.
        for (int i = 0; i < stringFormat.length; i++) {
            if (stringFormat[i] == '\0') {
                stringFormat[i] = '0';
            }
        }

        return stringFormat;
    }


    /**
     * Returns the low 16 bits of value, bit 0 first. Negative values give 32 binary digits, so
     * only the last 16 are kept. For example, 6 becomes "0110000000000000".
     */
    public static String decodeInt(int value) {
        String s = String.format("%16s", Integer.toBinaryString(value)).replace(' ', '0');
        if (s.length() > 16) {
            s = s.substring(s.length() - 16);
        }
        s = new StringBuilder(s).reverse().toString();
        return s;
    }

    public AddressDTO getAddressDTOFromRegisterField(Enum registerField) {
        return RegisterDTO.singleBitEnumToAddressDTO.get(registerField);
    }
}
