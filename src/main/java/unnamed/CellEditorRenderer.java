package unnamed;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Draws a choice cell the way its combo box editor draws the chosen item, through the same list
 * renderer; once validation is on, a value that is not among the cell's choices is drawn in the
 * error colour, and once indenting is on the cell text is shifted right. The display settings
 * go to the editor; the renderer only takes them for the same constructor shape.
 */
final class CellEditorRenderer implements TableCellRenderer {
	private final ListCellRenderer listRenderer;
	private final String emptyText;
	private final boolean useTableColours;
	private final boolean checkChoices;
	private final RowSource lookup;
	private final Object[] choices;
	private boolean validating = false;
	private boolean indented = false;

	CellEditorRenderer(ListCellRenderer listRenderer) {
		this(listRenderer, null, new DisplaySettings(), true, true, null, new Object[0]);
	}

	CellEditorRenderer(ListCellRenderer listRenderer, String emptyText, DisplaySettings settings,
			boolean useTableColours, boolean checkChoices, RowSource lookup, Object[] choices) {
		// Without a list renderer of its own the cell is drawn as a plain list item.
		this.listRenderer = listRenderer != null ? listRenderer : new DefaultListCellRenderer();
		this.emptyText = emptyText;
		this.useTableColours = useTableColours;
		this.checkChoices = checkChoices;
		this.lookup = lookup;
		this.choices = choices;
	}

	public final void enableValidation() {
		validating = true;
	}

	public final void enableIndent() {
		indented = true;
	}

	public final Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {
		// A missing value shows the empty text, when there is one.
		Object shown = value == null && emptyText != null ? emptyText : value;
		JComponent component = (JComponent) listRenderer.getListCellRendererComponent(new JList(),
				shown, row, isSelected, hasFocus);
		if (useTableColours) {
			component.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
			component.setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
		}
		component.setFont(table.getFont());
		if (validating && checkChoices && value != null && !isChoice(value, row, column)) {
			component.setForeground(PortalLookAndFeel.errorColor);
		}
		if (indented) {
			component.setBorder(BorderFactory.createEmptyBorder(0, 12, 0, 0));
		}
		return component;
	}

	/**
	 * The row source gives each cell its own choices; without one, the fixed choices apply, and an
	 * empty list of choices accepts every value.
	 */
	private boolean isChoice(Object value, int row, int column) {
		Object[] offered = lookup != null ? lookup.getValuesAt(column, row) : choices;
		if (offered == null || offered.length == 0) {
			return true;
		}
		for (int i = 0; i < offered.length; i++) {
			if (value.equals(offered[i])) {
				return true;
			}
		}
		return false;
	}
}
