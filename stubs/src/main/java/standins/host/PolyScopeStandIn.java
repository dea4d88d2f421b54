/*
 * Launches Felix with a fresh temporary cache, starts the given bundle, fetches the registered
 * node service and, on the event thread, walks it through configuration, view and node creation,
 * building the UI into a 1280x800 panel, and openView. stop reverses this order: closeView,
 * framework shutdown with up to a 10 s wait, then disposing the window; main ties that to the
 * close button and exits the JVM afterwards.
 */
package standins.host;

import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.CreationContext;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Plain stand-in of PolyScope, the host program: starts an OSGi framework (Apache Felix) whose
 * system bundle exports the URCap API stand-in and the EasyModbus replacement, installs and starts
 * the plug-in bundle, and drives the installation node it registers as the host does, in a window.
 * Usage: PolyScopeStandIn bundleJar dataModelFile
 */
public class PolyScopeStandIn {
    static final String EXPORTED_PACKAGES = String.join(",",
            "com.ur.urcap.api.contribution",
            "com.ur.urcap.api.contribution.installation",
            "com.ur.urcap.api.contribution.installation.swing",
            "com.ur.urcap.api.domain",
            "com.ur.urcap.api.domain.data",
            "com.ur.urcap.api.domain.script",
            "com.ur.urcap.api.domain.userinteraction",
            "com.ur.urcap.api.domain.userinteraction.keyboard",
            "de.re.easymodbus.modbusclient",
            "de.re.easymodbus.exceptions");

    private final Framework framework;
    private final Bundle bundle;
    private JFrame frame;
    private InstallationNodeContribution contribution;

    private PolyScopeStandIn(Path bundleJar, DataModel dataModel) throws Exception {
        Map<String, String> configuration = new HashMap<>();
        configuration.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, EXPORTED_PACKAGES);
        configuration.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix-cache").toString());
        configuration.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        framework = new FrameworkFactory().newFramework(configuration);
        framework.start();
        BundleContext context = framework.getBundleContext();
        bundle = context.installBundle(bundleJar.toUri().toString());
        bundle.start();
        SwingInstallationNodeService<?, ?> service = context.getService(context.getServiceReference(SwingInstallationNodeService.class));
        SwingUtilities.invokeAndWait(() -> openNode(service, dataModel));
    }

    public static PolyScopeStandIn start(Path bundleJar, DataModel dataModel) throws Exception {
        return new PolyScopeStandIn(bundleJar, dataModel);
    }

    /**
     * Creates the node through its service, builds its UI into a panel of the host's content area,
     * shows it and opens the view.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void openNode(SwingInstallationNodeService service, DataModel dataModel) {
        KeyboardInputFactory keyboards = new KeyboardInputFactory() {
            @Override
            public KeyboardTextInput createStringKeyboardInput() {
                return new DialogKeyboard();
            }

            @Override
            public KeyboardTextInput createIPAddressKeyboardInput() {
                return new DialogKeyboard();
            }
        };
        InstallationAPIProvider apiProvider = () -> () -> () -> keyboards;
        service.configureContribution(new ContributionConfiguration() {
        });
        SwingInstallationNodeView view = service.createView(new ViewAPIProvider() {
        });
        contribution = service.createInstallationNode(apiProvider, view, dataModel, new CreationContext() {
        });
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(1280, 800));
        view.buildUI(panel, contribution);
        frame = new JFrame(service.getTitle(Locale.getDefault()));
        frame.setContentPane(panel);
        frame.pack();
        frame.setVisible(true);
        contribution.openView();
    }

    public JFrame getFrame() {
        return frame;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Closes the node's view, stops the framework, so the bundle's activator stops, and closes the
     * window.
     */
    public void stop() throws Exception {
        onEventThread(contribution::closeView);
        framework.stop();
        framework.waitForStop(10000);
        onEventThread(frame::dispose);
    }

    /** Runs the task on the event dispatch thread and waits for it; the window's close is already there. */
    private static void onEventThread(Runnable task) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeAndWait(task);
        }
    }

    public static void main(String[] args) throws Exception {
        PolyScopeStandIn host = start(Paths.get(args[0]), new PropertiesDataModel(Paths.get(args[1])));
        SwingUtilities.invokeAndWait(() -> {
            host.frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            host.frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    try {
                        host.stop();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    System.exit(0);
                }
            });
        });
    }
}
