package com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Builds the diagnostic popup: a top panel above three equal columns for names, errors and
 * diagnostic errors.
 */
public class DiagnosticPopUpViewCreator {

    /**
     * This must be non-null, because every size multiplies it after unboxing.
     */
    private final Double scaleFactor;
    private final ControlUnitDTO currentControlUnit;

    private DiagnosticLeftPanelCreator diagnosticLeftPanelCreator;
    private DiagnosticCenterPanelCreator diagnosticCenterPanelCreator;
    private DiagnosticRightPanelCreator diagnosticRightPanelCreator;

    /**
     * Holds the last instance whose createDefaultPanel ran, so other code can push updates to the
     * open popup.
     */
    private static DiagnosticPopUpViewCreator currentDiagnosticPopUpViewCreator;

    /**
     * Constructs a DiagnosticPopUpViewCreator with the given scale factor and control unit.
     *
     * @param scaleFactor the scaling factor for UI elements
     * @param currentControlUnit the current control unit to display diagnostics for
     */
    public DiagnosticPopUpViewCreator(Double scaleFactor, ControlUnitDTO currentControlUnit) {
        this.scaleFactor = scaleFactor;
        this.currentControlUnit = currentControlUnit;
    }

    /**
     * Creates and returns the default diagnostic panel layout.
     *
     * @return the created JPanel
     */
    public JPanel createDefaultPanel() {
        JPanel defaultPanel = createPanel(new BorderLayout());

        JPanel topPanel = createTopPanel();
        JPanel bottomPanel = createBottomPanel();

        defaultPanel.add(topPanel, BorderLayout.NORTH);
        defaultPanel.add(bottomPanel, BorderLayout.CENTER);

        // Store the instance of this creator as the current one
        currentDiagnosticPopUpViewCreator = this;

        return defaultPanel;
    }

