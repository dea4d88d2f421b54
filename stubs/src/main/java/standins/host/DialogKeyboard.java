package standins.host;

import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Part of the plain PolyScope stand-in: in place of the host's on-screen keyboard, an input
 * dialog holding the initial value; OK hands the entered text to the callback.
 */
public class DialogKeyboard implements KeyboardTextInput {
    private String initialValue;

    @Override
    public void setInitialValue(String value) {
        initialValue = value;
    }

    @Override
    public void show(JTextField textField, KeyboardInputCallback<String> callback) {
        String value = JOptionPane.showInputDialog(textField, "Keyboard", initialValue);
        if (value != null) {
            callback.onOk(value);
        }
    }
}
