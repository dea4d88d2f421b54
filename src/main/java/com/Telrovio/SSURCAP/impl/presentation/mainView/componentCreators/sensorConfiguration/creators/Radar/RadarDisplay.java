/*
 * Builds Swing panels that show a radar with a four-segment cone. createRadar makes the fixed-size
 * main panel and keeps its ConePanel in a static field. createRadarForList makes a panel around a
 * ResizedConePanel for list rows and does not keep it. updateRadar repaints only the panel kept by
 * the last createRadar call, so createRadar must run before updateRadar. Both builders take the
 * cone's opening angle from getRadarAngle.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar;

import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.Objects;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class RadarDisplay {

    /**
     * Holds the ConePanel from the most recent createRadar call; a later call replaces it, and
     * updateRadar acts on it.
     */
    private static RadarDisplayCreator.ConePanel conePanel;

    public static JPanel createRadar(RadarDisplayCreator.Status[] statuses,
                                     String radarModel) {

        JPanel radarPanel = new JPanel(new BorderLayout());
        radarPanel.setOpaque(false);

        int radarAngle = getRadarAngle(radarModel);

        // Create the cone panel
        conePanel = new RadarDisplayCreator.ConePanel(statuses, radarAngle);
        conePanel.setOpaque(false);
        radarPanel.add(conePanel, BorderLayout.CENTER);
        // Preferred size is 150 by 560 scaled by scaleFactor, for example 225 by 840 when
        // scaleFactor is 1.5.
        radarPanel.setPreferredSize(new Dimension((int)(150* MainApplicationViewController.scaleFactor),(int)(560*MainApplicationViewController.scaleFactor)));

        radarPanel.setBorder(new EmptyBorder(0,0,(int)(20*MainApplicationViewController.scaleFactor),(int)(50*MainApplicationViewController.scaleFactor)));
        return radarPanel;
    }

    public static JPanel createRadarForList(RadarDisplayCreator.Status[] statuses,
                                            String radarModel) {

        JPanel radarPanel = new JPanel(new BorderLayout());
        radarPanel.setOpaque(false);

        int radarAngle = getRadarAngle(radarModel);


        // Create the cone panel
        RadarDisplayCreator.ResizedConePanel conePanel = new RadarDisplayCreator.ResizedConePanel(statuses,
                radarAngle);
        conePanel.setOpaque(false);

        radarPanel.setBorder(new EmptyBorder(0,0,(int)(20*MainApplicationViewController.scaleFactor),0));
        radarPanel.add(conePanel, BorderLayout.CENTER);

        return radarPanel;
    }


    private static double getRadarScale() {

        return 1;
    }

    public static void updateRadar(RadarDisplayCreator.Status[] newStatuses,
                                   String radarModel) {

        int newRadarAngle = getRadarAngle(radarModel);

        // Arrays.equals compares the arrays element by element, so a new array with the same
        // statuses and an unchanged angle skips the repaint.
        if (Arrays.equals(newStatuses, conePanel.statuses) && newRadarAngle == conePanel.radarAngle) {
            return;
        }

        conePanel.setStatuses(newStatuses, newRadarAngle);
        // setStatuses only stores the new values, so this revalidate and repaint is what makes
        // paintComponent redraw with them.
        conePanel.invalidate();
        conePanel.validate();
        conePanel.repaint();
    }

    private static int getRadarAngle(String radarModel) {

        int radarAngle;

        // Objects.equals also accepts a null model, which gets 20 degrees like any model other
        // than "S203A-W". That model gets 12 degrees. getRadarScale returns 1, so neither value
        // changes.
        if (Objects.equals(radarModel, "S203A-W")) {
            radarAngle = (int) (12 * getRadarScale());
        } else {
            radarAngle = (int) (20 * getRadarScale());
        }
        return radarAngle;
    }
}
