package type;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * A <code>TableCellEditor</code> for the <code>JTable</code> cells that provides no editor component
 * and no value.
 */
class MyCellEditorListener extends AbstractCellEditor implements TableCellEditor {
    /**
     * Returns no component and no value, so JTable gets nothing to edit these cells with.
     */
    public Component getTableCellEditorComponent(JTable table, Object Value, boolean isSelected, int row, int column) {
        return null;
    }

    public Object getCellEditorValue() {
        return null;
    }
}
