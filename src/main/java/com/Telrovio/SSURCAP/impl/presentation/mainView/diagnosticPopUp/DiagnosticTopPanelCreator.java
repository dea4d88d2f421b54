/*
 * Builds the white title strip at the top of the diagnostic pop-up: a left-aligned blue
 * "Diagnostic" label inside a title panel, which sits at the north of an outer BorderLayout panel.
 * Every size, margin and font size is the constructor's scale factor times a fixed base value, cut
 * to an int.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class DiagnosticTopPanelCreator {
	private Double scaleFactor;
	private int currentSensorIndex;

	public DiagnosticTopPanelCreator(Double scaleFactor, int sensorIndex) {
		this.scaleFactor = scaleFactor;
		this.currentSensorIndex = sensorIndex;
	}

	public JPanel createTopPanel() {
		JPanel titlePanel = createTitlePanel();
		JPanel topPanel = createPanel(new BorderLayout(), Color.WHITE);
		// With a scale factor of 1.5 this gives 570 by 67 pixels, since the cast to int drops the
		// .5 of 67.5.
		topPanel.setPreferredSize(new Dimension((int) (380 * scaleFactor), (int) (45 * scaleFactor)));
		topPanel.add(titlePanel, BorderLayout.NORTH);
		return topPanel;
	}

	private JPanel createTitlePanel() {
		JPanel titlePanel = createPanel(new FlowLayout(FlowLayout.LEFT), Color.WHITE);
		titlePanel.setPreferredSize(new Dimension((int) (300 * scaleFactor), (int) (50 * scaleFactor)));

		JLabel diagnosticTitleLabel = new JLabel("Diagnostic");
		diagnosticTitleLabel.setForeground(new Color(51, 153, 255));
		// The font size scales too: 30 points becomes 45 at a factor of 1.5.
		diagnosticTitleLabel.setFont(new Font("IBMPlexSans-Regular", Font.BOLD, (int) (30 * scaleFactor)));
		diagnosticTitleLabel.setBorder(new EmptyBorder((int) (5 * scaleFactor), (int) (25 * scaleFactor), 0, 0));

		titlePanel.add(diagnosticTitleLabel, BorderLayout.WEST);
		return titlePanel;
	}


	/**
	 * Both panels are made here so that each is opaque; without setOpaque(true) the white
	 * background would not be painted.
	 */
	private JPanel createPanel(LayoutManager layoutManager, Color backgroundColor) {
		JPanel panel = new JPanel(layoutManager);
		panel.setOpaque(true);
		panel.setBackground(backgroundColor);
		return panel;
	}
}
