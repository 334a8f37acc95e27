/*
 * Handles the main window's buttons, menu commands and window closing, and drives the simulation's
 * life cycle through the ProgramFrame it shares. Start, pause and stop switch the button and menu
 * states and call the simulation's start, pause and halt. Stop and the parameter commands rebuild
 * the simulation and its display panel through fastnewModel or newModel. Quitting goes through a
 * confirmation dialog that pauses a running simulation while the dialog is open.
 */
package type;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;

/**
 * Responsible for processing events.
 */
class ProgramActions extends WindowAdapter implements ActionListener {
    ProgramFrame mainFrame;

    /**
     * Creates the event processor.
     *
     * @param mf - the main window of the program
     */
    public ProgramActions(ProgramFrame mf) {
        mainFrame = mf;
    }

    public void quitProgram() {
        // prev stays true when the simulation was already paused, and becomes false only when this
        // method paused it itself.
        boolean prev = true;
        if (mainFrame.simulation != null) {
            if (!mainFrame.simulation.getPaused()) {
                prev = false;
                mainFrame.simulation.pause();
            }
            ReallyQuitDialog rqd = new ReallyQuitDialog(mainFrame);
            rqd.show();
            // yesPressed is read after show() returns; on yes the simulation is halted and the
            // thread waits one second before the process exits.
            if (rqd.yesPressed) {
                mainFrame.simulation.halt();
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
                System.exit(0);
            }
            // On no, a simulation that was running before the dialog gets a second pause() call,
            // which pairs with the one made above.
            if (!prev) mainFrame.simulation.pause();
        } else {
            ReallyQuitDialog rqd = new ReallyQuitDialog(mainFrame);
            rqd.show();
            if (rqd.yesPressed) {
                System.exit(0);
            }
        }
    }

    /**
     * Builds a new simulation from GenParamsDialog.fastParams without showing the dialog, then
     * links it to a new panel in the same steps as newModel. The stop button uses it so that a
     * fresh model is ready at once.
     */
    public void fastnewModel() {
        // set types of edit boxes
        mainFrame.initModelVect();
        mainFrame.initPolicyVect();
        mainFrame.initSeedingVect();
        mainFrame.initSelectionVect();
        mainFrame.initMutationVect();

        // get parameters for new model without showing the dialog
        GenParamsDialog gendialog = new GenParamsDialog(mainFrame);
        gendialog.fastParams();
        mainFrame.simulation = gendialog.getSimulation();

        // remove previous network image
        // add new image, link it with simulation
        // enable start button and start a new simulation

        mainFrame.simulation.init();
        // The old panel is removed before the new one is added, so the content pane holds a single
        // MainPanel at CENTER; the simulation is initialised first and is then linked to the new
        // panel's network image, the chart and the frame.
        if (mainFrame.mainPanel != null) mainFrame.getContentPane().remove(mainFrame.mainPanel);
        mainFrame.mainPanel = new MainPanel(mainFrame);
        mainFrame.simulation.setNetworkImage(mainFrame.mainPanel.netImage);
        mainFrame.simulation.setStatistic(mainFrame.mainPanel.chart);
        mainFrame.simulation.setDisplay(mainFrame);
        mainFrame.getContentPane().add(mainFrame.mainPanel, BorderLayout.CENTER);

        mainFrame.bstart.setEnabled(true);
        mainFrame.requestFocus();
        mainFrame.show();
        mainFrame.newSim();
    }

    /**
     * Shows the parameter dialog. A null simulation from it means the user cancelled, and in that
     * case the current model, panel and buttons stay as they are.
     */
    public void newModel() {
        // set types of edit boxes
        mainFrame.initModelVect();
        mainFrame.initPolicyVect();
        mainFrame.initSeedingVect();
        mainFrame.initSelectionVect();
        mainFrame.initMutationVect();

        // show dialog and get parameters for new model or cancel request
        GenParamsDialog gendialog = new GenParamsDialog(mainFrame);
        gendialog.show();

        // if parameters are OK
        // remove previous network image
        // add new image, link it with simulation
        // enable start button and start a new simulation
        if (gendialog.getSimulation() != null) {
            mainFrame.simulation = gendialog.getSimulation();
            mainFrame.simulation.init();
            if (mainFrame.mainPanel != null) mainFrame.getContentPane().remove(mainFrame.mainPanel);

            mainFrame.mainPanel = new MainPanel(mainFrame);
            mainFrame.simulation.setNetworkImage(mainFrame.mainPanel.netImage);
            mainFrame.simulation.setStatistic(mainFrame.mainPanel.chart);
            mainFrame.simulation.setDisplay(mainFrame);
            mainFrame.getContentPane().add(mainFrame.mainPanel, BorderLayout.CENTER);

            mainFrame.bstart.setEnabled(true);
            mainFrame.requestFocus();
            mainFrame.show();
            mainFrame.newSim();
        }
    }

