package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.userinteraction.UserInteraction;

/**
 * Stand-in of the host's URCap API: the host's user interface services.
 */
public interface UserInterfaceAPI {
    UserInteraction getUserInteraction();
}
