/*
 * Swing table model that also reports a selected count and whether selection is active, and takes
 * an int selection.
 */
package unnamed;

import javax.swing.table.TableModel;

public interface ConfigurableTableModel extends TableModel {

    public abstract int getSelectedCount();

    public abstract boolean isSelectionActive();

    public abstract void setSelection(int i);
}