    /**
     * Command buttons were created and each was associated with its event processor. The method provides a common
     * interface for all event processors.
     *
     * @param e - an event
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();
        // Buttons are told apart by comparing the source with the frame's button fields; menu
        // items are matched by their action command instead.
        Object source = e.getSource();

        // Button clicking.
        if (source instanceof JButton) {
            if (source == mainFrame.bstart) {
                mainFrame.bstart.setEnabled(false);    // disable start button
                mainFrame.bstop.setEnabled(true);      // enable stop button
                mainFrame.bpause.setEnabled(true);     // enable pause button
                mainFrame.bparams.setEnabled(false);

                // The first item of the first menu is the parameters entry; it is disabled
                // together with bparams while the simulation runs.
                mainFrame.mb.getMenu(0).getMenuComponent(0).setEnabled(false);  // disable parameters

                mainFrame.simulation.start();
            }

            else if (source == mainFrame.bpause) {
                mainFrame.bstart.setEnabled(true);       // enable start button
                mainFrame.bpause.setEnabled(false);      // disable pause button
                mainFrame.bstop.setEnabled(true);        // enable stop button
                mainFrame.bparams.setEnabled(true);      // enable parameters

                mainFrame.mb.getMenu(0).getMenuComponent(0).setEnabled(true);  // enable parameters
                mainFrame.simulation.pause();
            }

            else if (source == mainFrame.bstop) {
                // Stop halts the running simulation and replaces it at once through fastnewModel,
                // which enables the start button again for the new model.
                mainFrame.simulation.halt();
                fastnewModel();
            }

            else if (source == mainFrame.bstore) {
                mainFrame.simulation.storeResults();
                // After a result is stored, an open graph dialog is refreshed so that it shows the
                // result.
                if (mainFrame.graphDialog != null)
                    mainFrame.graphDialog.refresh();
            }

            else if (source == mainFrame.bparams) {
                newModel();
            }

            else if (source == mainFrame.binfo) {
                AboutDialog ad = new AboutDialog(mainFrame);
                ad.show();
            }

            else if (source == mainFrame.bexit) {
                quitProgram();
            }

            else if (source == mainFrame.bgp) {
                MyFileChooser mfc = new MyFileChooser();
                MyFileFilter mff = new MyFileFilter();

                mfc.setFileFilter(mff);
                int ret = mfc.showSaveDialog(mainFrame);

                if (ret == JFileChooser.APPROVE_OPTION) {
                    // The absolute path of the chosen file is kept in MyFileChooser's static
                    // field, so the next chooser opens there; the filter offers only .gal files
                    // and directories.
                    mfc.setPath(mfc.getSelectedFile().getAbsolutePath());
                    mainFrame.simulation.stat.exportToGnuPlot(mfc.getSelectedFile());
                }
            }

            else if (source == mainFrame.bstat) {
                // cbst records whether the graph dialog has been created. The first request builds
                // the dialog only if stats has columns; otherwise a message box reports that there
                // is no data.
                if (!mainFrame.cbst.getState()) {
                    if (mainFrame.stats.cols != 0) {
                        mainFrame.graphDialog = new GraphDialog(mainFrame, mainFrame.stats);
                        mainFrame.cbst.setState(true);
                        mainFrame.graphDialog.show();
                    } else {
                        MessageBox m = new MessageBox(mainFrame, "Information");
                        m.setButtonText("OK");
                        m.showMessage("There is no data in Statistics.");
                    }
                } else mainFrame.graphDialog.setVisible(true);
            }

        }

        else if (cmd == "Generate new model") {
            newModel();
        }
        else if (cmd == "Statistics") {
            JCheckBoxMenuItem src = (JCheckBoxMenuItem) e.getSource();
            // Swing toggles a check box menu item before firing the action, so a true state here
            // means the user has just checked it.
            if (src.getState()) {
                if (mainFrame.stats.cols != 0) {
                    mainFrame.graphDialog = new GraphDialog(mainFrame, mainFrame.stats);
                    mainFrame.graphDialog.show();
                    src.setState(true);
                } else {
                    MessageBox m = new MessageBox(mainFrame, "Information");
                    m.setButtonText("OK");
                    m.showMessage("There is no data in Statistics.");
                    src.setState(false);
                }
            }
            else {
                // Unchecking the item does not close the dialog: the dialog is shown again and the
                // check mark is put back.
                mainFrame.graphDialog.setVisible(true);
                src.setState(true);
            }
        }
        else if (cmd == "Quit") {
            quitProgram();
        }
        else if (cmd == "About") {
            AboutDialog ad = new AboutDialog(mainFrame);
            ad.show();
        }
    }

    /**
     * Processes the WindowClosing event.
     */
    public void windowClosing(WindowEvent e) {
        // Closing the window goes through the same confirmation as the Quit command.
        quitProgram();
    }
}
