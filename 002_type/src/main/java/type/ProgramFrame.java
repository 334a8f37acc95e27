/*
 * Builds the main window: a menu bar with Session, View and Help menus and a non-floating toolbar
 * of icon buttons, all sending their events to one ProgramActions instance that is also the window
 * listener. The enableSim, endSim, newSim and disableSim methods switch which simulation buttons
 * can be pressed, and endSim and newSim also re-enable the first Session item through its position
 * in the menu bar. blockActions and restoreActions detach and reattach the menu bar and window
 * listener, and are meant to be called as a pair. The static center helpers are shared with the
 * dialogs to place windows on screen.
 */
package type;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import type.genetic.HeuristicSeedingMethod;
import type.genetic.ImprovedMutationOperator;
import type.genetic.LimitedRandomSeedingMethod;
import type.genetic.NormalMutationOperator;
import type.genetic.RankingSelectionOperator;
import type.genetic.RouletteSelectionOperator;
import type.genetic.TournamentSelectionOperator;
import type.genetic.ZeroSeedingMethod;

public class ProgramFrame extends JFrame
{	JMenuBar mb;
	Container blankPan;
	JCheckBoxMenuItem cbst;
	GraphDialog graphDialog;
	ProgramActions acts;
	MainPanel mainPanel;
	/**
	 * Option lists filled by the init...Vect methods below, each in a fixed order, so an entry's
	 * position in its vector is set by the order of the add calls.
	 */
	Vector modelVect;
	Vector policyVect;
	Vector mutationVect;
	Vector seedingVect;
	Vector selectionVect;
	Simulation simulation;
	JButton bparams;
	JButton bstart;
	JButton bpause;
	JButton bstop;
	JButton bstore;
	JButton bstat;
	JButton binfo;
	JButton bexit;
	JButton bgp;

	/**
	 * Created in the constructor after jbInit, so it is still null while the components are being
	 * built.
	 */
	Statistics stats;

	public ProgramFrame() 
	{ try { jbInit(); // init components
			stats = new Statistics();
		// Must run after jbInit because it uses the toolbar buttons; at startup only the
		// parameters, info and exit buttons stay pressable.
		disableSim();
		} catch(Exception e) { e.printStackTrace(); } }
	void initSelectionVect()
	 { selectionVect = new Vector();
		selectionVect.add(new RouletteSelectionOperator());
		selectionVect.add(new RankingSelectionOperator());
		selectionVect.add(new TournamentSelectionOperator()); }
	void initSeedingVect()
	 { seedingVect = new Vector();
		seedingVect.add(new ZeroSeedingMethod());
		seedingVect.add(new LimitedRandomSeedingMethod());
		seedingVect.add(new HeuristicSeedingMethod()); }
	void initMutationVect()
	 { mutationVect = new Vector();
		mutationVect.add(new NormalMutationOperator());
		mutationVect.add(new ImprovedMutationOperator()); }
	void initPolicyVect()
	 { policyVect = new Vector();
		policyVect.add(new NoneBorrowingPolicy());
		policyVect.add(new GreedyBorrowingPolicy());
		policyVect.add(new GeneticBorrowingPolicy());
	 }
	void initModelVect()
	 { modelVect = new Vector();
		modelVect.add(new CityTrafficModel());
		modelVect.add(new HighwayTrafficModel()); }

