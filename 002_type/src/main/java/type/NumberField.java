package type;

import javax.swing.JTextField;

/**
 * A user-friendly entry box for a number (works with the NumberKeyListener class).
 */
public class NumberField extends JTextField {

    public NumberField(int len) {
        super(len);
        addKeyListener(new NumberKeyListener());
    }

    /**
     * Empty or non-integer text, including values beyond int range, also yields -1.
     */
    public int getInt() {
        int k = -1;
        try {
            k = Integer.parseInt(getText());
        } catch (NumberFormatException e) {
        }
        return k;
    }

}
