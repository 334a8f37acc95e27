/*
 * Drives the program's jobs end to end through the main window: a ProgramFrame is built and shown
 * before each test, its buttons are pressed, the dialogs they open are answered, and the resulting
 * Simulation, statistics and button states are checked. Swing work goes through Ui's edt and run
 * so it happens on the event dispatch thread. Steps that may open a modal dialog go through later,
 * so the test thread stays free to find and answer it. The end step halts any simulation and
 * disposes every window, so no test sees another's windows.
 */
package type;

import static org.junit.jupiter.api.Assertions.*;
import static type.Ui.*;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;


/**
 * GeneticAllocator's jobs, driven through ProgramFrame's buttons and dialogs.
 */
class ProgramJobsTest {

    ProgramFrame frame;

    @BeforeEach
    void start() throws Exception {
        // The frame is created and shown on the event thread, and edt hands the finished frame
        // back to the test thread.
        frame = edt(() -> {
            ProgramFrame f = new ProgramFrame();
            f.setVisible(true);
            return f;
        });
    }

    @AfterEach
    void end() throws Exception {
        run(() -> {
            // frame.simulation is null when no model was generated, so the halt is only attempted
            // when a simulation exists.
            if (frame.simulation != null) frame.simulation.halt();
            // Window.getWindows also returns dialogs that a failed test left open, so every one of
            // them is disposed, not only the frame.
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    /**
     * The dialog's combo boxes are told apart by the type of their first item; for example,
     * BorrowingPolicy.class picks the policy box. An empty box has a null first item, fails
     * isInstance and is skipped. If no box matches, an AssertionError is thrown.
     */
    static JComboBox<?> combo(GenParamsDialog d, Class<?> itemType) {
        for (JComboBox<?> c : all(d, JComboBox.class))
            if (itemType.isInstance(c.getItemAt(0))) return c;
        throw new AssertionError("no combo of " + itemType);
    }

    GenParamsDialog openGenerate() throws Exception {
        // bparams opens a modal dialog, so it is queued with later; clicking it through run would
        // keep the test thread waiting until the dialog closed.
        later(frame.bparams::doClick);
        return (GenParamsDialog) dialog("Generation Parameters");
    }

    static void fill(GenParamsDialog d, String... values) {
        // Values are taken by position. In the first test, 6 becomes net.n, 15 net.C, 80 the host
        // count, 40 traffic.m and 20 simTime, while 3, 8, 50 and 10 land in genparams. Fewer than
        // nine values throws an ArrayIndexOutOfBoundsException.
        NumberField[] fields = {d.nfield, d.cfield, d.nhfield, d.mfield, d.tfield, d.niter, d.nchrom, d.cratio, d.mratio};
        for (int i = 0; i < fields.length; i++) fields[i].setText(values[i]);
    }

    /** Opens Generate new model, lets setup fill the dialog and presses OK. */
    Simulation generate(java.util.function.Consumer<GenParamsDialog> setup) throws Exception {
        // The old simulation, possibly null, is kept so the wait below can tell when OK has
        // replaced it with a new reference.
        Simulation before = frame.simulation;
        GenParamsDialog d = openGenerate();
        run(() -> setup.accept(d));
        // OK may open a modal message for refused values, so click queues the press instead of
        // waiting for it.
        click(d, "OK");
        waitFor("the new model", () -> frame.simulation != before);
        return frame.simulation;
    }

    /** 4 x 4 cells of 12 channels, 30 hosts, 10 slots. */
    Simulation generate(int policy, int traffic) throws Exception {
        return generate(d -> {
            fill(d, "4", "12", "30", "50", "10", "2", "6", "20", "30");
            // Indices follow the combo order that the tests' checks bear out: policy 0 shows as
            // None, 1 as Greedy and 2 as Genetic; traffic 0 shows as City and 1 as Highway.
            combo(d, BorrowingPolicy.class).setSelectedIndex(policy);
            combo(d, TrafficModel.class).setSelectedIndex(traffic);
        });
    }

    int points(Simulation sim) throws Exception {
        // vect holds the series name followed by a time and a blocked-host count for each slot, so
        // it grows by two per slot; it is read on the event thread.
        return edt(() -> sim.stat.tm.vect.size());
    }

    /** Presses Start and waits for the first slots. */
    void startRun(Simulation sim) throws Exception {
        run(frame.bstart::doClick);
        // A size above three means the name, the first slot's pair and at least the start of a
        // second slot are in place.
        waitFor("some slots", () -> sim.stat.tm.vect.size() > 3);
    }

    void runToEnd() throws Exception {
        run(frame.bstart::doClick);
        // The end of a run is read from the buttons: Store becomes enabled and Start disabled.
        waitFor("the end of the run", () -> frame.bstore.isEnabled() && !frame.bstart.isEnabled());
    }

    @Test
    void generateNewModelBuildsTheSimulationFromTheDialog() throws Exception {
        Simulation sim = generate(d -> {
            fill(d, "6", "15", "80", "40", "20", "3", "8", "50", "10");
            combo(d, BorrowingPolicy.class).setSelectedIndex(2);
            combo(d, TrafficModel.class).setSelectedIndex(1);
            combo(d, type.genetic.SeedingMethod.class).setSelectedIndex(2);
            combo(d, type.genetic.SelectionOperator.class).setSelectedIndex(2);
            combo(d, type.genetic.MutationOperator.class).setSelectedIndex(1);
        });
        assertEquals(6, sim.net.n);
        assertEquals(15, sim.net.C);
        assertEquals(80, sim.traffic.hosts.length);
        assertEquals(40, sim.traffic.m);
        assertEquals(20, sim.simTime);
        assertEquals(30, sim.cellSide);
        assertEquals("Genetic", sim.policy.toString());
        assertEquals("Highway", sim.traffic.toString());
        // genparams lists the genetic values in field and combo order: 3 iterations, Heuristic
        // seeding (index 2), 8 chromosomes, Tournament selection (index 2), 50, Improved mutation
        // (index 1), 10.
        assertEquals(List.of(3, "Heuristic", 8, "Tournament", 50, "Improved", 10),
                sim.stat.genparams);
        // A fresh model enables only Start; Store and Stop wait for a run.
        assertTrue(edt(() -> frame.bstart.isEnabled() && !frame.bstore.isEnabled() && !frame.bstop.isEnabled()));
    }

    @Test
    void badValuesAreRefusedDefaultsResetTheShownTabAndCancelKeepsTheModel() throws Exception {
        GenParamsDialog d = openGenerate();
        run(() -> {
            // A network side of 2 is below its bound of [3,50], so OK must be refused; the 77
            // iterations are kept to check the Defaults button later.
            d.nfield.setText("2");
            d.niter.setText("77");
        });
        click(d, "OK");
        Dialog message = dialog("Data incorrect");
        List<String> rules = edt(() -> labels(message));
        assertTrue(rules.contains("Network side must be in [3,50]"), rules.toString());
        assertEquals(6, rules.size());
        click(message, "OK");
        waitFor("the message to close", () -> !message.isShowing());
        assertTrue(edt(d::isShowing));
        // While the data is refused, the dialog stays open and returns no simulation.
        assertNull(d.getSimulation());

        // Defaults resets only the tab that is shown: on tab 0 nfield returns to 5 while niter
        // keeps 77, and only on tab 1 does niter go back to 10.
        run(() -> d.tab.setSelectedIndex(0));
        click(d, "Defaults");
        waitFor("the defaults", () -> d.nfield.getText().equals("5"));
        assertEquals("77", edt(d.niter::getText));
        run(() -> d.tab.setSelectedIndex(1));
        click(d, "Defaults");
        waitFor("the genetic defaults", () -> d.niter.getText().equals("10"));

        click(d, "Cancel");
        waitFor("the dialog to close", () -> !d.isShowing());
        // Cancel leaves the frame with no model, so Start stays disabled.
        assertNull(frame.simulation);
        assertFalse(edt(frame.bstart::isEnabled));
    }

    @Test
    void startPauseAndRunToTheEnd() throws Exception {
        Simulation sim = generate(0, 0);
        startRun(sim);
        run(frame.bpause::doClick);
        assertTrue(sim.getPaused());
        int paused = points(sim);
        Thread.sleep(400);
        // A slot already in progress may still finish after the pause, so up to one more (time,
        // blocked hosts) pair, that is two entries, is allowed over the 400 ms.
        assertTrue(points(sim) <= paused + 2);
        assertTrue(edt(() -> frame.bstart.isEnabled() && !frame.bpause.isEnabled()));

        runToEnd();
        // The name, then one (time, blocked hosts) pair a slot.
        assertEquals(1 + 2 * sim.simTime, points(sim));
        // Times start at 1 and sit at odd indices. With simTime 10 the size is 21 and the last
        // time, 10, is at index 19 = 2 * 10 - 1.
        assertEquals(sim.simTime, sim.stat.tm.vect.get(2 * sim.simTime - 1));
        assertTrue(edt(() -> frame.bparams.isEnabled() && frame.bgp.isEnabled()));
    }

    @Test
    void stopHaltsTheRunAndBuildsAFreshModelFromTheStoredValues() throws Exception {
        Simulation sim = generate(1, 1);
        startRun(sim);
        run(frame.bstop::doClick);
        // join waits up to five seconds for the stopped simulation's thread to end.
        sim.join(5000);
        assertFalse(sim.isAlive());
        assertTrue(points(sim) < 1 + 2 * sim.simTime);

        // Stop replaces the simulation with a new one built from the stored dialog values;
        // generate(1, 1) chose Greedy and Highway, and the new model repeats them.
        Simulation fresh = frame.simulation;
        assertNotSame(sim, fresh);
        assertEquals(List.of(4, 12, 30, 10, "Greedy", "Highway"),
                List.of(fresh.net.n, fresh.net.C, fresh.traffic.hosts.length, fresh.simTime,
                        fresh.policy.toString(), fresh.traffic.toString()));
        assertTrue(edt(() -> frame.bstart.isEnabled() && !frame.bstop.isEnabled() && !frame.bstore.isEnabled()));
    }

    @Test
    void storeStatisticsDeleteAndExportToGnuPlot(@TempDir Path dir) throws Exception {
        Simulation sim = generate(0, 0);
        // storeResults before the run ends must add no row to the statistics.
        run(sim::storeResults);
        assertEquals(0, frame.stats.rows, "nothing is stored before the run's end");
        runToEnd();
        run(frame.bstore::doClick);
        assertEquals(1, frame.stats.rows);
        // The stored info row names the policy at index 2; policy index 0 shows as None.
        assertEquals("None", ((Vector<?>) frame.stats.s_info.get(0)).get(2));

        // The export writes to the given name with .gal appended, here run.gal.
        run(() -> sim.stat.exportToGnuPlot(dir.resolve("run").toFile()));
        List<String> gal = Files.readAllLines(dir.resolve("run.gal"));
        assertTrue(gal.containsAll(List.of("#Borrowing policy: None", "#Traffic model: City",
                "#Number of hosts: 30", "#No additional parameters.")), gal.toString());
        // Data lines follow the header line. There is one tab-separated line per slot, and the
        // first holds time 1 with the blocked count from vect index 2.
        List<String> data = gal.subList(gal.indexOf("#Time. Blocked_hosts.") + 1, gal.size());
        assertEquals(sim.simTime, data.size());
        assertEquals("1\t" + sim.stat.tm.vect.get(2), data.get(0));

        // Statistics opens a GraphDialog without a modal wait and turns on the cbst check item.
        run(frame.bstat::doClick);
        GraphDialog stats = frame.graphDialog;
        assertTrue(edt(() -> stats.isShowing() && frame.cbst.getState()));
        JTable table = edt(() -> all(stats.getContentPane(), JTable.class).get(0));
        assertEquals(1, (int) edt(table::getRowCount));
        run(() -> table.setRowSelectionInterval(0, 0));
        // Delete removes the selected series. Removing the last one opens a modal Information
        // message, so the key press is queued with later.
        later(() -> table.dispatchEvent(new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE,
                KeyEvent.CHAR_UNDEFINED)));
        Dialog message = dialog("Information");
        assertEquals(List.of("There is no more data."), edt(() -> labels(message)));
        click(message, "OK");
        waitFor("the message to close", () -> !message.isShowing());
        assertEquals(0, frame.stats.rows);
        // Painting into an offscreen image runs the chart's drawing with no series left; any
        // exception it throws fails the test.
        run(() -> stats.paint(new BufferedImage(stats.getWidth(), stats.getHeight(),
                BufferedImage.TYPE_INT_RGB).createGraphics()));
    }

    @Test
    void aboutEmptyStatisticsAndQuitAskFirst() throws Exception {
        later(frame.binfo::doClick);
        Dialog about = dialog("About");
        click(about, "OK");
        waitFor("About to close", () -> !about.isShowing());

        // With nothing stored, Statistics shows a message instead of the chart.
        later(frame.bstat::doClick);
        Dialog empty = dialog("Information");
        assertEquals(List.of("There is no data in Statistics."), edt(() -> labels(empty)));
        click(empty, "OK");
        waitFor("the message to close", () -> !empty.isShowing());

        Simulation sim = generate(0, 0);
        startRun(sim);
        // While a run is going, Quit pauses it during the question, and answering No resumes it.
        later(frame.bexit::doClick);
        Dialog quit = dialog("Quit");
        assertTrue(sim.getPaused(), "a run pauses while Quit asks");
        click(quit, "No");
        waitFor("Quit to close", () -> !quit.isShowing());
        assertFalse(sim.getPaused());

        // Closing the window asks the same Quit question, and No keeps the frame showing.
        later(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        Dialog close = dialog("Quit");
        click(close, "No");
        waitFor("Quit to close", () -> !close.isShowing());
        assertTrue(edt(frame::isShowing));
    }
}
