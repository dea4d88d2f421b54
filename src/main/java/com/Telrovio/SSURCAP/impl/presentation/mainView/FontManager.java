/*
 * Loads a bundled TrueType font and applies it to every Swing component under a given container.
 * setDefaultFont reads the font once, derives a base size and a scaled size, and hands both to a
 * recursive walk that picks a size by component type. Text inputs, buttons, lists, tables and most
 * labels get the scaled size, while the other listed widgets and panels get the base size. Only
 * components already in the tree at call time are changed, so the controller runs this after
 * building the layout and before packing.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Objects;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JToolTip;
import javax.swing.table.JTableHeader;

public class FontManager implements Serializable {

    void setDefaultFont(MainApplicationViewController.MainLayoutSetup mainLayout) {
        // A missing font resource becomes a NullPointerException here, which the catch below does
        // not handle. The stream is closed after the font is read.
        try (InputStream fontStream = Objects.requireNonNull(MainApplicationViewController.class.getResourceAsStream("/fonts/IBMPlexSans-Regular.ttf"))) {
            Font font = Font.createFont(Font.TRUETYPE_FONT, fontStream);
            // The base size stays at 12 points whatever the scale factor is.
            font = font.deriveFont(12.0F);
            // The larger size follows the shared factor: 15 × 0.85 gives 12.75 points by default.
            Font customFontSize = font.deriveFont((float) (15 * MainApplicationViewController.scaleFactor));
            setDefaultFontForMainLayout(mainLayout, customFontSize, font);
        } catch (FontFormatException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each check below is independent, so a label can still reach the recursion at the end. Labels
     * match neither type group, so a label whose text is null or is one of the three headings
     * keeps its current font.
     */
    void setDefaultFontForMainLayout(Container container, Font customFontSize, Font font) {
        for (Component component : container.getComponents()) {
            if (component instanceof JLabel) {
                JLabel label = (JLabel) component;
                String labelText = label.getText();
                // The connection panel headings keep their own font
                if (labelText != null && !labelText.equals("Connect to device") && !labelText.equals("Ethernet connection") && !labelText.equals("Control unit IP Address")) {
                    label.setFont(customFontSize);
                }
            }
            // Because of the else-if, the first group wins. JCheckBox, JRadioButton and JMenuItem
            // are not JButton subclasses, so they get the base size.
            if (component instanceof JButton
                    || component instanceof JTextField
                    || component instanceof JTextArea
                    || component instanceof JList
                    || component instanceof JTable) {
                component.setFont(customFontSize);
            } else if (component instanceof JComboBox
                    || component instanceof JCheckBox
                    || component instanceof JRadioButton
                    || component instanceof JMenuItem
                    || component instanceof JOptionPane
                    || component instanceof JPanel
                    || component instanceof JScrollPane
                    || component instanceof JTabbedPane
                    || component instanceof JSlider
                    || component instanceof JSpinner
                    || component instanceof JToolBar
                    || component instanceof JToolTip
                    || component instanceof JTableHeader) {
                component.setFont(font);
            }

            // Every Swing component is a Container, so the walk descends into panels, scroll
            // panes, tabbed panes and any other component's children, with the same rules at every
            // depth.
            if (component instanceof Container) {
                setDefaultFontForMainLayout((Container) component, customFontSize, font);
            }
        }
    }
}
