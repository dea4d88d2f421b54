/*
 * Builds, once per process, a light-gray right-aligned panel holding the bundled logo image shrunk
 * by fixed divisors, or an error label when the image fails to load; callers take the shared
 * instance, then its panel.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.companyLogo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LogoContainerCreator {

    private static LogoContainerCreator instance;
    private final JPanel logoContainer;

    private LogoContainerCreator() {
        logoContainer = new JPanel();
        logoContainer.setLayout(new FlowLayout(FlowLayout.RIGHT));
        logoContainer.setBackground(Color.lightGray);

        Image img;
        try {
            // A missing resource throws NullPointerException here, and a read failure is rethrown
            // unchecked, so construction aborts instead of showing the error label.
            img = ImageIO.read(Objects.requireNonNull(getClass().getResource("/images/CompanyLogo.png")));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        ImageIcon logo = new ImageIcon(img);

        if (logo.getImageLoadStatus() == MediaTracker.COMPLETE
                && logo.getIconWidth() > 0 && logo.getIconHeight() > 0) {
            // Width and height use different divisors; a 1300×300 image becomes 100×20.
            int scaledWidth = logo.getIconWidth() / 13;
            int scaledHeight = logo.getIconHeight() / 15;
            JLabel logoLabel = new JLabel(new ImageIcon(logo.getImage().getScaledInstance(scaledWidth, scaledHeight, Image.SCALE_SMOOTH)));
            logoContainer.setPreferredSize(new Dimension(scaledWidth, scaledHeight));
            logoContainer.add(logoLabel);
        } else {
            JLabel errorLabel = new JLabel("Error: Unable to load logo");
            logoContainer.add(errorLabel);
        }
    }
    /*
      Single instance of the class is returned.
     */
    public static LogoContainerCreator getInstance() {
        // Built lazily on first call; every later call returns this same object and therefore the
        // same panel.
        if (instance == null) {
            instance = new LogoContainerCreator();
        }
        return instance;
    }

    /*
        The method  returns the "logo-container" element as component for
        the GUI
     */
    public JPanel createLogoContainer() {
        return logoContainer;
    }
}
