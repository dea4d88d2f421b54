/*
 * Supplies the host with this plugin's installation node: a title, a fresh view, and a
 * contribution built from the API provider, that view and the node's data model. The Activator
 * registers one instance, and configureContribution keeps the default configuration.
 */
package com.Telrovio.SSURCAP.impl.core;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.domain.data.DataModel;

import java.util.Locale;

public class TelrovioInstallationNodeService implements SwingInstallationNodeService<TelrovioInstallationNodeContribution, TelrovioInstallationNodeView> 
{
	public void configureContribution(ContributionConfiguration configuration)
	{
		
	}
	
	public String getTitle(Locale locale)
	{
		// The title is the same for every locale.
		return "Telrovio SRE";
	}
	
	@Override
	public TelrovioInstallationNodeView createView(ViewAPIProvider apiProvider)
	{
		return new TelrovioInstallationNodeView();
	}

	@Override
	public TelrovioInstallationNodeContribution createInstallationNode(InstallationAPIProvider apiProvider,
			TelrovioInstallationNodeView view, DataModel model, CreationContext context)
	{	
		// The creation context is not passed on, so a new node and a loaded one are built the same
		// way.
		return new TelrovioInstallationNodeContribution(apiProvider, view, model);
	}
}