    /**
     * Creates a status panel based on the type and assigns the corresponding panel creator.
     *
     * @param columnPrefix the type of the panel (Left, Center, Right)
     * @param backgroundColor the background color of the panel
     * @return the created JPanel
     */
    private JPanel createStatusPanel(String columnPrefix, Color backgroundColor) {
        JPanel statusPanel = new JPanel();
        statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.PAGE_AXIS));
        statusPanel.setBackground(backgroundColor);

        // Create and assign the respective panel based on the type
        switch (columnPrefix) {
            case "Left":
                diagnosticLeftPanelCreator = new DiagnosticLeftPanelCreator(currentControlUnit, scaleFactor);
                statusPanel.add(diagnosticLeftPanelCreator.createPanel());
                break;
            case "Center":
                diagnosticCenterPanelCreator = new DiagnosticCenterPanelCreator(currentControlUnit, scaleFactor);
                statusPanel.add(diagnosticCenterPanelCreator.createPanel());
                break;
            case "Right":
                // The right column starts without data and receives control unit data only through
                // updatePanel.
                diagnosticRightPanelCreator = new DiagnosticRightPanelCreator(scaleFactor);
                statusPanel.add(diagnosticRightPanelCreator.createPanel());
                break;
        }

        return statusPanel;
    }

    /**
     * Updates the panels with the new control unit data.
     *
     * @param newControlUnit the new control unit data
     */
    public void updatePanels(ControlUnitDTO newControlUnit) {
        // The creators exist only after createDefaultPanel, so an earlier call updates nothing.
        if (diagnosticLeftPanelCreator != null) {
            diagnosticLeftPanelCreator.updatePanel(newControlUnit);
        }

        if (diagnosticCenterPanelCreator != null) {
            diagnosticCenterPanelCreator.updatePanel(newControlUnit);
        }

        if (diagnosticRightPanelCreator != null) {
            diagnosticRightPanelCreator.updatePanel(newControlUnit);
        }
    }

    /**
     * Creates the top panel of the diagnostic popup view.
     *
     * @return the created top JPanel
     */
    private JPanel createTopPanel() {
        DiagnosticTopPanelCreator diagnosticTopPanelCreator = new DiagnosticTopPanelCreator(scaleFactor, 1);
        return diagnosticTopPanelCreator.createTopPanel();
    }

    /**
     * Creates the bottom panel of the diagnostic popup view.
     *
     * @return the created JPanel
     */
    private JPanel createBottomPanel() {
        JPanel bottomPanel = createPanel(new BorderLayout());
        // The height product is a double narrowed to int, which caps it at Integer.MAX_VALUE for
        // any scale of 1 or more. At scale 0.5 it is about 1073741823. The width at scale 1.5 is
        // 420.
        bottomPanel.setPreferredSize(new Dimension((int) (280 * scaleFactor), (int) (Integer.MAX_VALUE * scaleFactor)));
        JPanel columnsPanel = createDefaultColumnsPanel();
        bottomPanel.add(columnsPanel, BorderLayout.NORTH);

        return bottomPanel;
    }

    /**
     * Creates the default columns panel with columns for Left, Center, and Right sections.
     *
     * @return the created JPanel containing the columns layout
     */
    private JPanel createDefaultColumnsPanel() {
        // One row of three cells, so every column gets the same width.
        JPanel columnsPanel = new JPanel(new GridLayout(1, 3));
        columnsPanel.setOpaque(false);

        JPanel leftColumn = createColumnPanel("Left", "");
        JPanel centerColumn = createColumnPanel("Center", "Error");
        JPanel rightColumn = createColumnPanel("Right", "Diagnostic error");

        columnsPanel.add(leftColumn);
        columnsPanel.add(centerColumn);
        columnsPanel.add(rightColumn);

        columnsPanel.setBorder(new EmptyBorder(0, (int) (25 * scaleFactor), 0, 0));

        return columnsPanel;
    }

    /**
     * Creates a column panel for a specific section (Left, Center, Right).
     *
     * @param columnPrefix the type of the column (Left, Center, Right)
     * @param title the title of the column
     * @return the created JPanel containing the column layout
     */
    private JPanel createColumnPanel(String columnPrefix, String title) {
        JPanel columnPanel = createPanel(new BorderLayout());

        if (columnPrefix.equals("Left")) {
            // The Left column has no title label; its top inset of 37 scaled takes that space
            // instead.
            columnPanel.setBorder(new EmptyBorder((int) (37 * scaleFactor), (int) (10 * scaleFactor), 0, 0));
        } else {
            JLabel titleLabel = createTitleLabel(title);
            columnPanel.add(titleLabel, BorderLayout.NORTH);
        }

        JPanel statusPanel = createStatusPanel(columnPrefix, Color.WHITE);
        columnPanel.add(statusPanel, BorderLayout.CENTER);

        return columnPanel;
    }

    /**
     * Creates a panel with the specified layout.
     *
     * @param layoutManager the layout manager to use for the panel
     * @return the created JPanel
     */
    private JPanel createPanel(LayoutManager layoutManager) {
        JPanel panel = new JPanel(layoutManager);
        panel.setOpaque(true);
        panel.setBackground(Color.WHITE);
        return panel;
    }

    /**
     * Creates a title label for column panels.
     *
     * @param title the title text for the label
     * @return the created JLabel
     */
    private JLabel createTitleLabel(String title) {
        JLabel titleLabel = new JLabel(title);
        titleLabel.setForeground(new Color(51, 153, 255));
        titleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (17 * scaleFactor)));
        titleLabel.setBorder(new EmptyBorder((int) (5 * scaleFactor), 0, (int) (5 * scaleFactor), 0));
        return titleLabel;
    }

    /**
     * Returns the current instance of the DiagnosticPopUpViewCreator.
     *
     * @return the current instance of DiagnosticPopUpViewCreator, or null if none exists
     */
    public static DiagnosticPopUpViewCreator getCurrentDiagnosticPopUpViewCreator() {
        // Null until an instance has run createDefaultPanel.
        if (currentDiagnosticPopUpViewCreator == null) {
            return null;
        }
        return currentDiagnosticPopUpViewCreator;
    }

}
