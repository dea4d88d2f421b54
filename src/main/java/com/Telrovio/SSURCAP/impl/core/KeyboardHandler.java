/*
 * Wraps the keyboard input factory taken from the installation API so callers can get on-screen
 * string keyboards, either blank or seeded with a starting value.
 */
package com.Telrovio.SSURCAP.impl.core;

import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

public class KeyboardHandler
{
	final KeyboardInputFactory keyboardInputFactory;
	InstallationAPIProvider apiProvider;
	TelrovioInstallationNodeView view;
	TelrovioInstallationNodeContribution contribution;
	public KeyboardHandler(InstallationAPIProvider apiProvider, TelrovioInstallationNodeView view, TelrovioInstallationNodeContribution contribution)
	{
		this.apiProvider = apiProvider;
		this.view = view;
		this.contribution = contribution;
		// The factory is looked up once, at construction, through the UI API's user interaction
		// object. Callers in the same package, such as the view, read this field directly to make
		// other keyboard types.
		keyboardInputFactory = apiProvider.getUserInterfaceAPI().getUserInteraction().getKeyboardInputFactory();
	}
	
	/**
	 * Each call creates a new keyboard, and the blank initial value means it opens empty.
	 */
	public KeyboardTextInput getKeyboardTextInput() 
	{
		KeyboardTextInput keyboard = keyboardInputFactory.createStringKeyboardInput();
		keyboard.setInitialValue("");
		return keyboard;
	}
	
	public KeyboardTextInput getKeyboardTextInput(String value)
	{
		KeyboardTextInput keyboard = keyboardInputFactory.createStringKeyboardInput();
		keyboard.setInitialValue(value);
		return keyboard;
	}
}
