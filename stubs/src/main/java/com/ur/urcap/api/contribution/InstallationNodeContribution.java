package com.ur.urcap.api.contribution;

import com.ur.urcap.api.domain.script.ScriptWriter;

/**
 * Stand-in of the host's URCap API: the contribution behind an installation node.
 */
public interface InstallationNodeContribution {
    void openView();

    void closeView();

    void generateScript(ScriptWriter writer);
}
