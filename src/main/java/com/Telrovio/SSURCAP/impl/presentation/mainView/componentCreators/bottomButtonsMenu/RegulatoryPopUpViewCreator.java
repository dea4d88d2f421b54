package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.bottomButtonsMenu;

import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonImageFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel that shows two QR images side by side, with the regulatory one on the left and the tools
 * one on the right.
 */
public class RegulatoryPopUpViewCreator extends JPanel {
    private static RegulatoryPopUpViewCreator instance;


    RegulatoryPopUpViewCreator() {
        setLayout(new BorderLayout());
        setBackground(Color.WHITE);

        // Create panel for Regulatory QR code
        JPanel regulatoryPanel = new JPanel(new BorderLayout());
        addImageAndTitle(regulatoryPanel, "QR-regulatory.png", "Regulatory QR");

        // Create panel for Tools QR code
        JPanel toolsPanel = new JPanel(new BorderLayout());
        addImageAndTitle(toolsPanel, "QR-tools.png", "Tools QR");

        // Add both panels to the main layout
        add(regulatoryPanel,BorderLayout.WEST);
        add(toolsPanel,BorderLayout.EAST);
    }

    /**
     * Lazily creates one shared instance on the first call and returns it afterwards. The null
     * check is not synchronized.
     */
    public static RegulatoryPopUpViewCreator getInstance() {
        if (instance == null) {
            instance = new RegulatoryPopUpViewCreator();
        }
        return instance;
    }


    // Helper method to add title and image to each panel
    private void addImageAndTitle(JPanel panel, String imageName, String titleText) {
        panel.setOpaque(false);

        // Add the image
        ButtonImageFactory buttonImageFactory = new ButtonImageFactory();
        // The image size is fixed at 230x230 at scale 1.0, so it does not follow the menu's scale
        // factor.
        ImageIcon image = buttonImageFactory.createSensorButtonImage(imageName, 230, 230, 1.0);
        JLabel imageLabel = new JLabel(new ImageIcon(image.getImage()));
        imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Add title above the image
        JLabel titleLabel = new JLabel(titleText);
        titleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, 17));
        titleLabel.setForeground(Color.BLACK);  // You can customize color
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // The 30 px top inset separates the title from the top edge of the pop-up.
        titleLabel.setBorder(BorderFactory.createEmptyBorder(30, 0, 0, 0));  // Add space above title

        // Add components to the panel
        panel.add(titleLabel, BorderLayout.NORTH);   // Add title at the top
        panel.add(imageLabel, BorderLayout.CENTER);
    }

}
