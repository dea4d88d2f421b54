/*
 * Loads PNG images from the classpath folder /images/, scales them and caches the results by
 * resource path. Both methods share one cache, so whichever method loads a name first fixes the
 * size that later calls for that name get back, whatever width, height or scale factor they pass.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu;

import java.awt.Image;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ButtonImageFactory {
    private final String imagePath = "/images/";
    private final Map<String, ImageIcon> imageCache = new HashMap<>();

    public ImageIcon createImageIcon(String imageName, Double scaleFactor) {
        String path = imagePath + imageName;
        // The key is the path only, e.g. a first call at scale 1.0 caches a 115 px icon that a
        // later call at 2.0 also receives.
        if (imageCache.containsKey(path)) {
            return imageCache.get(path);
        }
        Image img = null;
        try {
            // A missing resource makes requireNonNull throw NullPointerException, and read errors
            // are rethrown unchecked as RuntimeException.
            img = ImageIO.read(Objects.requireNonNull(getClass().getResource(path)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Create an ImageIcon from the loaded image
        ImageIcon image = new ImageIcon(img);

        // Scale the image to fit the button size
        Image resizedImage = image.getImage().getScaledInstance((int)(115*scaleFactor), (int)(115*scaleFactor), Image.SCALE_SMOOTH);
        imageCache.put(path, new ImageIcon(resizedImage));
        return imageCache.get(path);
    }

    public ImageIcon createSensorButtonImage(String imageName, int width, int height, double scaleFactor) {
        String path = imagePath + imageName;
        if (imageCache.containsKey(path)) {
            return imageCache.get(path);
        }
        Image img = null;
        try {
            img = ImageIO.read(Objects.requireNonNull(getClass().getResource(path)));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Create an ImageIcon from the loaded image
        ImageIcon image = new ImageIcon(img);

        // Scale the image to fit the specified size
        int scaledWidth = (int)(width * scaleFactor);
        int scaledHeight = (int)(height * scaleFactor);

        // A product under 1 truncates to 0, which leaves the image at its original size, and that
        // unscaled image is still cached.
        if (scaledWidth > 0 && scaledHeight > 0) {
            Image resizedImage = image.getImage().getScaledInstance(scaledWidth, scaledHeight, Image.SCALE_SMOOTH);
            image = new ImageIcon(resizedImage);
        } else {
            System.out.println("Scaled width or height is zero");
        }

        imageCache.put(path, image);
        return imageCache.get(path);
    }


}
