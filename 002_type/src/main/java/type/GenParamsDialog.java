/*
 * Builds a modal two-tab dialog that collects cellular-network simulation settings and
 * genetic-algorithm settings, then turns them into a Simulation object. The constructor lays out
 * the components in jbInit and then fills them from static fields, so each new dialog shows the
 * values last accepted with OK, or the defaults on first use. The OK button reads the fields and
 * checks the numeric ranges with verifyData. If they pass, it copies every value back to the
 * static fields, builds a Network and TrafficModel, adds a GeneticAlgorithmConfig only for the
 * "Genetic" policy, creates the Simulation and disposes the dialog. Callers read the result
 * through getSimulation, which stays null unless OK succeeded or fastParams ran.
 */
package type;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import type.genetic.GeneticAlgorithmConfig;
import type.genetic.MutationOperator;
import type.genetic.SeedingMethod;
import type.genetic.SelectionOperator;

//
// Dialog used to get parameters of genetic algorithm and simulation
//
public class GenParamsDialog extends JDialog implements ActionListener {
	/**
	 * Lists the items of mainFrame.modelVect; OK and fastParams cast the selected item to
	 * TrafficModel.
	 */
	private JComboBox modcb;
	/**
	 * Lists the items of mainFrame.policyVect; the selected item is cast to BorrowingPolicy, and
	 * its POLICY_NAME decides whether a genetic configuration is built.
	 */
	private JComboBox metcb;
	/**
	 * Network side, used as the first Network constructor argument; verifyData accepts 3 to 50.
	 */
	NumberField nfield;
	NumberField cfield;
	NumberField mfield;
	NumberField nhfield;
	NumberField tfield;
	/**
	 * Cell side in pixels, passed straight to Simulation; verifyData accepts 5 to 50.
	 */
	private NumberField csfield;
	private JComboBox mutcb;
	private JComboBox seedcb;
	private JComboBox selectcb;
	/**
	 * Population size for the genetic algorithm; verifyData does not check it.
	 */
	NumberField nchrom;
	NumberField niter;
	/**
	 * Crossover percentage; it is divided by 100 before it reaches GeneticAlgorithmConfig.
	 */
	NumberField cratio;
	NumberField mratio;
	private JButton bok;
	private JButton bquit;
	private JButton bdef;
	/**
	 * Result of the dialog; set only by a successful OK or by fastParams, and read through
	 * getSimulation.
	 */
	private Simulation simulation;
	private ProgramFrame mainFrame;
	/**
	 * Tab index 0 is "Simulation" and index 1 is "Genetic", following the order of tab.add calls;
	 * the Defaults button relies on that order.
	 */
	JTabbedPane tab;

	// values kept between dialog openings, initially the defaults
	private static int pnfield;
	private static int pcfield;
	private static int pmfield;
	private static int pnhfield;
	private static int ptfield;
	private static int pcsfield;
	/**
	 * Combo boxes are stored by selected index, not by item, so each stored index must stay within
	 * the matching vector's size when it is restored.
	 */
	private static int pmodcb;
	private static int pmetcb;
	private static int pnchrom;
	private static int pniter;
	/**
	 * Stored as a whole percentage, for example 20, and turned into the fraction 0.2 when the
	 * config is built.
	 */
	private static int pcratio;
	private static int pmratio;
	private static int pmutcb;
	private static int pseedcb;
	private static int pselectcb;

	static {
		// Runs once when the class loads, so the defaults apply only until the first OK or
		// Defaults press overwrites these shared static fields.
		defaultSimValues();
		defaultGenValues();
	}

	// set default values for simulation tab
	private static void defaultSimValues() {
		// Every default lies inside the verifyData ranges: side 5 in [3,50], cell 30 in [5,50],
		// channels 10 at the low end of [10,50], hosts 200, mobility 90 and time 100. Pressing OK
		// with untouched defaults therefore passes.
		pnfield = 5;
		pcsfield = 30;
		pcfield = 10;
		pnhfield = 200;
		pmfield = 90;
		ptfield = 100;
		pmodcb = 0;
		pmetcb = 0;
	}

	// set default values for genetic algoritm tab
	private static void defaultGenValues() {
		// These defaults are not range-checked by verifyData; the two ratios become 0.2 and 0.3
		// once divided by 100.
		pnchrom = 100;
		pniter = 10;
		pcratio = 20;
		pmratio = 30;
		pmutcb = 0;
		pseedcb = 0;
		pselectcb = 0;
	}

