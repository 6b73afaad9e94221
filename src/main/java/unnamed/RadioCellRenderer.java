/*
 * Table cell renderer that shows a centered radio button, selected when the cell's value equals
 * the value given at construction. It copies colours and border from a DefaultTableCellRenderer
 * set up for the same cell, so selection and focus look like ordinary cells. Cells that the
 * ReferenceColumn reports as not editable are marked. renderWithStatus adds a status tooltip and
 * error colour on top.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import wmt.common.framework.SortedValueSet;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class RadioCellRenderer implements TableCellRenderer, LookAndFeelExplicit {
	private final ReferenceColumn validator;
	private final String tooltip;
	private final Object value;
	private final DefaultTableCellRenderer delegate = new DefaultTableCellRenderer();
	private final JPanel panel = new JPanel(new BorderLayout());
	private final JRadioButton radio = new JRadioButton();

	public RadioCellRenderer(ReferenceColumn validator, Object value,
			String tooltip) {
		this.validator = validator;
		this.value = value;
		this.tooltip = tooltip;
		panel.add(radio, "Center");
		radio.setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object object,
			boolean selected, boolean focused, int x, int y) {
		JComponent component = (JComponent) delegate
				.getTableCellRendererComponent(table, object, selected,
						focused, x, y);
		// One panel and one radio serve every cell, so tooltips left by the previous cell are
		// cleared first.
		radio.setToolTipText(null);
		panel.setToolTipText(null);
		if (!validator.isEditableAt(object, x, y)) {
			component.setForeground(PortalLookAndFeel.errorColor);
			component.setBackground(Color.LIGHT_GRAY);
			radio.setToolTipText(tooltip);
			panel.setToolTipText(tooltip);
		}

		// The delegate's colours are read after the non-editable override, so that override
		// reaches the panel and the radio.
		radio.setForeground(component.getForeground());
		radio.setBackground(component.getBackground());
		panel.setForeground(component.getForeground());
		panel.setBackground(component.getBackground());
		panel.setBorder(component.getBorder());
		// A null cell value leaves the radio unselected.
		radio.setSelected(object != null && object.equals(value));
		return panel;
	}

	public Component renderWithStatus(JTable table, Object object,
			boolean selected, boolean focused, int x, int y,
			SortedValueSet status) {
		getTableCellRendererComponent(table, object, selected, focused, x, y);
		// An empty status clears the panel tooltip even when the cell was marked as not editable;
		// the radio keeps its own tooltip.
		if (status.isEmpty()) {
			panel.setToolTipText(null);
		} else {
			panel.setToolTipText(status.toDisplayString());
			radio.setForeground(PortalLookAndFeel.getColor("Error"));
		}
		return panel;
	}
}
