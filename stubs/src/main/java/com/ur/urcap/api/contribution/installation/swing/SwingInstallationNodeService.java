/*
 * Host callbacks that configure, title and create an installation node and its Swing view.
 */
package com.ur.urcap.api.contribution.installation.swing;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

/**
 * Stand-in of the host's URCap API: the OSGi service through which the host creates a Swing
 * installation node.
 */
public interface SwingInstallationNodeService<C extends InstallationNodeContribution, V extends SwingInstallationNodeView<C>> {
    void configureContribution(ContributionConfiguration configuration);

    String getTitle(Locale locale);

    V createView(ViewAPIProvider apiProvider);

    C createInstallationNode(InstallationAPIProvider apiProvider, V view, DataModel model, CreationContext context);
}
