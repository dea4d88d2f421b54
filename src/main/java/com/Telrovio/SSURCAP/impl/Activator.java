/*
 * Registers this plugin's installation node service with the OSGi framework when the bundle
 * starts, so the host can build its view and contribution; start and stop also print a line to
 * standard output.
 */
package com.Telrovio.SSURCAP.impl;

import com.Telrovio.SSURCAP.impl.core.TelrovioInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
	private static TelrovioInstallationNodeService telrovioInstallationNodeService;
	
	public void start(BundleContext bundleContext) throws Exception {
		telrovioInstallationNodeService = new TelrovioInstallationNodeService();
		
		
		// Registering under the Swing installation node interface is how the host finds the
		// service; null means no service properties are given.
		bundleContext.registerService(SwingInstallationNodeService.class, telrovioInstallationNodeService, null);
		
		System.out.println("Activator says Hello World!");
	}

	public void stop(BundleContext bundleContext) throws Exception {
		// Here will be called when the URCap is stopped
		System.out.println("Activator says Goodbye World!");
	}
}
