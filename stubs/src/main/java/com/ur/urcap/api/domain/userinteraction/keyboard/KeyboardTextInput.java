package com.ur.urcap.api.domain.userinteraction.keyboard;

import javax.swing.JTextField;

/**
 * Stand-in of the host's URCap API: an on-screen keyboard for text.
 */
public interface KeyboardTextInput {
    void setInitialValue(String value);

    void show(JTextField textField, KeyboardInputCallback<String> callback);
}
