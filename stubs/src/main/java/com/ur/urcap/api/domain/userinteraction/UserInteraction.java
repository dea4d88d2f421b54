package com.ur.urcap.api.domain.userinteraction;

import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

/**
 * Stand-in of the host's URCap API: the host's ways of asking the user for input.
 */
public interface UserInteraction {
    KeyboardInputFactory getKeyboardInputFactory();
}