	private void jbInit() throws Exception 
	{ int xsize = 30; int ysize = 30;
		setTitle("GeneticAllocator");
		setSize(600,420);
		setResizable(true);
		setForeground(Color.black);
		setBackground(Color.gray);
		// Closing the window does nothing by itself; any reaction to the close button comes from
		// acts, registered as window listener below, so while blockActions has removed it the
		// close button has no effect.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// Created before initMenuBar because newJMenuItem and newJCheckMenuItem register acts on
		// each item, and before the buttons below take it as their action listener.
		acts=new ProgramActions(this);
		addWindowListener(acts);
		initMenuBar();
		blankPan=getContentPane();
		setContentPane(blankPan);
		JToolBar tb=new JToolBar("ToolBar Aresa", SwingConstants.HORIZONTAL);
		tb.setMargin(new Insets(5,1,5,1));
		tb.setFloatable(false);

		tb.addSeparator();
		// AddGenerate button ToolBar Aresa
		bparams=new JButton(new ImageIcon("images\\params.gif"));
		// Each button gets a 30 by 30 maximum and minimum size and a preferred size of 30 by 40
		// (ysize+10); every toolbar button below repeats this pattern.
		bparams.setMaximumSize(new Dimension(xsize,ysize));
		bparams.setMinimumSize(new Dimension(xsize,ysize));
		bparams.setPreferredSize(new Dimension(xsize,ysize+10));
		bparams.addActionListener(acts);
		bparams.setToolTipText("Generate new simulation");
		tb.add(bparams);

		tb.addSeparator();
		tb.addSeparator();
		tb.addSeparator();
		
		// AddStart button ToolBar Aresa
		bstart=new JButton(new ImageIcon("images\\start.gif"));
		bstart.setMaximumSize(new Dimension(xsize,ysize));
		bstart.setMinimumSize(new Dimension(xsize,ysize));
		bstart.setPreferredSize(new Dimension(xsize,ysize+10));
		bstart.addActionListener(acts);
		bstart.setToolTipText("Start simulation");
		tb.add(bstart);

		tb.addSeparator();

		// AddPause button ToolBar Aresa
		bpause=new JButton(new ImageIcon("images\\pause.gif"));
		bpause.addActionListener(acts);
		bpause.setMaximumSize(new Dimension(xsize,ysize));
		bpause.setMinimumSize(new Dimension(xsize,ysize));
		bpause.setPreferredSize(new Dimension(xsize,ysize+10));
		bpause.setToolTipText("Pause simulation");
		tb.add(bpause);

		tb.addSeparator();

		// AddStop button ToolBar Aresa
		bstop=new JButton(new ImageIcon("images\\stop.gif"));
		bstop.addActionListener(acts);
		bstop.setMaximumSize(new Dimension(xsize,ysize));
		bstop.setMinimumSize(new Dimension(xsize,ysize));
		bstop.setPreferredSize(new Dimension(xsize,ysize+10));
		bstop.setToolTipText("Stop simulation");
		tb.add(bstop);

		tb.addSeparator();
		tb.addSeparator();
		tb.addSeparator();

		// AddStore button ToolBar Aresa
		bstore=new JButton(new ImageIcon("images\\statadd.gif"));
		bstore.addActionListener(acts);
		bstore.setMaximumSize(new Dimension(xsize,ysize));
		bstore.setMinimumSize(new Dimension(xsize,ysize));
		bstore.setPreferredSize(new Dimension(xsize,ysize+10));
		bstore.setToolTipText("Add simulation result to Statistics");
		tb.add(bstore);

		tb.addSeparator();

		// AddStats button ToolBar Aresa
		bstat=new JButton(new ImageIcon("images\\statistics.gif"));
		bstat.addActionListener(acts);
		bstat.setMaximumSize(new Dimension(xsize,ysize));
		bstat.setMinimumSize(new Dimension(xsize,ysize));
		bstat.setPreferredSize(new Dimension(xsize,ysize+10));
		bstat.setToolTipText("Show Statistics");
		tb.add(bstat);

		tb.addSeparator();
		tb.addSeparator();
		tb.addSeparator();

		// AddGnuplot button ToolBar Aresa
		bgp=new JButton(new ImageIcon("images\\gnuplot.gif"));
		bgp.addActionListener(acts);
		bgp.setMaximumSize(new Dimension(xsize,ysize));
		bgp.setMinimumSize(new Dimension(xsize,ysize));
		bgp.setPreferredSize(new Dimension(xsize,ysize+10));
		bgp.setToolTipText("Export to GnuPlot");
		tb.add(bgp);

		tb.addSeparator();
		tb.addSeparator();
		tb.addSeparator();
		
		// AddInfo button ToolBar Aresa
		binfo=new JButton(new ImageIcon("images\\info.gif"));
		binfo.addActionListener(acts);
		binfo.setMaximumSize(new Dimension(xsize,ysize));
		binfo.setMinimumSize(new Dimension(xsize,ysize));
		binfo.setPreferredSize(new Dimension(xsize,ysize+10));
		binfo.setToolTipText("Show AboutDialog");
		tb.add(binfo);

		tb.addSeparator();
		tb.addSeparator();
		tb.addSeparator();
		
		// AddExit button ToolBar Aresa
		bexit=new JButton(new ImageIcon("images\\exit.gif"));
		bexit.addActionListener(acts);
		bexit.setMaximumSize(new Dimension(xsize,ysize));
		bexit.setMinimumSize(new Dimension(xsize,ysize));
		bexit.setPreferredSize(new Dimension(xsize,ysize+10));
		bexit.setToolTipText("Exit GeneticAllocator");
		tb.add(bexit);

		// Layout
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(tb, BorderLayout.NORTH);
		// center uses the size set by setSize(600,420); on a 1920 by 1080 screen it gives
		// x=(1920-600)/2=660 and y=(1080-420)/2=330, after which the next call keeps x and moves
		// the top edge to 100.
		center(this);
		setLocation(getX(),100);
	}
	
