package type;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Lets only the digits of a whole number, and editing keys, be typed into a field.
 */
public class NumberKeyListener extends KeyAdapter {

    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if ((c < '0' || c > '9') && !Character.isISOControl(c))
            e.consume();
    }
}
