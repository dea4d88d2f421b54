package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Creates and manages the default configuration panel for the control unit.
 * This includes creating and updating status panels for the control unit status, digital inputs
 * and digital outputs, as well as the top and bottom panels of the configuration view.
 */
public class DefaultControlUnitPanelCreator {

    private Double scaleFactor;
    private ControlUnitDTO currentControlUnit;
    private LeftPanelCreator leftPanelCreator;
    private CenterPanelCreator centerPanelCreator;
    private RightPanelCreator rightPanelCreator;
    private TopPanelCreator topPanelCreator;
    private JPanel topPanel;
    private JPanel defaultPanel;

    /**
     * Creates an instance of {@code DefaultControlUnitPanelCreator}.
     */
    public DefaultControlUnitPanelCreator(Double scaleFactor, ControlUnitDTO currentControlUnit){
        this.scaleFactor = scaleFactor;
        this.currentControlUnit = currentControlUnit;
    }

    /**
     * Creates the default configuration panel for the control unit. The layout is set to
     * {@link BorderLayout}, with the top panel in the "North" position and the bottom
     * panel in the "Center" position.
     *
     * @return the complete {@link JPanel} containing the control unit configuration
     */
    public JPanel createDefaultPanel() {
        // The top panel is built before the bottom one. The column creators exist only once the
        // bottom panel has been built.
        defaultPanel = createPanel(new BorderLayout(), Color.WHITE);

        topPanel = createTopPanel();
        JPanel bottomPanel = createBottomPanel();
        defaultPanel.add(topPanel, BorderLayout.NORTH);
        defaultPanel.add(bottomPanel, BorderLayout.CENTER);

        return this.defaultPanel;
    }

