package type;

import javax.swing.SwingUtilities;

/**
 * Starts the program: shows the main window.
 */
public class GeneticAllocator {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> new ProgramFrame().setVisible(true));
    }
}
