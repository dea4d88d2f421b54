/*
 * Creates the round main-menu buttons, keeps them in creation order and enables or disables them
 * by position. Each button starts disabled with its normal icon. Its click listener shares this
 * creator's image factory, so an icon loaded for one button comes from the cache for the others.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu;

import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundButton;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

public class ButtonCreator {
    private final List<JButton> buttons;
    private final JPanel panel;
    private final ButtonImageFactory imageFactory;
    private final double scaleFactor;


    public ButtonCreator(double scaleFactor) {
        this.buttons = new ArrayList<>();
        this.panel = new JPanel();
        this.imageFactory = new ButtonImageFactory();
        this.scaleFactor = scaleFactor;

        // One column with as many rows as are added; the vertical gap scales and truncates, e.g. 5
        // px at 1.0 and 7 px at 1.5.
        panel.setLayout(new GridLayout(0, 1, 0, (int) (5 * scaleFactor)));
    }

    public JButton createButton(int index, Double scaleFactor) {
        ImageIcon imageIcon = imageFactory.createImageIcon("Icon" + (index + 1) + ".png", scaleFactor);
        JButton button = new RoundButton(imageIcon);
        button.setBackground(Color.LIGHT_GRAY);
        button.setOpaque(true);
        // Buttons stay disabled until enableButton is called for their position.
        button.setEnabled(false);
        // A button's list position matches its index only when buttons are created in order 0, 1,
        // 2 and so on, which disableButton and enableButton rely on.
        buttons.add(button);
        return button;
    }

    public void addActionListener(JButton button, int index, ButtonAction buttonAction, double scaleFactor) {
        button.addActionListener(new ButtonActionListener(buttonAction, button, index, imageFactory, scaleFactor));
    }

    public void disableButton(int index){
        if (index >=0 && index < buttons.size()){
            // With no control unit selected, the button is also reset to its unpressed icon, e.g.
            // index 2 gets Icon3.png.
            if (MainApplicationViewController.getCurrentControlUnit() == null) {
                ImageIcon imageIcon = imageFactory.createImageIcon("Icon" + (index + 1) + ".png", scaleFactor);
                buttons.get(index).setIcon(imageIcon);
            }
            buttons.get(index).setEnabled(false);
        }
    }

    public void enableButton(int index) {
        if (index >= 0 && index < buttons.size()) {
            buttons.get(index).setEnabled(true);
        }
    }

}