    /**
     * Creates a status panel based on the given column prefix and background color.
     *
     * @param columnPrefix the prefix that defines the type of status panel ("Left", "Center", "Right")
     * @param backgroundColor the background color of the panel
     * @return the constructed status {@link JPanel}
     */
    private JPanel createStatusPanel(String columnPrefix, Color backgroundColor) {
        JPanel statusPanel = new JPanel();
        statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.PAGE_AXIS));
        statusPanel.setBackground(backgroundColor);

        // Each call replaces the matching creator. An unknown prefix returns an empty panel and
        // leaves the creators unchanged.
        switch (columnPrefix) {
            case "Left" -> {
                this.leftPanelCreator = new LeftPanelCreator(this.currentControlUnit, this.scaleFactor);
                statusPanel.add(leftPanelCreator.createPanel());
            }
            case "Center" -> {
                this.centerPanelCreator = new CenterPanelCreator(this.currentControlUnit, this.scaleFactor);
                statusPanel.add(centerPanelCreator.createPanel());
            }
            case "Right" -> {
                this.rightPanelCreator = new RightPanelCreator(this.currentControlUnit, this.scaleFactor);
                statusPanel.add(rightPanelCreator.createPanel());
            }
        }
        return statusPanel;
    }

    /**
     * Updates the current control unit panels with the new control unit data.
     *
     * @param newControlUnit the new {@link ControlUnitDTO} containing the updated data
     */
    public void updateCurrentCUPanels(ControlUnitDTO newControlUnit){
        // Creators not built yet are skipped, so an update before createDefaultPanel changes
        // nothing. The stored currentControlUnit is not changed, so a later createDefaultPanel
        // still uses the unit from the constructor.
        if(this.leftPanelCreator != null){
            this.leftPanelCreator.updatePanel(newControlUnit);
        }
        if(this.centerPanelCreator != null){
            this.centerPanelCreator.updatePanel(newControlUnit);
        }
        if(this.rightPanelCreator != null){
            this.rightPanelCreator.updatePanel(newControlUnit);
        }
        if(this.topPanelCreator != null) {
            // update() gets no unit. The top panel is then laid out and repainted again.
            this.topPanelCreator.update();
            this.topPanel.revalidate();
            this.topPanel.repaint();
        }
    }

    /**
     * Creates the top panel that displays the control unit configuration, and information.
     *
     * @return the constructed top {@link JPanel}
     */
    private JPanel createTopPanel() {
        this.topPanelCreator = new TopPanelCreator(scaleFactor, 1,this);
        return this.topPanelCreator.createTopPanel();
    }

    /**
     * Creates the bottom panel containing the status sections for the control unit status,
     * digital inputs and digital outputs.
     *
     * @return the constructed bottom {@link JPanel}
     */
    private JPanel createBottomPanel() {
        JPanel bottomPanel = createPanel(new BorderLayout(), Color.WHITE);
        // A tall height that the layout can add the top panel's to without overflowing int. The
        // width at 1.5 is 570.
        bottomPanel.setPreferredSize(new Dimension((int) (380 * scaleFactor), (int) (Short.MAX_VALUE * scaleFactor)));

        JPanel linePanel = createLinePanel();
        JPanel columnsPanel = createDefaultColumnsPanel();

        bottomPanel.add(linePanel, BorderLayout.NORTH);
        bottomPanel.add(columnsPanel, BorderLayout.CENTER);

        return bottomPanel;
    }

    /**
     * Creates a custom panel with a colored line (horizontal separator).
     *
     * @return the constructed {@link JPanel} with a line
     */
    private JPanel createLinePanel() {
        JPanel linePanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                Graphics2D g2d = (Graphics2D) g;
                g2d.setColor(new Color(51, 153, 255));
                g2d.setStroke(new BasicStroke(5, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
                // The 20 px side insets and the 4 px height are not scaled, unlike the panel
                // height. At width 500 the bar spans x 20 to 480.
                g2d.fillRoundRect(20, 0, getWidth() - 40, 4, 4, 4);
            }
        };

        // Non-opaque, so the white bottom panel shows around the bar.
        linePanel.setOpaque(false);
        linePanel.setPreferredSize(new Dimension((int) (380 * scaleFactor), (int)(10 * scaleFactor)));
        return linePanel;
    }

    /**
     * Creates a panel with columns for displaying the control unit status, the status of the
     * digital inputs and the status of the digital outputs.
     *
     * @return the constructed {@link JPanel} with the columns
     */
    private JPanel createDefaultColumnsPanel() {
        // One row of three equal-width cells. The add order below fixes their left-to-right order.
        JPanel columnsPanel = new JPanel(new GridLayout(1, 3));
        columnsPanel.setOpaque(false);

        JPanel leftColumn = createColumnPanel("Left", Color.WHITE, "Control Unit Status");
        JPanel centerColumn = createColumnPanel("Center", Color.WHITE, "Status of digital inputs");
        JPanel rightColumn = createColumnPanel("Right", Color.WHITE, "Status of digital outputs");

        columnsPanel.add(leftColumn);
        columnsPanel.add(centerColumn);
        columnsPanel.add(rightColumn);

        // Indents only the left edge, e.g. 25 px at 1.0 and 30 at 1.2.
        columnsPanel.setBorder(new EmptyBorder(0,(int)(25*scaleFactor),0,0));
        return columnsPanel;
    }

    /**
     * Creates a column panel that contains a title and the relative status panel.
     *
     * @param columnPrefix the column prefix (e.g., "Left", "Center", "Right")
     * @param backgroundColor the background color of the panel
     * @param title the title of the column
     * @return the constructed column {@link JPanel}
     */
    private JPanel createColumnPanel(String columnPrefix, Color backgroundColor, String title) {
        JPanel columnPanel = createPanel(new BorderLayout(), backgroundColor);

        JLabel titleLabel = createTitleLabel(title);
        columnPanel.add(titleLabel, BorderLayout.NORTH);

        JPanel statusPanel = createStatusPanel(columnPrefix, backgroundColor);
        columnPanel.add(statusPanel, BorderLayout.CENTER);

        return columnPanel;
    }

    /**
     * Creates a generic JPanel with a specific layout manager and background color .
     *
     * @param layoutManager the layout manager to use for the panel
     * @param backgroundColor the background color of the panel
     * @return the constructed {@link JPanel}
     */
    private JPanel createPanel(LayoutManager layoutManager, Color backgroundColor) {
        JPanel panel = new JPanel(layoutManager);
        panel.setOpaque(true);
        panel.setBackground(backgroundColor);
        return panel;
    }

    /**
     * Creates a title label with custom font size, color.
     *
     * @param title the text to display in the label
     * @return the constructed {@link JLabel}
     */
    private JLabel createTitleLabel(String title) {
        JLabel titleLabel = new JLabel(title);
        titleLabel.setForeground(new Color(51, 153, 255));
        // If this font name is not installed, Java falls back to a default logical font and keeps
        // the bold style and the scaled size, e.g. 27 at 1.5.
        titleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (18 * scaleFactor)));
        titleLabel.setBorder(new EmptyBorder((int) (5 * scaleFactor),0, (int) (5*scaleFactor), 0));
        return titleLabel;
    }
}
