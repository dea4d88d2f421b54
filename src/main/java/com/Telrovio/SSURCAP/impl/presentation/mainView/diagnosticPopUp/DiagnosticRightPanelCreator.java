package com.Telrovio.SSURCAP.impl.presentation.mainView.diagnosticPopUp;

import com.Telrovio.SSURCAP.impl.core.domain.ControlUnitDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorDTO;
import com.Telrovio.SSURCAP.impl.core.domain.SensorEnums;
import com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.tabbedPane.TabAndCircleContainerCreator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Builds the diagnostic list as seven rows: the control unit's overall state first, then one row
 * per sensor slot, indices 0 to 5.
 */
public class DiagnosticRightPanelCreator {
	private ControlUnitDTO currentControlUnit;
	private JPanel rightStatusPanel;
	private Double scaleFactor;
	private ControlUnitDTO.controlUnitEnums status;
	private boolean initialCreation = true;

	/**
	 * Starts with a placeholder unit so that createPanel can run before any updatePanel call.
	 */
	public DiagnosticRightPanelCreator(Double scaleFactor) {
		this.status = ControlUnitDTO.controlUnitEnums.MUTED;
		currentControlUnit = createEmptyControlUnit();
		this.scaleFactor = scaleFactor;
	}

	private ControlUnitDTO createEmptyControlUnit() {
		ControlUnitDTO emptyControlUnit = new ControlUnitDTO("");
		emptyControlUnit.setErrorDesc(0);
		// The six empty slots match the loop bound in createPanel. Null sensors show as
		// NOT_CONFIGURED with a white circle.
		emptyControlUnit.setSensors(new SensorDTO[6]);
		return emptyControlUnit;
	}

