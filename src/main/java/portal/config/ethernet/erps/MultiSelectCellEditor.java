/*
 * Edits a table cell through a grid of selection buttons instead of a text field. Each edit builds
 * a fresh SelectionPanel from the stored size, colours and multiple flag, and attaches a sync
 * listener to every button. The callback then loads the cell value into the panel, and the text
 * editor component serves only to carry that value to it. The edited value is read back from the
 * panel, and stop and cancel just notify the registered listeners.
 */
package portal.config.ethernet.erps;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

final class MultiSelectCellEditor implements TableCellEditor
{
    private final List listeners;
    final boolean multiple;
    private final DefaultCellEditor textEditor;
    private final int rowCount;
    private final int columnCount;
    private final Color[] colors;
    private final ValueAdapter callback;


    private SelectionPanel selectorPanel;

    public MultiSelectCellEditor(int rowCount, int columnCount, ValueAdapter callback, boolean multiple)
    {
        // Public callers get no colours; an empty array is passed on to SelectionPanel.
        this(rowCount,columnCount, callback,multiple, new Color[0]);
    }

    private MultiSelectCellEditor(int rowCount, int columnCount, ValueAdapter callback, boolean multiple, Color[] colors)
    {
        this.listeners = new ArrayList();
        this.textEditor = new DefaultCellEditor(new JTextField());
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.callback = callback;
        this.multiple = multiple;
        this.colors = colors;
    }


    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
        selectorPanel = new SelectionPanel(rowCount,columnCount,true,multiple, callback, colors);

        // This shared flag is true while the callback loads the value and cleared before the panel
        // is returned; each listener also gets its own one-element array holding its button's
        // starting state.
        final boolean[] foo = new boolean[]{true};
        final JComponent valueComponent = (JComponent) this.textEditor.getTableCellEditorComponent(table, value, isSelected, row, column);

        for(final AbstractButton button : (List<AbstractButton>) selectorPanel.buttons)
        {
            final boolean[] state = new boolean[]{button.isSelected()};
            button.addChangeListener(new SelectionSyncListener( this, button, state, foo));
        }

        callback.apply(valueComponent, selectorPanel, value);

        foo[0] = false;
        return selectorPanel.panel;

    }



    public void addCellEditorListener(CellEditorListener l)
    {
        listeners.add(l);
    }

    public void cancelCellEditing()
    {
        ChangeEvent changeEvent = new ChangeEvent(this);
        // Iterates a copy so a listener can remove itself while being notified without disturbing
        // the loop.
        for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext();)
        {
            CellEditorListener listener = (CellEditorListener) iterator.next();
            listener.editingCanceled(changeEvent);
        }
    }

    /**
     * Reads the panel from the latest getTableCellEditorComponent call, which must have run first.
     */
    public Object getCellEditorValue()
    {
        return selectorPanel.getValue();
    }

    public boolean isCellEditable(EventObject anEvent)
    {
        return true;
    }

    public void removeCellEditorListener(CellEditorListener l)
    {
        listeners.remove(l);
    }

    /**
     * Returning false means starting an edit does not change the table's selection.
     */
    public boolean shouldSelectCell(EventObject anEvent)
    {
        return false;
    }

    /**
     * Always succeeds; no value check is made before listeners are told editing stopped.
     */
    public boolean stopCellEditing()
    {
        ChangeEvent changeEvent = new ChangeEvent(this);
        for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext();)
        {
            CellEditorListener listener = (CellEditorListener) iterator.next();
            listener.editingStopped(changeEvent);
        }
        return true;
    }
}
