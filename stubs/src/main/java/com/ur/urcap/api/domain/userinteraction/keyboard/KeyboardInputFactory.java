package com.ur.urcap.api.domain.userinteraction.keyboard;

/**
 * Stand-in of the host's URCap API: makes the host's on-screen keyboards.
 */
public interface KeyboardInputFactory {
    KeyboardTextInput createStringKeyboardInput();

    KeyboardTextInput createIPAddressKeyboardInput();
}
