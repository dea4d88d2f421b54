package com.ur.urcap.api.domain.userinteraction.keyboard;

/**
 * Stand-in of the host's URCap API: told the value the user confirmed on a keyboard.
 */
public interface KeyboardInputCallback<T> {
    void onOk(T value);
}
