/*
 * Lays out the main window's content: a lowered bevel panel holding a vertical split pane, with a
 * scrollable network image on top and the simulation chart below. Both views are built from
 * mainFrame.simulation and mainFrame.stats, so the simulation, its traffic and its policy must
 * exist before this panel is built. Construction errors are printed, which can leave the public
 * fields null.
 */
package type;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;

/**
 * Main program's panel. Consists of network image and chart.
 *
 */
public class MainPanel extends JPanel
{
	private JTextArea textArea;
	private ProgramFrame mainFrame;
	
	public JSplitPane jsp;
	public NetworkImage netImage;
	public Statistic chart;
	
	public MainPanel(ProgramFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	  try
	  {
		 jbInit();
	  } catch(Exception e)
	  {
		 e.printStackTrace();
	  }
	}
	
	private void jbInit() throws Exception
	{
		this.setLayout(new GridBagLayout());
		this.setForeground(Color.darkGray);
		this.setBackground(Color.gray);

		JPanel pancen = new JPanel();
		pancen.setLayout(new BorderLayout());
		pancen.setBorder(new BevelBorder(BevelBorder.LOWERED, Color.gray, Color.white));
		this.add(pancen, new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(9,9,9,9),5,5));

		jsp = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		pancen.add(jsp, BorderLayout.CENTER);

		JPanel panup = new JPanel();
		panup.setLayout(new BorderLayout());
		// The image draws the frame's current simulation, and the scroll pane adds scroll bars
		// only when the image is larger than the view.
		netImage = new NetworkImage(mainFrame.simulation);
		panup.add(new JScrollPane(netImage,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);

		JPanel pandown = new JPanel();
		pandown.setLayout(new BorderLayout());
		// The chart is sized by the simulation time and the number of hosts, and its series is
		// titled with the active policy's name.
		chart = new Statistic(mainFrame.simulation.simTime,mainFrame.simulation.traffic.hosts.length, "Time", "Hosts blocked", "Simulation Chart", mainFrame.simulation.policy.POLICY_NAME, mainFrame.stats);

		// The divider goes at half the frame's current height. If the frame has not been sized
		// yet, getHeight returns 0 and the divider starts at the top.
		jsp.setDividerLocation(mainFrame.getHeight() / 2); 
		jsp.setTopComponent(panup);
		jsp.setBottomComponent(chart); 
	}
	
}
