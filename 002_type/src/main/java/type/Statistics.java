/*
 * Collects finished simulation runs as rows of a table model, one run's point vector per row. Each
 * vector's first element is replaced by a running id. A parallel list keeps fifteen descriptive
 * values per run, matching the fifteen column names. addSeries and removeSeries keep series and
 * s_info aligned by index.
 */
package type;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class Statistics extends AbstractTableModel {

    /**
     * count only grows, so ids are not reused after a removal; maxy keeps the largest y maximum
     * seen.
     */
    int count, rows, cols, maxy;
    Vector series;
    Vector s_info;
    Vector colnames;

    public Statistics(){
      super();
      series=new Vector();
      colnames=new Vector();
      s_info=new Vector();
      colnames.addElement("ID");
      colnames.addElement("Model");
      colnames.addElement("Policy");
      colnames.addElement("Hosts");
      colnames.addElement("Channels");
      colnames.addElement("Cells");
      colnames.addElement("Cell side");
      colnames.addElement("Mobility");
      colnames.addElement("Iterations");
      colnames.addElement("Seeding operator");
      colnames.addElement("Individuals");
      colnames.addElement("Selection operator");
      colnames.addElement("Crossover ratio");
      colnames.addElement("Mutation operator");
      colnames.addElement("Mutation ratio");
      rows=0;
      cols=0;
      maxy=0;
      count=0;
    }
    public boolean removeSeries(int num){
        series.removeElementAt(num);
        s_info.removeElementAt(num);
        rows--;
        // Once the table is empty, cols resets so the next run may have any length.
        if (rows==0) cols=0;
        return true;
    }
    public boolean addSeries(Vector newserie, int max, Vector stdparams, Vector geninfo){
        // All rows must have equal length, and the same Vector object cannot be added twice, since
        // identity is compared with ==.
        if ((cols!=0)&&(cols!=newserie.size())) return false;
        for(int i=0;i<series.size();i++)
          if (series.elementAt(i)==newserie) return false;
        if (maxy<max) maxy=max;
        count++;
        newserie.setElementAt(new String(Integer.toString(count)),0);
        series.addElement(newserie);
        rows++;
        Vector temp = new Vector();   //parameters of the series
        temp.addElement(new String(Integer.toString(count)));
        // The info row is the id plus seven standard values plus seven genetic values or "NA",
        // giving fifteen entries; geninfo is read only when the policy in slot 1 equals "Genetic".
        for(int k=0;k<7;k++) temp.addElement(stdparams.elementAt(k));
        if (stdparams.elementAt(1).equals("Genetic")){
          for(int k=0;k<7;k++) temp.addElement(geninfo.elementAt(k));
        }
        else
        for(int k=0;k<7;k++) temp.addElement("NA");
        s_info.addElement(temp);
        cols=newserie.size();
        return true;
    }
    public int getRowCount (){ return rows; }
    public int getColumnCount (){ return cols; }
    public Object getValueAt (int r, int c){ return ((Vector)series.elementAt(r)).elementAt(c); }
}
