/*
 * Loads the radar picture from a classpath resource the first time it is asked for and then
 * returns that same BufferedImage to every caller, so the image is decoded only once for all
 * panels.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.sensorConfiguration.creators.Radar;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Objects;

import javax.imageio.ImageIO;

public class ImageCreatorSingleton {

    private static BufferedImage radarImage;

    private ImageCreatorSingleton() {

    }

    public static BufferedImage getRadarImage() {

        // If ImageIO.read throws an IOException, the error is printed and the field stays null, so
        // this call returns null and the next call tries to load again.
        if (radarImage == null) {
            try {
                radarImage = ImageIO.read(Objects.requireNonNull(
                        ImageCreatorSingleton.class.getResource("/images/S201A-Radar.png")));

            } catch (IOException e) {
                System.out.println("Error in ImageSingleton: " + e.getMessage());
                e.printStackTrace();
            }
        }
        return radarImage;
    }
}
