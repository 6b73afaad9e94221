/*
 * Wraps a result grid's editor in a panel with a button row that can select every row and copy the
 * first selected row into the rest of a contiguous selection. The fill button's enabled state
 * follows the table's selection model through a listener. The static fill routine reads and writes
 * the table model that both share. Forced single-interval selection keeps the fill range a
 * gap-free block of rows.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.views.ToggleGroupPanel;

public final class SelectionPanel2
{

    public SelectionPanel2 (ResultGrid grid, DefaultButtonPanel buttonPanel)
    {
        keyBindings = new MnemonicRegistry();
        mainPanel = new ToggleGroupPanel(new BorderLayout());
        tableHolder = grid;
        tableModel = grid.getTable().getModel();
        selectionModel = grid.getTable().getSelectionModel();
        // Single interval selection keeps the selected rows contiguous.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        ToggleGroupPanel buttonRow = new ToggleGroupPanel(new FlowLayout());
        // A null button panel leaves the row without extra controls.
        if (buttonPanel != null)
        {
            buttonRow.add(buttonPanel.getView());
        }
        JButton selectAllButton = new JButton(Strings.selectAllLabel.format(new String[0]));
        selectAllButton.setName("selectAll");
        keyBindings.setButtonMnemonic(selectAllButton, 'A');
        selectAllButton.setToolTipText(Strings.selectAllTooltip.format(new String[0]));
        selectAllButton.addActionListener(new SelectAllListener(this));
        buttonRow.add(selectAllButton);
        JButton fillButton = new JButton(Strings.fillSelectionLabel.format(new String[0]));
        fillButton.setName("fillSelection");
        ImageLoader fillIcon = Icons.fillSelectionIcon;
        fillButton.setIcon(fillIcon.loadIconFor(this, false));
        keyBindings.setButtonMnemonic(fillButton, 'S');
        fillButton.setToolTipText(Strings.fillSelectionTooltip.format(new String[0]));
        fillButton.addActionListener(new SelectionActionListener(this));
        selectionModel.addListSelectionListener(new ButtonSelectionListener(this, fillButton));
        // Called once here so that the fill button starts in the state that matches the table's
        // current selection, before the listener reports any changes.
        updateSelection(fillButton);
        buttonRow.add(fillButton);
        mainPanel.add(grid.getEditorComponent(), "Center");
        mainPanel.add(buttonRow, "South");
    }

    final void updateSelection (JButton button)
    {
        // Enabled only when the lowest and highest selected indexes differ. Rows 2 to 5 enable it,
        // while one selected row, or none (both indexes -1), disables it.
        mainPanel.setComponentEnabled(button, selectionModel.getMinSelectionIndex() != selectionModel.getMaxSelectionIndex());
    }

    public final JComponent getComponent ()
    {
        return mainPanel;
    }

    // Copies the first selected row into the editable cells of the following rows up to lastRow.
    static void fillSelection (SelectionPanel2 panel, int firstRow, int lastRow)
    {
        for (int column = 0; column < panel.tableModel.getColumnCount(); column++)
        {
            // The source row is the lowest selected index, not firstRow. With rows 2 to 5
            // selected, firstRow 2 and lastRow 5, row 2's values go into rows 3, 4 and 5, and
            // cells that are not editable are skipped.
            Object value = panel.tableModel.getValueAt(panel.selectionModel.getMinSelectionIndex(), column);
            for (int row = firstRow + 1; row <= lastRow; row++)
            {
                if (panel.tableModel.isCellEditable(row, column))
                {
                    panel.tableModel.setValueAt(value, row, column);
                }
            }
        }
    }

    final ResultGrid tableHolder;
    private final MnemonicRegistry keyBindings;
    final TableModel tableModel;
    final ListSelectionModel selectionModel;
    private final ToggleGroupPanel mainPanel;

}
