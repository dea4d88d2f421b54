package com.Telrovio.SSURCAP.impl.presentation.mainView.componentCreators.controlUnitConnection.leftPanel;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Limits the field to digits and dots, at most 15 characters. The dotted-quad shape is only
 * checked when Continue is pressed.
 */
public class IpAddressDocument extends PlainDocument {
    private static final int MAX_IP_ADDRESS_LENGTH = 15;
    private static final String IP_ADDRESS_MASK = "###.###.###.###";

    /**
     * Inserts a string into the document, rejecting input that contains anything other than digits or dots.
     * The resulting text is truncated to the length of the IP_ADDRESS_MASK pattern.
     * If the default IP address placeholder is provided, it is inserted directly.
     */
    @Override
    public void insertString(int offset, String input, AttributeSet attributeSet) throws BadLocationException {
        // The comparison is by reference. The interned literal passed by the left panel's setText
        // matches, but a built copy of the same text goes through the checks below.
        if (input == "Default IP Address: 192.168.0.20") {
            super.insertString(0, input, attributeSet);
            return;
        }
        // Check if the resulting IP address will be within allowed length
        if (getLength() + input.length() > MAX_IP_ADDRESS_LENGTH) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }

        // Reject input containing non-digit and non-dot characters
        char[] chars = input.toCharArray();
        boolean valid = true;
        for (char c : chars) {
            if (!Character.isDigit(c) && c != '.') {
                Toolkit.getDefaultToolkit().beep();
                valid = false;
                break;
            }
        }

        // If all characters are valid, proceed with insertion and formatting
        if (valid) {
            // After an accepted insert the whole content is removed and re-inserted, so document
            // listeners see a full remove and insert each time.
            super.insertString(offset, input, attributeSet);
            String text = getText(0, getLength());
            text = text.replaceAll("[^\\d.]", ""); // Remove any non-digit and non-dot characters

            // Limit the text to the mask length
            StringBuilder sb = new StringBuilder();
            for (int i = 0, j = 0; i < text.length() && j < IP_ADDRESS_MASK.length(); j++, i++) {
                char c = text.charAt(i);
                sb.append(c);
            }
            super.remove(0, getLength());
            super.insertString(0, sb.toString(), attributeSet);
        }
    }

    @Override
    public void remove(int offs, int len) throws BadLocationException {
        super.remove(offs, len);
    }
}
