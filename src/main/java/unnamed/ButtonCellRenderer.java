package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import portal.publishers.RowValues;

final class ButtonCellRenderer
	implements TableCellRenderer
{

	public ButtonCellRenderer(ButtonTable table)
	{
		super();
		owner = table;
		panel = new JPanel(new BorderLayout());
		button = new JButton("");
        ButtonTable.prepareState(owner);
        // A fixed 10 by 10 size keeps the button from setting the row height.
        button.setPreferredSize(new Dimension(10, 10));
    }

    /**
     * The same panel and button are reused for every cell; the row state is applied before the
     * button is configured for the row.
     */
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // applyState read as RowValues.copyTo: the row's values are copied into the table's state row.
        ((RowValues)owner.getRows().get(row)).copyTo(owner.getState());
        ButtonTable.labelButton(owner, row, button);
        panel.add(button, "Center");
        return panel;
    }
    private final JPanel panel;
    private final JButton button;
    private ButtonTable owner;
}
