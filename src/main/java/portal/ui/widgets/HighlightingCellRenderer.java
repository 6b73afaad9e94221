/*
 * Wraps another list cell renderer and colours combo box entries by validity. A value is drawn
 * normally when the field is disabled, when no validity cell is set, or when the validity cell is
 * settled with a list containing the value or is still pending without an error. Values that fail
 * this test are drawn in the error colour. Valid values whose info entry is not present are drawn
 * greyed, or in the error colour when currently selected, with the entry's text as the tooltip.
 */
package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

import portal.publishers.ValueCell;

import unnamed.LabeledWidget;
import unnamed.OptionalText;
import unnamed.ValueHolder5;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class HighlightingCellRenderer implements ListCellRenderer {
	private final ListCellRenderer delegate;
	private final ValueHolder5 validSource;
	private final ValueHolder5 infoSource;
	private final ValueHolder5 enabledSource;
	private final JComboBox comboBox;

	public HighlightingCellRenderer(JComboBox comboBox, ListCellRenderer delegate, ValueHolder5 validSource, ValueHolder5 enabledSource, ValueHolder5 infoSource) {
		this.comboBox = comboBox;
		this.delegate = delegate;
		this.validSource = validSource;
		this.infoSource = infoSource;
		this.enabledSource = enabledSource;
	}

	@Override
	public final Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// Make sure we always restore the original colors
		final Color selectionForeground = list.getSelectionForeground();
		final Color foreground = list.getForeground();
		try {
			// An explicit false from the enabled source short-circuits the remaining checks, so a
			// disabled field shows no error highlighting.
			if ((enabledSource.getValue() != null && !((Boolean) enabledSource.getValue()).booleanValue()) || validSource.getValue() == null
					|| (((ValueCell) validSource.getValue()).isSettled()
							? ((List) ((ValueCell) validSource.getValue()).getValue()).contains(value)
							: !((ValueCell) validSource.getValue()).getState().isError())) {
				// Falls back to the plain delegate when there is no info cell, when it is
				// unsettled, when the value has no entry, or when the entry is present.
				if (infoSource.getValue() == null || !((ValueCell) infoSource.getValue()).isSettled() || (OptionalText) ((Map) ((ValueCell) infoSource.getValue()).getValue()).get(value) == null || ((OptionalText) ((Map) ((ValueCell) infoSource.getValue()).getValue()).get(value)).isPresent()) {
					return delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				} else {
					final JButton button = new JButton();
					final boolean currentSelection = (comboBox != null && comboBox.getSelectedItem() != null && comboBox.getSelectedItem().equals(value));
					button.setEnabled(currentSelection);
					// Example: if the combo's selected item equals this value, it gets the error
					// colour; any other value gets dark grey tinted by 0.3.
					final Color color = (currentSelection ? PortalLookAndFeel.errorColor : LabeledWidget.tint(Color.DARK_GRAY, 0.3));
					list.setSelectionForeground(color);
					list.setForeground(color);
					final Color backgroundCache = list.getSelectionBackground();
					// Swapping in the normal background stops a selected row from showing the
					// selection highlight; the saved background is restored right after the
					// delegate runs.
					list.setSelectionBackground(list.getBackground());
					final Component comp = delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
					list.setSelectionBackground(backgroundCache);
					// The tooltip is set on a new wrapper panel, not on the component the delegate
					// returned.
					final JPanel wrapper = new JPanel(new BorderLayout());
					wrapper.setToolTipText(((OptionalText) ((Map) ((ValueCell) infoSource.getValue()).getValue()).get(value)).getValue());
					wrapper.add(comp);
					return wrapper;
				}
			} else {
				list.setSelectionForeground(PortalLookAndFeel.getColor("Error"));
				list.setForeground(PortalLookAndFeel.getColor("Error"));
				final Component comp = delegate.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				final JPanel wrapper = new JPanel(new BorderLayout());
				wrapper.add(comp);
				return wrapper;
			}
		} finally {
			// Restoring in finally resets the foregrounds even if the delegate throws, so later
			// cells do not inherit the error or grey colour.
			list.setSelectionForeground(selectionForeground);
			list.setForeground(foreground);
		}
	}
}
