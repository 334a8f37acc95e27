package type;

import javax.swing.table.AbstractTableModel;

/**
 * An empty statistics table for the chart: no series, only the title column that Statistics
 * also has.
 */
public class DummyTableModel extends AbstractTableModel {

    public int getRowCount() { return 0; }
    public int getColumnCount() { return 1; }
    public Object getValueAt(int r, int c) { return null; }
}
