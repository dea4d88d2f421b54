package com.ur.urcap.api.contribution.installation;

import com.ur.urcap.api.domain.UserInterfaceAPI;

/**
 * Stand-in of the host's URCap API: the host services offered to an installation node.
 */
public interface InstallationAPIProvider {
    UserInterfaceAPI getUserInterfaceAPI();
}