	/**
	 * Enables start, pause, stop, store and GnuPlot export; the parameters button and the Generate
	 * new model item keep whatever state they had.
	 */
	public void enableSim()
	{	bstart.setEnabled(true); bpause.setEnabled(true); bstop.setEnabled(true);
		bstore.setEnabled(true); bgp.setEnabled(true);
	}
	
	/**
	 * Called by Simulation.run when a run reaches its last time slot without being halted: start
	 * and pause go off, stop keeps its current state, and storing, export and generating a new
	 * model become available.
	 */
	public void endSim()
	{	bstart.setEnabled(false); bpause.setEnabled(false); bstore.setEnabled(true);
		bgp.setEnabled(true); bparams.setEnabled(true);
		// getMenu(0).getMenuComponent(0) is the Generate new model item only because initMenuBar
		// adds Session first and that item first inside it; reordering the menus changes which
		// component this enables.
		mb.getMenu(0).getMenuComponent(0).setEnabled(true);
	}
	
	/**
	 * State for a freshly generated simulation: among the run controls only start is enabled,
	 * while parameters and the Generate new model item are re-enabled.
	 */
	public void newSim()
	{	bstart.setEnabled(true);
		bstop.setEnabled(false);
		bpause.setEnabled(false);
		bstore.setEnabled(false);
		bgp.setEnabled(false);
		bparams.setEnabled(true);
		mb.getMenu(0).getMenuComponent(0).setEnabled(true);
	}
	
	/**
	 * Turns off every run control; bparams, binfo and bexit are not touched.
	 */
	public void disableSim()
	{	bstart.setEnabled(false); 
		bpause.setEnabled(false); 
		bstop.setEnabled(false);
		bstore.setEnabled(false); 

		bgp.setEnabled(false);
	}
	
	/**
	 * Inits the menu bar.
	 */
	private void initMenuBar()
	{	JMenu m;
		// Kept in a field because endSim, newSim and restoreActions use it even while blockActions
		// has detached it from the frame.
		mb=new JMenuBar();
		setJMenuBar(mb);

		m=new JMenu("Session");
		m.add(newJMenuItem("Generate new model"));
		m.addSeparator();
		m.add(newJMenuItem("Quit"));

		mb.add(m);

		m=new JMenu("View");
		// cbst is kept so its checked state can be read or set later; it starts unchecked.
		m.add(cbst=newJCheckMenuItem("Statistics",false));
		mb.add(m);

		m=new JMenu("Help");
		m.add(newJMenuItem("About"));
		mb.add(m);
	}
	
	/**
	 * Creates a menu item whose action command is its text.
	 */
	private JMenuItem newJMenuItem(String text)
	{	JMenuItem mi=new JMenuItem(text);
		// The listener can tell items apart only by this command, so changing the visible text
		// also changes the command it receives.
		mi.setActionCommand(text);
		mi.addActionListener(acts);
		return mi;
	}
	
	/**
	 * Creates a check box menu item whose action command is its text.
	 */
	private JCheckBoxMenuItem newJCheckMenuItem(String text, boolean active)
	{	JCheckBoxMenuItem mi=new JCheckBoxMenuItem(text, active);
		mi.setActionCommand(text);
		mi.addActionListener(acts);
		return mi;
	}
	
	/**
	 * Removes the menu bar and the window listener.
	 */
	public void blockActions()
	{	setJMenuBar(null);
		removeWindowListener(acts);
	}

	/**
	 * Puts back the menu bar and the window listener.
	 */
	public void restoreActions()
	{	setJMenuBar(mb);
		addWindowListener(acts);
	}

	/**
	 * Centers the container on the screen.
	 */
	public static void center(Container cont)
	{ Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
		// The int cast truncates; for a 600 by 420 window on a 1366 by 768 screen x=383 and y=174.
		// The container must already have its size, and one larger than the screen gets a negative
		// position.
		int x=(int)((d.getWidth()-cont.getWidth())/2);
		int y=(int)((d.getHeight()-cont.getHeight())/2);
		cont.setLocation(x,y);
	}
	
	/**
	 * Centers the container horizontally on the screen.
	 */
	public static void centerX(Container cont)
	{ Dimension d=Toolkit.getDefaultToolkit().getScreenSize();
		// Same computation as center for x only; the current y is kept.
		int x=(int)((d.getWidth()-cont.getWidth())/2);
		cont.setLocation(x,cont.getY());
	}
}
