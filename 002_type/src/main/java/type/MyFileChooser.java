package type;

import javax.swing.JFileChooser;

/**
 * The window for choosing files; remembers the last chosen path.
 */
public class MyFileChooser extends JFileChooser {
    /**
     * Static, so every new chooser opens at the last saved path. Null gives the platform default
     * directory.
     */
    static String path = null;

    public MyFileChooser() {
        super(path);
    }

    public void setPath(String path) {
        MyFileChooser.path = new String(path);
    }
}
