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

	public final void setData(Object obj) {
		table.setModel(dataSource.createModel(obj));
		int i = table.getTableHeader().getPreferredSize().width;
		int j = table.getTableHeader().getPreferredSize().height;
		table.getColumnModel().getColumn(0);
		for (int k = 0; k < table.getRowCount(); k++) {
			final TableCellRenderer defaultRenderer = table.getDefaultRenderer(String.class);
			Object obj1 = table.getValueAt(k, 0);
			Component component1 = defaultRenderer.getTableCellRendererComponent(table, obj1, false, false,
					k, 0);
			Dimension dimension = component1.getPreferredSize();
			i = Math.max(dimension.width, i);
			j = Math.max(dimension.height, j);
		}

		i += table.getColumnModel().getColumnMargin();
		table.setRowHeight(j);
		int l = Toolkit.getDefaultToolkit().getScreenSize().height / 2;
		Dimension dimension2 = new Dimension(i, Math.min(l, j * (1 + table.getRowCount())) + 3);
		table.getSelectionModel().addSelectionInterval(0, 0);
		Dimension dimension1 = new Dimension(dimension2.width + scrollPane.getVerticalScrollBar()
				.getPreferredSize().width + 16, dimension2.height);
		scrollPane.setMinimumSize(dimension1);
		scrollPane.setSize(dimension1);
	}

	public final boolean hasSelection() {
		return selectedIndex >= 0;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}
}
