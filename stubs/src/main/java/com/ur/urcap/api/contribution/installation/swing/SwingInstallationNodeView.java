package com.ur.urcap.api.contribution.installation.swing;

import com.ur.urcap.api.contribution.InstallationNodeContribution;

import javax.swing.JPanel;

/**
 * Stand-in of the host's URCap API: builds the node's Swing UI into the panel the host gives.
 */
public interface SwingInstallationNodeView<C extends InstallationNodeContribution> {
    void buildUI(JPanel panel, C contribution);
}