	public JPanel createPanel() {
		rightStatusPanel = new JPanel();
		rightStatusPanel.setLayout(new BoxLayout(rightStatusPanel, BoxLayout.PAGE_AXIS));
		rightStatusPanel.setOpaque(false);

		// Crear paneles de estado, iterando desde -1
		for (int i = -1; i < 6; i++) {
			JPanel rowPanel = new JPanel(new BorderLayout());
			rowPanel.setOpaque(false);

			String labelText;
			ControlUnitDTO.controlUnitEnums status;

			// Row -1 is the control unit. Only a single space counts as "no error"; any other text
			// marks it ERROR. Sensor rows expect getSensors to hold at least six entries.
			if (i == -1) {
				// Para i == -1, donde debemos obtener el estado general de la unidad de control
				labelText = currentControlUnit.getErrorDesc();
				if(labelText.equals(" ")) {
				status = ControlUnitDTO.controlUnitEnums.OK;
				}
				else {
					status = ControlUnitDTO.controlUnitEnums.ERROR;
				}
			} else {
				// Para otros valores de i, obtenemos el sensor correspondiente
				SensorDTO sensor = currentControlUnit.getSensors()[i];
				labelText = getLabelText(sensor);
				status = getSensorStatus(sensor); // Método para obtener el estado del sensor
			}

			// Crear etiqueta de estado y su contenedor
			JLabel label = createStatusLabel(labelText);
			// This replaces the border set in createStatusLabel. Casts truncate, so a scale of 1.5
			// gives 7 px bottom padding.
			label.setBorder(new EmptyBorder(0,0,(int) (5*scaleFactor),(int) (0*scaleFactor))); // Ajustar padding y márgenes
			rowPanel.add(label, BorderLayout.WEST);
			rowPanel.setOpaque(false);

			JPanel circleContainer = createStatusLabelContainer(status);
			circleContainer.setPreferredSize(new Dimension((int) (75 * scaleFactor), (int) (0 * scaleFactor)));
			circleContainer.setOpaque(false);
			circleContainer.setBorder(new EmptyBorder(0, 0, (int) (5 * scaleFactor), (int) (20 * scaleFactor)));
			rowPanel.setBorder(new EmptyBorder(0, 0, 0, (int) (25 * scaleFactor)));
			rowPanel.add(circleContainer, BorderLayout.EAST); // Añadir el contenedor al panel

			// Borde inferior
			MatteBorder bottomBorder = new MatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY);
			// This wraps the padding border from the earlier setBorder call. Keep that call first
			// or the padding is lost.
			rowPanel.setBorder(BorderFactory.createCompoundBorder(rowPanel.getBorder(), bottomBorder));

			// Añadir tamaño mínimo y máximo
			rowPanel.setMinimumSize(new Dimension(Integer.MAX_VALUE, (int) (50 * scaleFactor)));
			// The Integer.MAX_VALUE width lets BoxLayout stretch the row across the panel, and
			// height stays between 50 and 52 times the scale.
			rowPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int) (52 * scaleFactor)));

			rightStatusPanel.add(rowPanel); // Añadir el panel de fila al panel principal
		}

		initialCreation = false;

		return rightStatusPanel;
	}

	// Método auxiliar para crear etiquetas
	private JLabel createStatusLabel(String labelText) {
		JLabel label = new JLabel(labelText);
		label.setForeground(Color.BLACK);
		label.setFont(new Font("IBMPlexSans-Regular", Font.PLAIN, (int) (18 * scaleFactor)));
		label.setBorder(new EmptyBorder((int) (6 * scaleFactor), 0, (int) (25 * scaleFactor), 0));
		label.setMaximumSize(new Dimension(Integer.MAX_VALUE, (int) (35 * scaleFactor)));
		return label;
	}

	// Obtiene el texto de error del sensor
	private String getLabelText(SensorDTO sensor) {
		if (sensor == null)
			return ""; // Retorna un texto por defecto si el sensor es nulo
		return sensor.getErrorDesc();
	}

	// Obtiene el estado del sensor
	private ControlUnitDTO.controlUnitEnums getSensorStatus(SensorDTO sensor) {
		if (sensor == null)
			return ControlUnitDTO.controlUnitEnums.NOT_CONFIGURED; // Retorna un estado por defecto si el sensor es nulo
		// Muting takes precedence over any error text.
		if (sensor.getMutingStatus() == SensorEnums.MUTED)
			return ControlUnitDTO.controlUnitEnums.MUTED;
		if (" ".equals(sensor.getErrorDesc()))
			return ControlUnitDTO.controlUnitEnums.OK;
		return ControlUnitDTO.controlUnitEnums.ERROR;
	}

	private JPanel createStatusLabelContainer(ControlUnitDTO.controlUnitEnums controlUnitEnums) {
		JPanel circleContainer;

		switch (controlUnitEnums) {
		case OK:
			circleContainer = TabAndCircleContainerCreator.createGreenCircle();
			break;
		case ERROR:
			circleContainer = TabAndCircleContainerCreator.createRedCircle();
			break;
		case MUTED:
			circleContainer = TabAndCircleContainerCreator.createGrayCircle();
			break;
		// NOT_CONFIGURED and every other value fall through to a white circle.
		default:
			circleContainer = TabAndCircleContainerCreator.createWhiteCircle();
			break;
		}

		return circleContainer; // Retorna el contenedor adecuado
	}

	/**
	 * A null unit makes createPanel throw once the panel has been created.
	 */
	public void updatePanel(ControlUnitDTO newControlUnit) {
		// Actualizar el modelo de datos con la nueva unidad de control
		currentControlUnit = newControlUnit;
		// Actualizar la UI con los paneles
		updateStatusPanels();
	}

	private void updateStatusPanels() {
		// Before createPanel has run there is nothing to redraw; only the model is kept.
		if (rightStatusPanel != null) {
			// The rows of a newly built panel replace those of the shown panel.
			JPanel shownPanel = rightStatusPanel;
			shownPanel.removeAll();
			for (Component row : createPanel().getComponents()) {
				shownPanel.add(row);
			}
			rightStatusPanel = shownPanel;

			// Revalidar y volver a pintar el panel
			rightStatusPanel.revalidate();
			rightStatusPanel.repaint();
		}
	}
}
