/*
 * Builds the radar list tab body as a 2x3 grid of six bordered squares, one per sensor slot of the
 * current control unit. Each square has a label column (sensor number and model), a "Side view"
 * label when the slot holds a sensor, and a legend area. The legend area holds either the sensor's
 * radar display or a not-connected image with text. The grid panel is kept in a field so that
 * updateControlUnit can refill the same six squares in place instead of replacing the panel. Every
 * size, font and border is multiplied by the scale factor given to the constructor.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplay;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar.RadarDisplayCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class RadarListCreator extends JPanel {

    /**
     * Multiplier for every pixel size and font size in this panel; at 1.5 a 16-point label font
     * becomes 24 and the 280x200 radar area becomes 420x300.
     */
    private final Double scaleFactor;

    /**
     * Unit whose sensors fill the squares. It may be null, in which case each square shows only
     * its sensor number. When it is non-null, the label and side-view code index its getSensors
     * array from 0 to 5 without a length check, so the array must hold at least six entries.
     */
    private ControlUnitDTO currentControlUnit;
    /**
     * The 2x3 grid, built once; whether it is null is what switches createInternalSquaresPanel
     * from building the squares to updating them.
     */
    private JPanel currentInternalSquaresPanel;

    public RadarListCreator(ControlUnitDTO currentControlUnit, double scaleFactor) {
        this.currentControlUnit = currentControlUnit;
        this.scaleFactor = scaleFactor;
        setLayout(new BorderLayout());

        // The grid is built only after both fields are set, because each square reads
        // currentControlUnit and scaleFactor while it is created.
        currentInternalSquaresPanel = createInternalSquaresPanel();
        add(currentInternalSquaresPanel, BorderLayout.CENTER);
    }

    /**
     * Stores the unit here too, then delegates the tab header to TabAndCircleContainerCreator with
     * tab index 1. Storing the unit does not redraw the squares; updateControlUnit does that.
     */
    public JPanel createTabContainer(ControlUnitDTO currentControlUnit, MainApplicationViewController mainApplicationViewController) {
        this.currentControlUnit = currentControlUnit;
        return TabAndCircleContainerCreator.createTabContainer(1,currentControlUnit,scaleFactor,mainApplicationViewController);
    }

    /**
     * The first call builds six squares in row order: GridLayout fills rows left to right, so
     * indexes 0..2 are the top row and 3..5 the bottom. Later calls reuse those six components and
     * rebuild their contents by index. revalidate and repaint make Swing lay out and draw the
     * replaced children.
     */
    private JPanel createInternalSquaresPanel() {
        if (currentInternalSquaresPanel == null) {
            currentInternalSquaresPanel = new JPanel(new GridLayout(2, 3));

            for (int i = 0; i < 6; i++) {
                currentInternalSquaresPanel.add(createInternalSquare(i));
            }
        } else {
            for (int i = 0; i < 6; i++) {
                updateInternalSquare(currentInternalSquaresPanel.getComponent(i),i);
            }
        }

        currentInternalSquaresPanel.revalidate();
        currentInternalSquaresPanel.repaint();

        return currentInternalSquaresPanel;
    }

    /**
     * The label/side-view strip is added first to NORTH and the legend second to SOUTH, so they
     * are children 0 and 1, the order updateInternalSquare reads them back in.
     */
    private JPanel createInternalSquare(int sensorIndex) {
        JPanel internalSquare = new JPanel();
        internalSquare.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
        internalSquare.setLayout(new BorderLayout());

        JPanel labelsAndSideViewContainer = new JPanel(new BorderLayout());
        labelsAndSideViewContainer.add(createLabelsContainer(sensorIndex),BorderLayout.WEST);

        addSideViewLabelIfSensorIsFound(sensorIndex, labelsAndSideViewContainer);

        internalSquare.add(labelsAndSideViewContainer, BorderLayout.NORTH);

        JPanel legendPanel = createLegendPanel(sensorIndex);
        internalSquare.add(legendPanel, BorderLayout.SOUTH);

        return internalSquare;
    }

    /**
     * Adds the right-aligned side-view label only for an occupied slot; a null unit or a null slot
     * leaves the EAST region empty.
     */
    private void addSideViewLabelIfSensorIsFound(int sensorIndex, JPanel labelsAndSideViewContainer) {
        if (currentControlUnit != null) {
            SensorDTO[] sensors = currentControlUnit.getSensors();
            if (sensors[sensorIndex] != null) {
                labelsAndSideViewContainer.add(createSideViewContainer(), BorderLayout.EAST);
            }
        }
    }

    private JPanel createLabelsContainer(int sensorIndex) {
        // The number shown is one-based, so index 0 shows "Sensor: #1"; the model line stays as
        // empty text unless the slot holds a sensor.
        JLabel sensorLabel = new JLabel("Sensor: #" + (sensorIndex + 1));
        JLabel modelLabel = new JLabel("");

        if (currentControlUnit != null) {
            SensorDTO[] sensors = currentControlUnit.getSensors();
            if (sensors[sensorIndex] != null) {
                sensorLabel = new JLabel("Sensor: #" + (sensorIndex + 1));
                modelLabel = new JLabel("Model: " + sensors[sensorIndex].getSensorModel());
            }
        }

        sensorLabel.setForeground(Color.LIGHT_GRAY);
        modelLabel.setForeground(Color.LIGHT_GRAY);

        sensorLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (16 * scaleFactor)));
        modelLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (16 * scaleFactor)));

        JPanel labelsContainer = new JPanel();
        labelsContainer.setPreferredSize(new Dimension((int) (180 * scaleFactor), (int) (40 * scaleFactor)));
        labelsContainer.setLayout(new BoxLayout(labelsContainer, BoxLayout.Y_AXIS));
        labelsContainer.add(sensorLabel);
        labelsContainer.add(modelLabel);
        labelsContainer.setBorder(BorderFactory.createEmptyBorder((int) (5 * scaleFactor), (int) (5 * scaleFactor), (int) (10 * scaleFactor), (int) (10 * scaleFactor)));

        return labelsContainer;
    }

    /**
     * The right border is 0 so the label sits against the square's right edge, while the left and
     * bottom gaps are 10 scaled pixels.
     */
    private JPanel createSideViewContainer() {
        JLabel sideViewLabel = new JLabel("Side view");
        sideViewLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (16 * scaleFactor)));
        sideViewLabel.setForeground(Color.LIGHT_GRAY);

        JPanel sideViewContainer = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        sideViewContainer.setBorder(BorderFactory.createEmptyBorder(0, (int) (10 * scaleFactor), (int) (10 * scaleFactor), (int) (0 * scaleFactor)));
        sideViewContainer.add(sideViewLabel);

        return sideViewContainer;
    }

    /**
     * There are three outcomes. A null unit or an index past the end of the sensors array gives an
     * empty panel, because the "Not connected" label is created but never added. An occupied slot
     * gives a centred, transparent radar display. An empty slot gives the not-connected image
     * above the centred text.
     */
    private JPanel createLegendPanel(int sensorIndex) {
        JPanel legendPanel = new JPanel();
        legendPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();

        JLabel legendLabel = new JLabel("Not connected");

        if (currentControlUnit != null && sensorIndex < currentControlUnit.getSensors().length) {
            legendLabel.setVisible(false);
            SensorDTO[] sensor = currentControlUnit.getSensors();

            if (sensor[sensorIndex] != null) {
                JPanel radarDisplay = createRadarDisplay(sensor[sensorIndex]);
                radarDisplay.setPreferredSize(new Dimension((int) (280 * scaleFactor), (int) (200 * scaleFactor)));
                radarDisplay.setOpaque(false);

                gbc.gridx = 0;
                gbc.gridy = 0;
                gbc.anchor = GridBagConstraints.CENTER;

                legendPanel.add(radarDisplay, gbc);
                legendPanel.setOpaque(false);
            } else {
                legendLabel.setVisible(true);
                legendLabel.setHorizontalAlignment(SwingConstants.CENTER);
                legendLabel.setForeground(Color.LIGHT_GRAY);

                gbc.gridx = 0;
                // The text goes in grid row 5 and the image in row 1; GridBagLayout gives rows
                // with no components no height, so the text sits directly under the image.
                gbc.gridy = 5;
                gbc.anchor = GridBagConstraints.CENTER;
                legendPanel.add(legendLabel, gbc);

                gbc.gridx = 0;
                gbc.gridy = 1;
                gbc.anchor = GridBagConstraints.NORTH;
                legendPanel.add(createNotConnectedImageLabel(), gbc);

                legendPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, (int) (80 * scaleFactor), 0));
            }
        }

        return legendPanel;
    }

    /**
     * Loads the icon from the classpath on every call. A missing resource fails at requireNonNull
     * with NullPointerException, and a read error is rethrown unchecked; either escapes to the
     * code building the square. The image is scaled to a square of 57 pixels times the scale
     * factor, e.g. 85 pixels at 1.5 (85.5 truncated).
     */
    private JLabel createNotConnectedImageLabel() {
        Image img;
        try {
            img = ImageIO.read(Objects.requireNonNull(getClass().getResource("/images/NotConnectedDevice.png")));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        ImageIcon image = new ImageIcon(img);
        Image imageScaled = image.getImage().getScaledInstance((int) (57 * scaleFactor), (int) (57 * scaleFactor), Image.SCALE_SMOOTH);
        ImageIcon imageScaledIcon = new ImageIcon(imageScaled);

        return new JLabel(imageScaledIcon);
    }

    /**
     * Passes the sensor's status array and model name to RadarDisplay.createRadarForList, which
     * builds the drawing.
     */
    private JPanel createRadarDisplay(SensorDTO sensor) {
        RadarDisplayCreator.Status[] statuses = sensor.getStatuses();
        String radarModel = sensor.getSensorModel();

        return RadarDisplay.createRadarForList(statuses,radarModel);
    }

    /**
     * Swaps in the new unit and refills the existing six squares; the grid panel object stays the
     * same, so a container already holding this panel shows the new contents without re-adding it.
     */
    public void updateControlUnit(ControlUnitDTO newControlUnit) {
        this.currentControlUnit = newControlUnit;
        createInternalSquaresPanel();
    }

    /**
     * Relies on the child order set in createInternalSquare: child 0 is the label strip and child
     * 1 is the legend. The label strip is emptied and rebuilt, so a side-view label disappears
     * when a slot becomes empty.
     */
    private void updateInternalSquare(Component component, int sensorIndex) {
        JPanel internalSquare = (JPanel) component;
        JPanel labelsAndSideViewContainer = (JPanel) internalSquare.getComponent(0);
        JPanel legendPanel = (JPanel) internalSquare.getComponent(1);

        labelsAndSideViewContainer.removeAll();
        labelsAndSideViewContainer.add(createLabelsContainer(sensorIndex),BorderLayout.WEST);

        addSideViewLabelIfSensorIsFound(sensorIndex, labelsAndSideViewContainer);

        // The new legend takes the old one's place as component 1 of the square.
        internalSquare.remove(legendPanel);
        internalSquare.add(createLegendPanel(sensorIndex), BorderLayout.SOUTH);
    }
}