	// Constructor
	public GenParamsDialog(ProgramFrame mainFrame) {
		// Passes the main frame as the dialog owner.
		super(mainFrame);

		this.mainFrame = mainFrame;
		// A null simulation tells the caller that no parameters were accepted yet.
		simulation = null;

		// Any exception during setup is printed and swallowed, so the constructor still returns,
		// possibly with a partly built dialog.
		try {
			jbInit();
			// Must follow jbInit, because the init methods write into components that jbInit
			// creates.
			initSimValues();
			initGenValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// component initialization
	private void jbInit() throws Exception {
		setTitle("Generation Parameters");
		setResizable(false);
		// Modal, so showing the dialog blocks the caller until dispose is called by OK, Cancel or
		// fastParams.
		setModal(true);
		getContentPane().setLayout(new GridBagLayout());
		setForeground(Color.black);
		setBackground(Color.gray);
		tab = new JTabbedPane(SwingConstants.TOP);
		// The tab pane fills row 0 of the content pane; the button panel is added to row 1 further
		// down.
		getContentPane().add(tab, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						9, 9, 9, 9), 5, 5));
		JPanel pancen = new JPanel();
		pancen.setLayout(new BorderLayout());
		pancen.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray,
				Color.white));
		tab.add("Simulation", pancen);
		JPanel panup = new JPanel();
		panup.setLayout(new GridBagLayout());
		JLabel llog = new JLabel("Borrowing policy:");
		llog.setForeground(Color.black);
		panup.add(llog, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 10, 10, 5), 1, 1));
		// This anonymous subclass overrides isFocusCycleRoot to return true, making the combo box
		// its own focus cycle root; the other three combo boxes repeat the pattern.
		metcb = new JComboBox(mainFrame.policyVect) {
			public boolean isFocusCycleRoot() {
				return true;
			}
		};
		metcb.requestFocus();
		metcb
				.setToolTipText("Borrowing policy which will be used to borrow channels");
		metcb.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		// RELATIVE puts the component in the next column after the label in the same grid row,
		// giving a label-then-input layout.
		panup.add(metcb, new GridBagConstraints(GridBagConstraints.RELATIVE, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 5, 10, 10), 1, 1));
		JLabel l = new JLabel("Network side:");
		l.setForeground(Color.black);
		panup.add(l, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		nfield = new NumberField(5);
		nfield.setToolTipText("Size of network. ");
		// Pressing Enter fires an ActionEvent, which moves focus to the next component instead of
		// triggering the dialog buttons. Every number field repeats this pattern.
		nfield.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nfield.transferFocus();
			}
		});
		nfield.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		panup.add(nfield, new GridBagConstraints(GridBagConstraints.RELATIVE, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		l = new JLabel("Cell side [pixels]:");
		l.setForeground(Color.black);
		panup.add(l, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		csfield = new NumberField(5);
		csfield.setToolTipText("Size of cell");
		csfield.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				csfield.transferFocus();
			}
		});
		csfield.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		panup.add(csfield, new GridBagConstraints(GridBagConstraints.RELATIVE, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		l = new JLabel("Number of channels:");
		l.setForeground(Color.black);
		panup.add(l, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		cfield = new NumberField(5);
		cfield.setToolTipText("Number of channels assigned for each cell");
		cfield.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cfield.transferFocus();
			}
		});
		cfield.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		panup.add(cfield, new GridBagConstraints(GridBagConstraints.RELATIVE, 4, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		llog = new JLabel("Type:");
		llog.setForeground(Color.black);
		panup.add(llog, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 10, 10, 5), 1, 1));
		// Items from mainFrame.modelVect; getSelectedItem returns the element itself, so the
		// setData call on OK changes that shared model object.
		modcb = new JComboBox(mainFrame.modelVect) {
			public boolean isFocusCycleRoot() {
				return true;
			}
		};
		modcb.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		modcb.setToolTipText("Type of the simulated model");
		panup.add(modcb, new GridBagConstraints(GridBagConstraints.RELATIVE, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 5, 10, 10), 1, 1));
		l = new JLabel("Number of hosts:");
		l.setForeground(Color.black);
		panup.add(l, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		nhfield = new NumberField(5);
		nhfield.setToolTipText("Number of host present in the network");
		nhfield.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nhfield.transferFocus();
			}
		});
		nhfield.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		panup.add(nhfield, new GridBagConstraints(GridBagConstraints.RELATIVE, 6, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		l = new JLabel("Mobility [%]:");
		l.setForeground(Color.black);
		panup.add(l, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		mfield = new NumberField(5);
		mfield
				.setToolTipText("Percentage of hosts which are mobile hosts");
		// Clamps only the upper end when focus leaves: typing 150 becomes "100". Negative values
		// are left alone here and are rejected later by verifyData.
		mfield.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent f) {
				if (mfield.getInt() > 100)
					mfield.setText("100");
			}

			public void focusGained(FocusEvent f) {}
		});
		// Moving focus with Enter also triggers the focusLost clamp above.
		mfield.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mfield.transferFocus();
			}
		});
		mfield.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		panup.add(mfield, new GridBagConstraints(GridBagConstraints.RELATIVE, 7, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		l = new JLabel("Simulation time:");
		l.setForeground(Color.black);
		panup.add(l, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		tfield = new NumberField(5);
		tfield.setToolTipText("Simulation time");
		tfield.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				tfield.transferFocus();
			}
		});
		tfield.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		panup.add(tfield, new GridBagConstraints(GridBagConstraints.RELATIVE, 8, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		JPanel pandown = new JPanel();
		pandown.setLayout(new GridBagLayout());
		pandown.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray,
				Color.white));
		// The button panel spans rows 1 and 2 below the tabs and sits outside them, so OK,
		// Defaults and Cancel stay visible on both tabs.
		getContentPane().add(pandown, new GridBagConstraints(0, 1, 1, 2, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(9, 9, 9, 9), 5, 5));
		bok = new JButton("OK");
		bok.setToolTipText("Accept parameters and start simulation");
		bok.setPreferredSize(new Dimension(70, 28));
		bok.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray,
				Color.white));
		// All three buttons share this dialog as their listener; actionPerformed tells them apart
		// by comparing the event source.
		bok.addActionListener(this);
		pandown.add(bok, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 10, 5), 1, 1));
		bdef = new JButton("Defaults");
		bdef.setToolTipText("Set default values");
		bdef.setPreferredSize(new Dimension(70, 28));
		bdef.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray,
				Color.white));
		bdef.addActionListener(this);
		pandown.add(bdef, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 10, 5), 1, 1));
		bquit = new JButton("Cancel");
		bquit.setToolTipText("Leave");
		bquit.setPreferredSize(new Dimension(70, 28));
		bquit.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray,
				Color.white));
		bquit.addActionListener(this);
		pandown.add(bquit, new GridBagConstraints(GridBagConstraints.RELATIVE, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(10, 5, 10, 5), 1, 1));
		// Placing the grid at North keeps the rows packed at the top of the tab rather than
		// stretched to fill it.
		pancen.add(panup, "North");

		// Genetic Algorithm Tab
		JPanel gpancen = new JPanel();
		gpancen.setLayout(new BorderLayout());
		gpancen.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray,
				Color.white));
		tab.add("Genetic", gpancen);
		JPanel gpanup = new JPanel();
		gpanup.setLayout(new GridBagLayout());
		l = new JLabel("Number of iterations:");
		l.setForeground(Color.black);
		gpanup.add(l, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 10, 10, 5), 1, 1));
		niter = new NumberField(5);
		niter
				.setToolTipText("Number of iterations of genetic algorithm in each simulation step");
		niter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				niter.transferFocus();
			}
		});
		niter.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		gpanup.add(niter, new GridBagConstraints(GridBagConstraints.RELATIVE, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 5, 10, 10), 1, 1));
		llog = new JLabel("Seeding operator:");
		llog.setForeground(Color.black);
		gpanup.add(llog, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		seedcb = new JComboBox(mainFrame.seedingVect) {
			public boolean isFocusCycleRoot() {
				return true;
			}
		};
		seedcb.requestFocus();
		seedcb.setToolTipText("Seeding operator");
		seedcb.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		// The genetic tab uses the fixed column 1 instead of RELATIVE, which gives the same
		// label-then-input layout.
		gpanup.add(seedcb, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		l = new JLabel("Number of individuals:");
		l.setForeground(Color.black);
		gpanup.add(l, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		nchrom = new NumberField(5);
		nchrom.setToolTipText("Number of individuals in population");
		nchrom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				nchrom.transferFocus();
			}
		});
		nchrom.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		gpanup.add(nchrom, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		llog = new JLabel("Selection operator:");
		llog.setForeground(Color.black);
		gpanup.add(llog, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		selectcb = new JComboBox(mainFrame.selectionVect) {
			public boolean isFocusCycleRoot() {
				return true;
			}
		};
		selectcb.requestFocus();
		selectcb.setToolTipText("Seection operator");
		selectcb.setBorder(new BevelBorder(BevelBorder.LOWERED,
				Color.lightGray, Color.darkGray));
		gpanup.add(selectcb, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		l = new JLabel("Crossover ratio [%]:");
		l.setForeground(Color.black);
		gpanup.add(l, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		cratio = new NumberField(5);
		cratio.setToolTipText("Crossover ratio");
		cratio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cratio.transferFocus();
			}
		});
		// Same clamp as mobility. The crossover ratio is not checked by verifyData, so this is its
		// only upper limit in the dialog. For example, 250 becomes 100, which is a ratio of 1.0.
		cratio.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent f) {
				if (cratio.getInt() > 100)
					cratio.setText("100");
			}

			public void focusGained(FocusEvent f) {}
		});
		cratio.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		gpanup.add(cratio, new GridBagConstraints(1, 5, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		llog = new JLabel("Mutation operator:");
		llog.setForeground(Color.black);
		gpanup.add(llog, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		mutcb = new JComboBox(mainFrame.mutationVect) {
			public boolean isFocusCycleRoot() {
				return true;
			}
		};
		mutcb.requestFocus();
		mutcb.setToolTipText("Mutation operator");
		mutcb.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		gpanup.add(mutcb, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));
		l = new JLabel("Mutation ratio [%]:");
		l.setForeground(Color.black);
		gpanup.add(l, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 10, 10, 5), 1, 1));
		mratio = new NumberField(5);
		mratio.setToolTipText("Probability of mutation");
		mratio.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mratio.transferFocus();
			}
		});
		// Clamps the mutation percentage to 100 when focus leaves, for the same reason as the
		// crossover clamp.
		mratio.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent f) {
				if (mratio.getInt() > 100)
					mratio.setText("100");
			}

			public void focusGained(FocusEvent f) {}
		});
		mratio.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.lightGray,
				Color.darkGray));
		gpanup.add(mratio, new GridBagConstraints(1, 7, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						10, 5, 10, 10), 1, 1));

		gpancen.add(gpanup, "North");

		// pack sizes the dialog from the laid-out tabs before ProgramFrame.center is called, so
		// the centering uses the final size.
		pack();
		ProgramFrame.center(this);
	}

	// fill simulation tab fields from stored values
	private void initSimValues() {
		// Values go in as text; getInt on the NumberField reads them back as integers when OK is
		// pressed.
		nfield.setText(String.valueOf(pnfield));
		csfield.setText(String.valueOf(pcsfield));
		cfield.setText(String.valueOf(pcfield));
		nhfield.setText(String.valueOf(pnhfield));
		mfield.setText(String.valueOf(pmfield));
		tfield.setText(String.valueOf(ptfield));
		// Restores the combo selections saved at the last OK, or index 0 on first use.
		modcb.setSelectedIndex(pmodcb);
		metcb.setSelectedIndex(pmetcb);
	}

	// fill genetic algoritm tab fields from stored values
	private void initGenValues() {
		nchrom.setText(String.valueOf(pnchrom));
		niter.setText(String.valueOf(pniter));
		cratio.setText(String.valueOf(pcratio));
		mratio.setText(String.valueOf(pmratio));
		mutcb.setSelectedIndex(pmutcb);
		seedcb.setSelectedIndex(pseedcb);
		selectcb.setSelectedIndex(pselectcb);
	}

	/**
	 * All bounds are inclusive. For example, n=3, C=10, nh=10, m=0, cellSide=5, t=10 passes, while
	 * n=2 or t=10001 fails. Only the simulation-tab numbers are checked, and the error message
	 * lists the same six ranges.
	 */
	boolean verifyData(int n, int C, int nh, int m, int cellSide, int t) {
		return n >= 3 && n <= 50 && C >= 10 && C <= 50 && nh >= 10
				&& nh <= 10000 && m >= 0 && ((m <= 100)
				& (t >= 10) & (t <= 10000) & (cellSide >= 5) & (cellSide <= 50));
	}

	/**
	 * Returns null if the dialog was cancelled, or closed without a successful OK or fastParams.
	 */
	public Simulation getSimulation() {
		return simulation;
	}

	// actionListener for dialog
	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();

		// Only the three buttons reach this method; Enter in the number fields is handled by each
		// field's own listener.
		if (src instanceof JButton) {
			if (src == bok) {
				// ok button -> get data, create simulation object, read
				// genetic
				// parameters, store it in static fileds and verify params
				int n = nfield.getInt();
				int cellSide = csfield.getInt();
				int C = cfield.getInt();
				int nh = nhfield.getInt();
				int m = mfield.getInt();
				int simTime = tfield.getInt();
				// On failure nothing is stored and the dialog stays open with an error box, so the
				// user can correct the fields.
				if (verifyData(n, C, nh, m, cellSide, simTime)) {
					BorrowingPolicy policy = (BorrowingPolicy) metcb.getSelectedItem();
					// The network is built from the side length and the channel count per cell.
					Network net = new Network(n, C);
					TrafficModel model = (TrafficModel) modcb.getSelectedItem();
					// Binds the host count and mobility percentage to the new network inside the
					// selected model instance.
					model.setData(nh, m, net);
					// Accepted values are saved to the static fields even when the policy is not
					// "Genetic", so the genetic tab also keeps its edits for the next opening.
					pnchrom = nchrom.getInt();
					pniter = niter.getInt();
					pcratio = cratio.getInt();
					pmratio = mratio.getInt();
					pmutcb = mutcb.getSelectedIndex();
					pseedcb = seedcb.getSelectedIndex();
					pselectcb = selectcb.getSelectedIndex();
					pnfield = nfield.getInt();
					pcsfield = csfield.getInt();
					pcfield = cfield.getInt();
					pnhfield = nhfield.getInt();
					pmfield = mfield.getInt();
					ptfield = tfield.getInt();
					pmodcb = modcb.getSelectedIndex();
					pmetcb = metcb.getSelectedIndex();
					Object config = null;
					// Only the policy named "Genetic" gets a configuration; every other policy
					// receives a null config.
					if (policy.POLICY_NAME.equals("Genetic")) {
						// The casts to double come before dividing, so 20 gives 0.2 rather than
						// integer 0. The combo items are cast to the genetic operator types.
						config = new GeneticAlgorithmConfig(pniter, pnchrom,
								(double) pcratio / 100, (double) pmratio / 100,
								(SeedingMethod) seedcb.getSelectedItem(),
								(SelectionOperator) selectcb.getSelectedItem(),
								(MutationOperator) mutcb.getSelectedItem());
					}
					// Cell side and simulation time go to the Simulation unchanged; the network
					// and model already hold the other values.
					simulation = new Simulation(net, model, policy, cellSide, simTime, config);
					// Disposing closes the modal dialog and returns control to the code that
					// showed it, which can then call getSimulation.
					dispose();
				} else {
					// The same full list of ranges is shown whichever value failed.
					MessageBox msg = new MessageBox(this, "Data incorrect");
					msg.showMessageArray(new String[] {
							"Network side must be in [3,50]",
							"Cell side must be in [5,50]",
							"Number of channels [10,50]",
							"Number of hosts [10,10000]",
							"Mobility must be in [0,100]",
							"Simulation time must be in [10,10000]" });
				}
			} else if (src == bdef) {
				// Defaults resets only the visible tab. It writes the static fields straight away,
				// so the defaults persist into the next opening even if Cancel is pressed
				// afterwards.
				if (tab.getSelectedIndex() == 0) {
					defaultSimValues();
					initSimValues();
				} else if (tab.getSelectedIndex() == 1) {
					defaultGenValues();
					initGenValues();
				}
			} else if (src == bquit) {
				// Cancel leaves simulation as it was, which is null when no OK succeeded.
				dispose();
			}
		}
	}

	// fast params with stored values
	public void fastParams() {
		// Builds a Simulation without showing the dialog. The numbers come from the static fields,
		// and the items come from the combo boxes, whose selections the constructor set from the
		// stored indices. verifyData is not called on this path.
		BorrowingPolicy policy = (BorrowingPolicy) metcb.getSelectedItem();
		Network net = new Network(pnfield, pcfield);
		TrafficModel model = (TrafficModel) modcb.getSelectedItem();
		model.setData(pnhfield, pmfield, net);
		Object config = null;
		if (policy.POLICY_NAME.equals("Genetic")) {
			config = new GeneticAlgorithmConfig(pniter, pnchrom,
					(double) pcratio / 100, (double) pmratio / 100,
					(SeedingMethod) seedcb.getSelectedItem(),
					(SelectionOperator) selectcb.getSelectedItem(),
					(MutationOperator) mutcb.getSelectedItem());
		}
		// Uses the stored cell side and time directly, as OK does with the field values, then
		// disposes the dialog so getSimulation holds the new result.
		simulation = new Simulation(net, model, policy, pcsfield, ptfield, config);
		dispose();
	}
}
