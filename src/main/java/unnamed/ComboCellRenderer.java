/*
 * Renders a numeric cell either as an editable combo box showing the value against a per-row limit
 * from the IndexResolver, or, when the renderer locks cells and the cell is not editable, as a
 * plain right-aligned label. A new component is built on every call, and a
 * DefaultTableCellRenderer supplies the selection-dependent colors.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ComboCellRenderer implements TableCellRenderer {

	private final IndexResolver scale;
	private final boolean showLabelWhenLocked;

	public ComboCellRenderer(final IndexResolver scale,
			final boolean showLabelWhenLocked) {
		this.scale = scale;
		this.showLabelWhenLocked = showLabelWhenLocked;
	}

	@Override
	public final Component getTableCellRendererComponent(
			final JTable table, final Object o, final boolean b,
			final boolean b2, final int row, final int column) {
		final JComboBox<Object> name = (JComboBox<Object>) new JComboBox();
		final JComponent component = (JComponent) new DefaultTableCellRenderer()
				.getTableCellRendererComponent(table, o, b, b2, row, column);
		if (!this.showLabelWhenLocked || table.isCellEditable(row, column)) {
			// The bordered UI is used only under the look and feel whose name matches
			// LOOK_AND_FEEL_NAME; any other keeps that look and feel's own UI.
			if (UIManager.getLookAndFeel().getName().equals(Strings.LOOK_AND_FEEL_NAME.format(new String[0]))) {
				name.setUI(new BorderedComboBoxUI());
			} else {
				name.updateUI();
			}

			// Sizes the box to the value's text; a null value prints as "null".
			name.setPrototypeDisplayValue(new StringBuffer().append(o).append("")
					.toString());

			((JTextField) name.getEditor().getEditorComponent())
					.setColumns(2);

			name.setBackground(component.getBackground());
			name.setBorder(BorderFactory.createLineBorder(table.getBackground()));
			name.setForeground(table.getForeground());
			name.setEditable(true);
			name.setSelectedItem(o);
			name.setToolTipText(
					Strings.RANGE_TOOLTIP.format(NumberUtil.boxInt(0),
							Integer.toString(this.scale.resolveAt(row)),
							NumberUtil.boxInt(1)));
			final JComponent component2 = (JComponent) name.getEditor()
					.getEditorComponent();
			((JTextField) component2).setHorizontalAlignment(SwingConstants.RIGHT);
			component2.setBackground(component.getBackground());
			component2.setBorder(
					BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(0, 0, 0, 1,
							Color.gray),
							BorderFactory.createMatteBorder(0, 0, 0, 1, Color.lightGray)));
			// The value must be a Decimal. Example: with a row limit of 8, a value of 10 draws the
			// text in the error color, while 8 does not.
			if (((Decimal) o).intValue() > this.scale.resolveAt(row)) {
				component2.setForeground(PortalLookAndFeel.errorColor);
			}
			return name;
		}
		final JPanel beanPairWidget = new JPanel(new SingleComponentLayout(this));
		// Alignment 4 is SwingConstants.RIGHT, matching the combo's right-aligned text.
		final JLabel label;
		(label = new JLabel(new StringBuffer()
				.append(o).append("").toString(), null, 4))
						.setOpaque(false);
		beanPairWidget.setBackground(component.getBackground());
		beanPairWidget.setForeground(component.getForeground());
		beanPairWidget.add(label);
		return beanPairWidget;
	}

}
