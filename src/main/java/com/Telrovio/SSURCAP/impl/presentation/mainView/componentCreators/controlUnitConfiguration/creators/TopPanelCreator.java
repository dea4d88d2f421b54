/*
 * Builds the header of the control unit view: a bold title, a subtitle row naming the current
 * unit's dynamic configuration, and a round refresh button on the right. The subtitle and the
 * refresh action read the current unit from MainApplicationViewController's static getters, so
 * they show whatever unit it holds when they run. createTopPanel must run before update, which
 * replaces the subtitle row inside topPanel. Pressing refresh asks the
 * DefaultControlUnitPanelCreator passed in to redraw its panels, and the button is then blocked
 * for 1.5 seconds.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConfiguration.creators;

import com.Telrovio.SSURCAP.impl.presentation.mainView.MainApplicationViewController;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonCreator;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.mainMenu.ButtonImageFactory;
import com.Telrovio.SSURCAP.impl.presentation.mainView.customComponents.RoundButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

public class TopPanelCreator {
    private final Double scaleFactor;
    private int currentSensorIndex;
    private final ButtonCreator buttonCreator = new ButtonCreator(MainApplicationViewController.getScaleFactor());
    private final ButtonImageFactory imageFactory = new ButtonImageFactory();
    private JLabel subtitleLabel ;
    private JPanel subtitlePanel ;
    private JPanel topPanel ;
    /**
     * Receives the refresh requests and must be set by the time the refresh button is pressed.
     */
    private DefaultControlUnitPanelCreator currentDefaultControlUnitPanel ;

    public TopPanelCreator(Double scaleFactor,int currentSensorIndex, DefaultControlUnitPanelCreator  currentDefaultControlUnitPanel){
        this.scaleFactor = scaleFactor;
        this.currentSensorIndex = currentSensorIndex;
        this.currentDefaultControlUnitPanel = currentDefaultControlUnitPanel;
    }

    public JPanel createTopPanel() {
        JPanel titlePanel = createTitlePanel();
        // createSubtitlePanel is what assigns subtitleLabel; until it runs the label is null.
        subtitlePanel = createSubtitlePanel();

        topPanel = createPanel(new BorderLayout(), Color.WHITE);
        // topPanel is kept in a field because update adds each new subtitle row to it.
        topPanel.setPreferredSize(new Dimension((int) (480 * scaleFactor), (int) (100 * scaleFactor)));

        topPanel.add(titlePanel, BorderLayout.NORTH);
        topPanel.add(subtitlePanel,BorderLayout.SOUTH);

        JPanel refreshButtonContainer = createRefreshButton();
        // Replaces the 120 by 60 size that createRefreshButton set.
        refreshButtonContainer.setPreferredSize(new Dimension((int) (150 * scaleFactor), (int) (150 * scaleFactor)));

        JPanel mainContainer = new JPanel(new BorderLayout());
        mainContainer.setBackground(Color.WHITE);
        mainContainer.setOpaque(true);
        mainContainer.setPreferredSize(new Dimension((int) (560*scaleFactor), (int) (100 * scaleFactor)));

        // The title and subtitle sit together on the left inside topPanel, with the refresh button
        // on the right.
        mainContainer.add(topPanel,BorderLayout.WEST);
        mainContainer.add(refreshButtonContainer,BorderLayout.EAST);

        return mainContainer;
    }

    private JPanel createTitlePanel() {
        JPanel titlePanel = createPanel(new FlowLayout(FlowLayout.LEFT), Color.WHITE);
        titlePanel.setPreferredSize(new Dimension((int) (200 * scaleFactor), (int) (40 * scaleFactor)));

        JLabel titleLabel = new JLabel("Control unit:");
        titleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (20 * scaleFactor)));

        titleLabel.setBorder(new EmptyBorder((int) (10 * scaleFactor), (int) (20 * scaleFactor), 0, 0));

        titlePanel.add(titleLabel);
        return titlePanel;
    }

    private JPanel createRefreshButton(){
        JPanel refreshButtonPanel = new JPanel();
        refreshButtonPanel.setLayout(new BorderLayout());
        refreshButtonPanel.setPreferredSize(new Dimension((int)(120*scaleFactor), (int)(60*scaleFactor)));
        refreshButtonPanel.setBackground(Color.WHITE);

        // Index 4 loads Icon5.png, the same image mouseReleased restores. createButton returns the
        // button disabled, so it is enabled here.
        JButton refreshButton = createButton(4,scaleFactor*0.8);
        refreshButton.setEnabled(true);
        refreshButton.setBackground(Color.WHITE);
        refreshButton.setOpaque(true);
        refreshButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                // Mouse listeners fire on a disabled button too, so the block is checked here.
                if (!refreshButton.isEnabled()) {
                    return;
                }
                refreshButton.setIcon(imageFactory.createImageIcon("Icon5-pressed.png", scaleFactor*0.8));
                // Passes the unit the controller holds at press time, so refresh picks up any unit
                // chosen since the panels were built.
                currentDefaultControlUnitPanel.updateCurrentCUPanels(MainApplicationViewController.getCurrentControlUnit());
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                refreshButton.setIcon(imageFactory.createImageIcon("Icon5.png", scaleFactor*0.8));

                // Blocks presses until the timer fires 1500 ms later on the Swing event thread and
                // re-enables the button.
                refreshButton.setEnabled(false);
                Timer enableTimer = new Timer(1500, evt -> refreshButton.setEnabled(true));
                // One-shot; a repeating timer would re-enable the button every 1.5 seconds.
                enableTimer.setRepeats(false);
                enableTimer.start();
            }
        });

        refreshButtonPanel.add(refreshButton, BorderLayout.CENTER);

        return refreshButtonPanel;
    }

    /**
     * Loads Icon<index+1>.png at the given scale, so index 0 maps to Icon1.png. Buttons start
     * disabled with a gray background, and callers enable them.
     */
    public JButton createButton(int index, Double scaleFactor) {
        ImageIcon imageIcon = imageFactory.createImageIcon("Icon" + (index + 1) + ".png", scaleFactor);
        JButton button = new RoundButton(imageIcon);
        button.setBackground(Color.LIGHT_GRAY);
        button.setOpaque(true);
        button.setEnabled(false);

        return button;
    }

    public void update(){
        // createSubtitlePanel reassigns subtitlePanel, so the field always names the row currently
        // in topPanel and the next update removes the right one. Call only after createTopPanel
        // has assigned topPanel.
        if(subtitlePanel != null)
            topPanel.remove(subtitlePanel);
        topPanel.add(createSubtitlePanel(),BorderLayout.SOUTH);
        topPanel.revalidate();
        topPanel.repaint();
    }

    private JPanel createSubtitlePanel() {

        subtitlePanel = createPanel(new FlowLayout(FlowLayout.LEFT), Color.WHITE);
        subtitlePanel.setPreferredSize(new Dimension((int) (300 * scaleFactor), (int) (50 * scaleFactor)));

        JLabel systemInformationLabel = new JLabel("System information");
        systemInformationLabel.setForeground(new Color(51, 153, 255));
        systemInformationLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (18 * scaleFactor)));
        systemInformationLabel.setBorder(new EmptyBorder((int) (5 * scaleFactor), (int) (20 * scaleFactor), 0, 0));
        // FlowLayout ignores the BorderLayout constraints here and on the subtitle label below, so
        // the order of the add calls decides placement.
        subtitlePanel.add(systemInformationLabel,BorderLayout.WEST);

        // Without a current unit the label has no text, so the row shows only System information.
        if(MainApplicationViewController.getCurrentControlUnit() == null) {
            subtitleLabel = new JLabel();
        }else {
            // A unit whose configuration id is 3 gives the text Dynamic configuration 3.
            subtitleLabel = new JLabel("Dynamic configuration " + MainApplicationViewController.getCurrentControlUnit().getConfiguration_id());
        }
        subtitleLabel.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (17 * scaleFactor)));
        subtitleLabel.setBorder(new EmptyBorder((int) (5 * scaleFactor), (int) (20 * scaleFactor), 0, 0));
        subtitlePanel.add(subtitleLabel,BorderLayout.EAST);

        return subtitlePanel;
    }

    /**
     * Shared helper for the header panels. They are made opaque so that the background color is
     * painted.
     */
    private JPanel createPanel(LayoutManager layout, Color backgroundColor) {
        JPanel panel = new JPanel(layout);
        panel.setOpaque(true);
        panel.setBackground(backgroundColor);
        return panel;
    }
}
