/*
 * Holds a register address and a bit position within it, set once by the constructor, which takes
 * the register first and the bit second.
 */
package com.Telrovio.SSURCAP.impl.core.domain;

public class AddressDTO {
    private int bitAddress;
    private int registerAddress;

    public AddressDTO(int registerAddress, int bitAddress) {
        this.bitAddress = bitAddress;
        this.registerAddress = registerAddress;
    }

    public int getBitAddress() {
        return bitAddress;
    }

    public int getRegisterAddress() {
        return registerAddress;
    }
}
