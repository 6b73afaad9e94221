/*
 * Wraps a single-selection table in a scroll pane and fills it through the factory's model for
 * each data value. Mouse clicks, mouse motion, the Enter binding on the container and a key
 * listener on the table each get a handler built with this panel, and three of them also get the
 * refreshable. selectedIndex is package-visible state that hasSelection and getSelectedIndex
 * report. setData sizes the rows and the scroll pane from the content of the first column.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellRenderer;

public final class TablePanel implements portal.ui.widgets.ComponentHolder {
	private final JPanel container = new JPanel(new BorderLayout());
	final JTable table = new JTable();
	private final JScrollPane scrollPane = new JScrollPane(table);
	/**
	 * Starts at 0, so hasSelection reports true until something sets a negative value.
	 */
	int selectedIndex;
	private final TableModelFactory dataSource;

	public TablePanel(Refreshable2 refreshable2, TableModelFactory tableModelDefinition) {
		dataSource = tableModelDefinition;
		container.add(scrollPane);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		table.addMouseListener(new RowClickAction(this, refreshable2));
		table.addMouseMotionListener(new RowHoverSelector(this));
		table.getInputMap();
		final ActionMap actionMap = table.getActionMap();
		// Copies the action map without the selectNextRowCell entry. A key bound to that name then
		// finds no action in the table's own map. The copy is flat, with no parent map.
		if(actionMap != null && actionMap.allKeys() != null) {
			final ActionMap filteredMap = new ActionMap();
			for (Object key : actionMap.allKeys()) {
				if(!(key instanceof String) || !key.equals("selectNextRowCell"))
					filteredMap.put(key, actionMap.get(key));
			}
			table.setActionMap(filteredMap);
		}
		wmt.common.gui.utilities.WindowUtils.bindKey(container, KeyEvent.VK_ENTER, new ViewRowSelectAction(this,
				refreshable2));
		table.addKeyListener(new RowEnterKeyAction(this, refreshable2));
		table.setFocusable(true);
	}

	public final JComponent getEditorComponent() {
		return container;
	}

	public final void setData(Object data) {
		table.setModel(dataSource.createModel(data));
		// The size starts from the header's preferred size, then grows to the largest column-0
		// cell as drawn by the String renderer.
		int width = table.getTableHeader().getPreferredSize().width;
		int height = table.getTableHeader().getPreferredSize().height;
		table.getColumnModel().getColumn(0);
		for (int row = 0; row < table.getRowCount(); row++) {
			final TableCellRenderer defaultRenderer = table.getDefaultRenderer(String.class);
			Object value = table.getValueAt(row, 0);
			Component component = defaultRenderer.getTableCellRendererComponent(table, value, false, false,
					row, 0);
			Dimension dimension = component.getPreferredSize();
			width = Math.max(dimension.width, width);
			height = Math.max(dimension.height, height);
		}

		// One column margin is added to the widest width.
		width += table.getColumnModel().getColumnMargin();
		table.setRowHeight(height);
		int maxHeight = Toolkit.getDefaultToolkit().getScreenSize().height / 2;
		// The height covers every row plus one for the header, is capped at half the screen
		// height, and then has 3 added. For example, 10 rows of 20 px give min(screen/2, 220) + 3.
		Dimension tableSize = new Dimension(width, Math.min(maxHeight, height * (1 + table.getRowCount())) + 3);
		table.getSelectionModel().addSelectionInterval(0, 0);
		// Widens by the vertical scrollbar's preferred width plus 16.
		Dimension scrollSize = new Dimension(tableSize.width + scrollPane.getVerticalScrollBar()
				.getPreferredSize().width + 16, tableSize.height);
		scrollPane.setMinimumSize(scrollSize);
		scrollPane.setSize(scrollSize);
	}

	public final boolean hasSelection() {
		return selectedIndex >= 0;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}
}
