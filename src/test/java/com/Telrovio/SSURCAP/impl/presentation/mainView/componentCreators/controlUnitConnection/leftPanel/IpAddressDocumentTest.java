/*
 * Checks IpAddressDocument through a real JTextField: digits and dots pass up to fifteen
 * characters, other characters are dropped, and the placeholder sentence passes whole.
 */
package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.leftPanel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import javax.swing.JTextField;

class IpAddressDocumentTest {
    private final JTextField field = new JTextField();

    IpAddressDocumentTest() {
        field.setDocument(new IpAddressDocument());
    }

    @Test
    void acceptsDigitsAndDotsUpToFifteenCharacters() {
        field.setText("192.168.100.200");
        assertEquals("192.168.100.200", field.getText());
        // A sixteenth character is refused and the full address stays.
        field.replaceSelection("1");
        assertEquals("192.168.100.200", field.getText());
    }

    @Test
    void rejectsAnyOtherCharacter() {
        field.setText("10.0.0.1");
        field.setCaretPosition(2);
        // The rejected letter leaves the caret at 2, so the 5 lands after 10.
        field.replaceSelection("a");
        assertEquals("10.0.0.1", field.getText());
        field.replaceSelection("5");
        assertEquals("105.0.0.1", field.getText());
    }

    @Test
    void keepsThePlaceholderText() {
        field.setText("Default IP Address: 192.168.0.20");
        assertEquals("Default IP Address: 192.168.0.20", field.getText());
    }
}
