/*
 * Lets the test thread drive Swing. edt and run execute a step on the event dispatch thread and
 * wait for it, while later queues a step without waiting. waitFor polls a condition on that thread
 * for up to a minute. dialog, all, labels and click find showing dialogs, nested components, label
 * texts and buttons. A modal dialog blocks the code that shows it, so a step that may open one is
 * queued with later, and the dialog is then found and answered.
 */
package type;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Drives the program's windows from a test thread, as a user would: modal dialogs are opened
 * with later() and answered once they show.
 */
final class Ui {

    private Ui() {
    }

    static <T> T edt(Callable<T> call) throws Exception {
        // The lambda can only write through final references, so one-element arrays carry the
        // result and any failure out of it.
        Object[] result = new Object[1];
        Throwable[] failure = new Throwable[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        // A failure caught on the event thread is rethrown on the test thread, so an assertion
        // made inside a step fails the test.
        if (failure[0] instanceof Exception) throw (Exception) failure[0];
        if (failure[0] != null) throw (Error) failure[0];
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    static void run(Runnable step) throws Exception {
        edt(() -> {
            step.run();
            return null;
        });
    }

    /** Runs a step that opens a modal dialog, without waiting for it to close. */
    static void later(Runnable step) {
        SwingUtilities.invokeLater(step);
    }

    static void waitFor(String what, BooleanSupplier condition) throws Exception {
        // The condition is checked on the event thread every 50 ms until it holds or 60 seconds
        // have passed.
        long end = System.currentTimeMillis() + 60_000;
        while (!edt(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(50);
        }
    }

    static Dialog dialog(String title) throws Exception {
        Dialog[] found = new Dialog[1];
        waitFor("dialog " + title, () -> {
            // found keeps the last showing dialog with this title in getWindows order; once set,
            // it stays set.
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())) found[0] = (Dialog) w;
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Component> List<T> all(Container root, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) list.add(type.cast(c));
            // The search is depth-first through nested containers; the root itself is never
            // included.
            if (c instanceof Container) list.addAll(all((Container) c, type));
        }
        return list;
    }

    static List<String> labels(Container root) {
        List<String> texts = new ArrayList<>();
        for (JLabel label : all(root, JLabel.class)) texts.add(label.getText());
        return texts;
    }

    /** Clicks the button with this text in the window; a modal answer is clicked later. */
    static void click(Container window, String text) {
        for (AbstractButton b : all(window, AbstractButton.class))
            if (text.equals(b.getText())) {
                // The first matching button in depth-first order is queued with later, so a modal
                // dialog it opens does not block the caller.
                later(b::doClick);
                return;
            }
        throw new AssertionError("no button " + text);
    }
}
