/*
 * Tree search, event-thread calls and a 20 s polling wait combine in closeMessageDialog: it polls
 * from the test thread until a showing JDialog holds a pane of exactly JOptionPane's class, reads
 * its message, then sets OK on the event thread, which releases the modal call that opened it.
 */
package com.Telrovio.SSURCAP.impl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: walking component trees, running on the event thread, and answering the modal
 * message dialogs the plug-in opens, so no run hangs.
 */
public final class SwingSupport {
    private SwingSupport() {
    }

    /**
     * Pre-order and depth-first: the root comes first if it matches, then each child's subtree in
     * getComponents order; a non-container gives at most itself.
     */
    public static <T> List<T> find(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    public static List<String> labels(Component root) {
        List<String> texts = new ArrayList<>();
        for (JLabel label : find(root, JLabel.class)) {
            texts.add(label.getText());
        }
        return texts;
    }

    /**
     * Blocks until the runnable has finished; calling it from the event thread itself throws, and
     * an exception from the runnable arrives wrapped in InvocationTargetException.
     */
    public static void onEdt(Runnable runnable) throws Exception {
        SwingUtilities.invokeAndWait(runnable);
    }

    public static void waitUntil(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // The condition is tested before the deadline, so one already true never times out; it
        // runs on the calling thread, not the event thread.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            Thread.sleep(50);
        }
    }

    /**
     * Waits for a showing message dialog, closes it with OK and returns its message.
     */
    public static String closeMessageDialog() throws Exception {
        JOptionPane[] pane = new JOptionPane[1];
        waitUntil(() -> (pane[0] = showingPane(JOptionPane.class)) != null, "a message dialog");
        String message = String.valueOf(pane[0].getMessage());
        onEdt(() -> pane[0].setValue(JOptionPane.OK_OPTION));
        return message;
    }

    /**
     * The option pane of a showing dialog, of exactly the given class.
     */
    public static <T extends JOptionPane> T showingPane(Class<T> type) {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()) {
                for (JOptionPane pane : find(window, JOptionPane.class)) {
                    if (pane.getClass() == type) {
                        return type.cast(pane);
                    }
                }
            }
        }
        return null;
    }
}
