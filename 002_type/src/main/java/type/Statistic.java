/*
 * Plots one simulation run as a line chart and keeps its points in a one-row table model whose
 * vector holds the series name followed by alternating x and y values. Callers record run
 * parameters with setAddInfo and setGenInfo and append points with addPoint. They then either hand
 * the vector to the shared Statistics table with addToStats or write it to a tab-separated text
 * file with exportToGnuPlot. Both of those read the parameter vectors by position, so setAddInfo
 * must have run first.
 */
package type;

import com.selvenor.swing.jbchart.JBChartLite;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class Statistic extends JBChartLite {

    /**
     * tm.vect is laid out as [name, x1, y1, x2, y2, ...]; once the run is added to Statistics, its
     * first slot is overwritten with the series id.
     */
    myTM              tm;
    Statistics        stats;
    /**
     * stdparams holds model, policy, hosts, channels, cells, cell side and mobility in that order;
     * genparams stays empty unless setGenInfo replaces it.
     */
    Vector            genparams, stdparams;
    
    public void exportToGnuPlot(File f){
        
        int i;
        
        if (f==null) return;
        // Appends the extension unless the first ".gal" sits exactly at the end: "run.gal" has
        // length 7 and index 3 = 7-4, so it is kept; "run" becomes "run.gal".
        if (f.getAbsolutePath().indexOf(".gal")!=f.getAbsolutePath().length()-4)
          f = new File(f.getAbsolutePath()+".gal");
        try{
          // An existing file is deleted and created again; if that still fails, nothing is written
          // and the error is shown.
          if (!f.createNewFile()){ 
            f.delete();
            if (!f.createNewFile()) throw new java.io.IOException("Cannot create " + f);
          }
          PrintWriter  out = new PrintWriter(new BufferedWriter(new FileWriter(f)));
          out.println("#GeneticAllocator simulation results.");
          out.println("#");
          out.println("#");
          out.println("#GeneticAllocator"); 
          out.println("#Authors: J.Doe, R.Roe, M.Moe"); 
          out.println("#@Copyright ExampleSoft 2002");
          out.println("#");
          
          Calendar     cal= Calendar.getInstance();
          // The month is printed with 1 added because Calendar counts months from 0.
          out.print("#File generated on: "+cal.get(Calendar.HOUR_OF_DAY)+":"+cal.get(Calendar.MINUTE)+":"+cal.get(Calendar.SECOND));
          out.println("  "+cal.get(Calendar.DAY_OF_MONTH)+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.YEAR));
          out.println("#");
          out.println("#");
          out.println("#Simulation parameters.");
          out.println("#");
          out.println("#Basic parameters.");
          // Indices follow the order setAddInfo appends in, so the policy is slot 1 and the model
          // is slot 0 even though they are printed the other way round.
          out.println("#Borrowing policy: "+stdparams.elementAt(1));
          out.println("#Traffic model: "+stdparams.elementAt(0));
          out.println("#Number of hosts: "+stdparams.elementAt(2));
          out.println("#Number of channels per cell: "+stdparams.elementAt(3));
          out.println("#Number of cells: "+stdparams.elementAt(4));
          out.println("#Cell side: "+stdparams.elementAt(5));
          out.println("#Hosts mobility: "+stdparams.elementAt(6)+"%");
          out.println("#");
          out.println("#Advanced parameters.");
          // An empty genparams means setGenInfo was never given data; otherwise its first seven
          // entries are printed.
          if (genparams.size()==0)
            out.println("#No additional parameters.");
          else{
            out.println("#Number of iterations of GA: "+genparams.elementAt(0));
            out.println("#Seeding operator: "+genparams.elementAt(1));
            out.println("#Number of individuals: "+genparams.elementAt(2));
            out.println("#Selection operator: "+genparams.elementAt(3));
            out.println("#Crossover ratio: "+genparams.elementAt(4)+"%");
            out.println("#Mutation operator: "+genparams.elementAt(5));
            out.println("#Mutation ratio: "+genparams.elementAt(6)+"%");
          }
          out.println("#");
          out.println("#");
          out.println("#Data");
          out.println("#Time. Blocked_hosts.");
          // Starts at 1 to skip the name slot and steps by pairs; with size 5 it prints slots 1,2
          // and 3,4, then stops at i=5.
          for(i=1;i<tm.vect.size();i+=2){
            out.print(tm.vect.elementAt(i)+"\t");
            out.println(tm.vect.elementAt(i+1));
          } 
            out.close(); 
        }
        catch (Exception e){
          // Any exception raised in the try block, including a missing parameter index, is
          // reported in a dialog owned by the enclosing frame.
          MessageBox m = new MessageBox((JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this), "Error");
          m.setButtonText("OK");
          m.showMessage("Export failed: " + e.getMessage());
        }
    }

   
    public void setGenInfo(Vector geninfo){
      // Keeps the caller's vector itself, so later changes to it show up in export and in
      // addToStats.
      genparams = geninfo;
    }

    /**
     * Each call appends seven entries; readers only use indices 0 to 6, so only the first call's
     * values are ever read.
     */
    public void setAddInfo(String model, String policy, int channels, int cells, int cell_side, 
                                  int mobility, int hosts_number){ 
      stdparams.addElement(new String(model));
      stdparams.addElement(new String(policy));
      stdparams.addElement(new Integer(hosts_number));
      stdparams.addElement(new Integer(channels));
      stdparams.addElement(new Integer(cells));
      stdparams.addElement(new Integer(cell_side));
      stdparams.addElement(new Integer(mobility));
    }

    public Statistic(int xmax, int ymax, String xtitle, String ytitle, 
                    String ctitle, String sname, Statistics stats){
        super();
        this.stats = stats;
        tm = new myTM(sname);        
        this.setAutoMinMax(false);
        this.setAutoSeriesTitle(false);
        this.setXMinValue(0);
        this.setXMaxValue(xmax);
        this.setYMinValue(0);
        this.setYMaxValue(ymax);
        this.setChartType(6);
        this.setShowSymbol(false);
        this.setLineWidth(3);
        this.setYAxisTitle(ytitle);
        this.setFooterTitle(xtitle);
        this.setChartTitle(ctitle);
        // Adds a point so the chart gets data, then removes it again, index 2 before index 1 so
        // the first removal does not shift the second; vect is left as [name] with cols back at 1.
        addPoint(-1,ymax);
        tm.vect.removeElementAt(2);
        tm.vect.removeElementAt(1);
        tm.cols-=2;
        genparams=new Vector();
        stdparams=new Vector();
    }
    /**
     * Each point adds two columns to the one-row model, and setData re-sends the model so the
     * chart redraws.
     */
    public void addPoint(int i, int j){
        tm.vect.addElement(new Integer(i));
        tm.vect.addElement(new Integer(j));
        tm.cols+=2;
        setData(tm);
    }
    
    public void addToStats(){
        // Passes the live vector, so Statistics stores the same object; points added afterwards
        // also appear in the stored series.
        stats.addSeries(tm.vect, getYMaxValue(), stdparams, genparams);
    }
    
    public class myTM extends AbstractTableModel{
        int rows, cols;
        Vector  vect;
        public myTM(String name){
            super();
            rows=1;
            vect=new Vector();
            vect.addElement(name);
            cols=1;
        }
        public int getRowCount (){ return rows; }
        public int getColumnCount (){ return cols; }
        /**
         * The row argument is ignored because the model has exactly one row; column c maps
         * straight to vect slot c.
         */
        public Object getValueAt (int r, int c){ return vect.elementAt(c); }
    }
}
