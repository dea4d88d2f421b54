package com.Telrovio.SSURCAP.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Telrovio.SSURCAP.impl.core.TelrovioInstallationNodeContribution;

import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JTextField;

import standins.host.PolyScopeStandIn;
import standins.host.PropertiesDataModel;

/**
 * The host stand-in starts the built bundle, whose activator registers the node service;
 * the node shows under its title with the address saved at an earlier connect, and stopping the
 * host closes the node's view, which ends its polling, and stops the bundle.
 */
class HostLoadsBundleIT {

    @Test
    void hostStartsBundleShowsNodeAndStopsIt() throws Exception {
        Path dataModelFile = Files.createTempFile("datamodel", ".properties");
        new PropertiesDataModel(dataModelFile).set("ipaddress", "127.0.0.9");
        PolyScopeStandIn host = PolyScopeStandIn.start(Paths.get("target/SSURCAP-1.0.0.jar"), new PropertiesDataModel(dataModelFile));

        assertEquals(Bundle.ACTIVE, host.getBundle().getState());
        assertEquals("Telrovio SRE", host.getFrame().getTitle());
        assertEquals("127.0.0.9", SwingSupport.find(host.getFrame(), JTextField.class).get(0).getText());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            host.stop();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("Activator says Goodbye World!"));
        SwingSupport.waitUntil(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().startsWith(TelrovioInstallationNodeContribution.class.getName())),
                "the node's polling thread to end");
    }
}
