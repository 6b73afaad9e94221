/*
 * Contract for a table of sensor rows that exposes its Swing table and selection models and lets
 * callers add, replace, clear, read and select rows by index.
 */
package wmt.common.components;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import unnamed.ColumnKey;

public interface SensorTable
{
    TableModel getTableModel();
    
    void addRow(final String name, final boolean enabled, final ColumnKey key);
    
    void setRows(final Object[] rows);
    
    void clearRows();
    
    Object getValueAt(final int row, final int column);
    
    ListSelectionModel getSelectionModel();
    
    int getSelectedRow();
    
    void selectRow(final int row);
}
