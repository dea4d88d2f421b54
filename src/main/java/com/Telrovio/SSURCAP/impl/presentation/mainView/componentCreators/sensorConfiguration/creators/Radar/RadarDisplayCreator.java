/*
 * Paints a radar image with a cone of four segments in front of it. Each segment is filled with
 * the colour of the Status at the same index. ConePanel and ResizedConePanel draw in the same way.
 * On every paint they rebuild four shapes from the panel size and the angle, draw the radar image
 * at the cone's tip, and then fill each shape and outline it in black. ResizedConePanel uses
 * different offsets and spacing and treats a null status array as all NOT_USED. ConeSegment pairs
 * a shape with its Status, and Status fixes one colour for each state.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public class RadarDisplayCreator {

    public static class ConePanel extends JPanel {
        /**
         * Package-private so RadarDisplay.updateRadar can compare against it; paintComponent reads
         * indices 0 to 3, so it needs at least four entries.
         */
        Status[] statuses;
        int radarAngle;
        /**
         * The opening angle in radians, recomputed from radarAngle by the constructor and by
         * setStatuses so the two stay in step.
         */
        private double angle;
        private final BufferedImage radarImage;
        private ConeSegment[] coneSegments;
        private final Map<Status, Map<Integer, BufferedImage>> cache = new HashMap<>();
        private final Map<String, BufferedImage> radarImageCache = new HashMap<>();

        public ConePanel(Status[] statuses, int radarAngle) {
            this.statuses = statuses;
            this.radarAngle = radarAngle;
            this.angle = Math.toRadians(radarAngle);
            this.coneSegments = new ConeSegment[4];
            this.radarImage = getCachedRadarImage();
        }

        /**
         * Stores the new values without repainting; the caller has to trigger the repaint, as
         * updateRadar does.
         */
        public void setStatuses(Status[] statuses, int radarAngle) {
            this.statuses = statuses;
            this.radarAngle = radarAngle;
            this.angle = Math.toRadians(radarAngle);
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);

            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // The tip sits 150 pixels left of the horizontal middle, and the cone runs to one
            // pixel short of the right edge, with half-height baseWidth at its far end. Example
            // for a 400 by 400 panel at 20 degrees: centerX = 50, centerY = 200, baseWidth =
            // (int)(200 * tan 10°) = 35, coneLength = 349.
            int centerX = getWidth() / 2 - 150;
            int centerY = getHeight() / 2;
            int baseWidth = (int) (centerY * Math.tan(angle / 2));
            int coneLength = getWidth() - centerX - 1;

            ConeSegment[] coneSegments = new ConeSegment[4];

            // Integer division splits the length into four bands, at 0, 87, 174, 261 and 349 for
            // coneLength 349. Each band's top y shrinks linearly from centerY, and its bottom is
            // mirrored through centerY. In the example the far end spans y 165 to 235.
            for (int i = 0; i < 4; i++) {
                int startX = i * coneLength / 4;
                int endX = (i + 1) * coneLength / 4;

                int startY = centerY - (baseWidth * startX / coneLength);
                int endY = centerY - (baseWidth * endX / coneLength);

                Shape shape;
                // The last band's straight edges stop arcSize pixels short. Its far edge is a
                // quadratic curve whose control point sits on the centre line at endX, so the cone
                // ends in a rounded bulge instead of a flat edge. arcSize is a third of the angle
                // in whole degrees, 6 pixels for 20 degrees.
                if (i == 3) {
                    int angleValue = (int) Math.toDegrees(angle);
                    int arcSize = angleValue / 3;

                    Path2D.Double path = new Path2D.Double();
                    path.moveTo(centerX + startX, startY);
                    path.lineTo(centerX + startX, centerY + (centerY - startY));
                    path.lineTo(centerX + endX - arcSize, centerY + (centerY - endY));
                    path.quadTo(centerX + endX, centerY, centerX + endX - arcSize, endY);
                    path.closePath();
                    shape = path;
                } else {
                    Polygon polygon = new Polygon();
                    polygon.addPoint(centerX + startX, startY);
                    polygon.addPoint(centerX + startX, centerY + (centerY - startY));
                    polygon.addPoint(centerX + endX, centerY + (centerY - endY));
                    polygon.addPoint(centerX + endX, endY);
                    shape = polygon;
                }

                // Segment 0 is nearest the radar image and segment 3 is the rounded far end.
                Status status = statuses[i];
                coneSegments[i] = new ConeSegment(status, shape);
            }

            // The image is drawn first so the segments paint over it. It is placed around the cone
            // tip, 10 pixels left and 23 pixels down, at its natural size. Nothing is drawn when
            // the image failed to load.
            if (radarImage != null) {
                int imageWidth = radarImage.getWidth();
                int imageHeight = radarImage.getHeight();
                int imageX = centerX - imageWidth / 2 - 10;
                int imageY = centerY - imageHeight / 2 + 23;
                g.drawImage(radarImage, imageX, imageY, this);
            }

            for (ConeSegment segment : coneSegments) {
                g.setColor(segment.getStatus().getColor());
                g2.fill(segment.getShape());
                // Each segment is filled in its status colour and then outlined with a 0.5-pixel
                // black stroke.
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setColor(Color.BLACK);
                g2.setStroke(new BasicStroke(0.5f));
                g2.draw(segment.getShape());
            }
        }

        /**
         * The map is per panel and only ever holds this one key, so each panel calls the singleton
         * once and gets the image it shares with every other panel.
         */
        private BufferedImage getCachedRadarImage() {
            String key = "RadarImage";
            if (!radarImageCache.containsKey(key)) {
                radarImageCache.put(key, ImageCreatorSingleton.getRadarImage());
            }
            return radarImageCache.get(key);
        }
    }

    public static class ResizedConePanel extends JPanel {
        Status[] statuses;
        int radarAngle;
        private double angle;
        private BufferedImage radarImage;
        private ConeSegment[] coneSegments;
        private Map<Status, Map<Integer, BufferedImage>> cache = new HashMap<>();
        private Map<String, BufferedImage> radarImageCache = new HashMap<>();

        public ResizedConePanel(Status[] statuses, int radarAngle) {
            this.statuses = statuses;
            this.radarAngle = radarAngle;
            this.angle = Math.toRadians(radarAngle);
            this.coneSegments = new ConeSegment[4];
            this.radarImage = getCachedRadarImage();
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);

            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

            // Compared with ConePanel, the tip sits 80 pixels left of the middle, and baseWidth
            // uses tan of the whole angle times 1.05 instead of half the angle. For 300 by 200 at
            // 20 degrees: centerX = 70, centerY = 100, baseWidth = 38, coneLength = 230.
            int centerX = getWidth() / 2 - 80;
            int centerY = getHeight() / 2;
            int baseWidth = (int) (centerY * Math.tan(angle * 1.05));
            int coneLength = getWidth() - centerX;

            ConeSegment[] coneSegments = new ConeSegment[4];

            for (int i = 0; i < 4; i++) {
                // Dividing by 4.3 instead of 4 makes the four bands end before the right edge. For
                // coneLength 230 the bounds are 0, 53, 106, 160 and 213.
                int startX = (int) (i * coneLength / 4.3);
                int endX = (int) ((i + 1) * coneLength / 4.3);

                int startY = centerY - (baseWidth * startX / coneLength);
                int endY = centerY - (baseWidth * endX / coneLength);

                Shape shape;
                if (i == 3) {
                    int angleValue = (int) Math.toDegrees(angle);
                    // A fifth of the angle in degrees instead of a third, which gives a shallower
                    // rounded end than ConePanel's.
                    int arcSize = angleValue / 5;

                    Path2D.Double path = new Path2D.Double();
                    path.moveTo(centerX + startX, startY);
                    path.lineTo(centerX + startX, centerY + (centerY - startY));
                    path.lineTo(centerX + endX - arcSize, centerY + (centerY - endY));
                    path.quadTo(centerX + endX, centerY, centerX + endX - arcSize, endY);
                    path.closePath();
                    shape = path;
                } else {
                    Polygon polygon = new Polygon();
                    polygon.addPoint(centerX + startX, startY);
                    polygon.addPoint(centerX + startX, centerY + (centerY - startY));
                    polygon.addPoint(centerX + endX, centerY + (centerY - endY));
                    polygon.addPoint(centerX + endX, endY);
                    shape = polygon;
                }

                // A null array paints all four segments white as NOT_USED; a non-null array still
                // needs four entries.
                Status status = statuses != null ? statuses[i] : Status.NOT_USED;
                coneSegments[i] = new ConeSegment(status, shape);
            }

            if (radarImage != null) {
                // Subtracting 8 changes only the position, moving the image 4 pixels right of
                // ConePanel's placement; the image is still drawn at full size.
                int imageWidth = radarImage.getWidth() - 8;
                int imageHeight = radarImage.getHeight();
                int imageX = centerX - imageWidth / 2 - 10;
                int imageY = centerY - imageHeight / 2 + 23;
                g.drawImage(radarImage, imageX, imageY, this);
            }

            for (ConeSegment segment : coneSegments) {
                g.setColor(segment.getStatus().getColor());
                g2.fill(segment.getShape());
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setColor(Color.BLACK);
                g2.setStroke(new BasicStroke(0.5f));
                g2.draw(segment.getShape());
            }
        }

        private BufferedImage getCachedRadarImage() {
            String key = "RadarImage";
            if (!radarImageCache.containsKey(key)) {
                radarImageCache.put(key, ImageCreatorSingleton.getRadarImage());
            }
            return radarImageCache.get(key);
        }
    }

    /**
     * An immutable pairing of a shape and its status, built anew for each segment on every paint.
     */
    public static class ConeSegment {

        private final Status status;
        private final Shape shape;

        public ConeSegment(Status status, Shape shape) {
            this.status = status;
            this.shape = shape;
        }

        public Status getStatus() {
            return status;
        }

        public Shape getShape() {
            return shape;
        }
    }

    /**
     * Each constant carries the fill colour its segments are painted with.
     */
    public enum Status {
        OK(Color.GREEN),
        NC(Color.RED),
        MUTE(Color.LIGHT_GRAY),
        NOT_USED(Color.WHITE);

        private Color color;

        Status(Color color) {
            this.color = color;
        }

        public Color getColor() {
            return color;
        }
    }
}
