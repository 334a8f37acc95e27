/*
 * Shows a Statistics object in a resizable window, as a line chart of blocked hosts over time
 * above a table of series details. The chart and the table both read from that same object. The
 * constructor stores the frame and the stats, builds the components, sets the chart axes, and then
 * calls refresh to push the data. Callers call refresh again whenever the stats change. Pressing
 * Delete in the table removes the selected series and refreshes. Closing the window clears the
 * main frame's cbst state.
 */
package type;

import com.selvenor.swing.jbchart.JBChartLite;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * Chart window class.
 * 
 * Main frame accesses components and functions here through public members
 * and refresh function.
 *
 */
public class GraphDialog extends JFrame implements KeyListener
{
	//Original frame and statistics.
	ProgramFrame mainFrame;
	/**
	 * This object is shared with the main frame. The table is built directly on its s_info and
	 * colnames arrays.
	 */
	private Statistics stats;
	
	//Graphical
	private JPanel pancen;
	private JBChartLite jbc;
	private JTable jt;
	
	/**
	 * Constructor.
	 */
	public GraphDialog(ProgramFrame mainFrame, Statistics stats)
	{
		this.mainFrame = mainFrame;
		this.stats = stats;
		
		// The order matters: jbInit creates jbc and jt, and both initChart and refresh use them.
		try
		{
			jbInit();
			initChart();
			
			refresh();
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Initialize graphical components.
	 * 
	 * Table contains elements.
	 */
	private void jbInit() throws Exception
	{
		this.setResizable(true);
		this.setTitle("Statistics");
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		this.setBackground(Color.gray);

		Container cpg = this.getContentPane();
		cpg.setLayout(new GridBagLayout());
		
		pancen = new JPanel();
		pancen.setPreferredSize(new Dimension(500,300));
		pancen.setLayout(new BorderLayout());
		cpg.add(pancen, new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(9,9,9,9),5,5));

		jbc = new JBChartLite();
		pancen.add(jbc, BorderLayout.CENTER);

		JPanel jpan = new JPanel(new BorderLayout());
		jt = new JTable(stats.s_info, stats.colnames);
		jt.setBorder(BorderFactory.createEtchedBorder());
		jt.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);

		JScrollPane scrollPane1 = new JScrollPane(jt);
		// One editor instance serves every listed column. Each name must match an entry in
		// stats.colnames, or getColumn throws IllegalArgumentException.
		MyCellEditorListener mcel = new MyCellEditorListener();

		jt.getColumn("ID").setCellEditor(mcel);
		jt.getColumn("Model").setCellEditor(mcel);
		jt.getColumn("Policy").setCellEditor(mcel);
		jt.getColumn("Hosts").setCellEditor(mcel);
		jt.getColumn("Channels").setCellEditor(mcel);
		jt.getColumn("Cells").setCellEditor(mcel);
		jt.getColumn("Cell side").setCellEditor(mcel);
		jt.getColumn("Mobility").setCellEditor(mcel);
		
		jt.getColumn("Iterations").setCellEditor(mcel);
		jt.getColumn("Seeding operator").setCellEditor(mcel);
		jt.getColumn("Individuals").setCellEditor(mcel);
		jt.getColumn("Selection operator").setCellEditor(mcel);
		jt.getColumn("Crossover ratio").setCellEditor(mcel);
		jt.getColumn("Mutation operator").setCellEditor(mcel);
		jt.getColumn("Mutation ratio").setCellEditor(mcel);

		jpan.add(scrollPane1);
		jt.setGridColor(Color.black);
		
		jt.setPreferredScrollableViewportSize(new Dimension(500,70));

		pancen.setMinimumSize(new Dimension(500,300));
		pancen.add(jpan, BorderLayout.SOUTH);
		// Key events from the table reach keyPressed, which handles deleting series.
		jt.addKeyListener(this);
		
		this.pack();
		// The window starts at the main frame's position and is then centered horizontally.
		this.setLocation(mainFrame.getX(), mainFrame.getY());
		ProgramFrame.centerX(this); 
		
		//notify main window
		this.addWindowListener(new WindowAdapter(){
		   	public void windowClosing(WindowEvent e){
		   		// Clearing this state keeps the main frame's statistics toggle in step when the
		   		// user closes this window.
		   		mainFrame.cbst.setState(false);
		   	}
		});	
	}

	/**
	 * Initialize chart series and properties.
	 */
	private void initChart()
	{
		// Automatic scaling is turned off so that the fixed axis ranges set below are kept.
		jbc.setAutoMinMax(false);
		jbc.setAutoSeriesTitle(false);

		jbc.setXMinValue(0);
		// The X range uses integer division. For example, stats.cols of 21 gives an X maximum of
		// 10.
		jbc.setXMaxValue(stats.cols/2);
		jbc.setYMinValue(0);
		jbc.setYMaxValue(stats.maxy);

		jbc.setChartType(6);

		jbc.setShowSymbol(false);
		
		jbc.setLineWidth(3);

		jbc.setYAxisTitle("Hosts blocked");
		jbc.setFooterTitle("Time");
		jbc.setChartTitle("GeneticAllocator Statistics");
	}
	
	/**
	 * Update graphical components and data.
	 */
	public void refresh()
	{
		// Repaints the table so that rows added to or removed from the stats show up.
		jt.updateUI();	
		
		// With no data columns left, the chart gets an empty DummyTableModel and a modal message
		// tells the user. Errors from setData are ignored in both branches.
		if(stats.cols==0)
		{
		 try
		 {
		   jbc.setData(new DummyTableModel());
		 } catch(Exception e)	{}	
			
		 MessageBox mb = new MessageBox(this, "Information");
		 mb.showMessage("There is no more data.");		
		}else
		{
		 // The Y limit is read again because new data may have raised stats.maxy.
		 jbc.setYMaxValue(stats.maxy);
		 
		 try
		 {
		   jbc.setData(stats);
		 } catch(Exception e) {}
		}
	}

	public void keyReleased(KeyEvent e){	}

	/**
	 * Remove a series which is selected in the list. 
	 */
	public void keyPressed(KeyEvent e)
	{
		// Only the Delete key acts; other keys are ignored.
		if(e.getKeyCode() == KeyEvent.VK_DELETE)
		{
			int rows[] = jt.getSelectedRows();
			
			//Selection is a single interval; following rows shift up after each removal.
			for(int i=0;i < rows.length;i++)
				stats.removeSeries(rows[0]);
				
			refresh();
		}			
 	}

	/**
	 * Typed keys are not used; this method exists only to satisfy KeyListener.
	 */
	public void keyTyped(KeyEvent e){}

}
