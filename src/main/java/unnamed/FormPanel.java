/*
 * Builds a titled panel laid out in a single grid row. The row holds an optional title component,
 * then a button carrying the two time labels side by side, then any items added later, with a
 * spacer at a fixed column. columnIndex hands out successive grid columns, so components appear
 * left to right in the order they are added. The button's change listener and the refresher given
 * to the update helper are both built with the same operand, and the refresher reloads both labels
 * from that operand.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class FormPanel implements portal.ui.widgets.ComponentHolder {
	private final portal.ui.widgets.WidgetUpdateHelper collapser = new portal.ui.widgets.WidgetUpdateHelper();
	final JPanel body = new JPanel(new FormLayout());
	final TimeRemainingIndicator leftPanel = new TimeRemainingIndicator();
	final UserTimeLabel rightPanel = new UserTimeLabel();
	/**
	 * Next free grid column. It starts at 0, and each add takes one column.
	 */
	private int columnIndex = 0;

	public FormPanel(JComponent titlePanel, JComponent formPanel, ConfigurableOperand portalWindow2, String title) {
		if(titlePanel != null)
			body.add(titlePanel, new wmt.common.gui.utilities.GridBagBuilder(columnIndex++, 0, (byte) 0).setInsetsFlags(false, false, false, true).fillBoth().getConstraints());
		final portal.ui.widgets.IconButton countMessageBox = new portal.ui.widgets.IconButton(null, null);
		countMessageBox.setChangeListener(new ButtonChangeListener(this, portalWindow2));
		final JPanel leftRightPanel = new JPanel(new FormLayout());
		// The inner panel holds the two labels at columns 0 and 1. It is added to the button
		// itself, not to body.
		leftRightPanel.add(leftPanel.getLabel(), new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte) 0).anchorSouthWest().getConstraints());
		leftRightPanel.add(rightPanel.getLabel(), new wmt.common.gui.utilities.GridBagBuilder(1, 0, (byte) 0).anchorSouthWest().getConstraints());
		countMessageBox.getButton().add(leftRightPanel);
		body.add(countMessageBox.getButton(), new wmt.common.gui.utilities.GridBagBuilder(columnIndex++, 0, (byte) 0).fillBoth().getConstraints());
		body.setBorder(PortalLookAndFeel.createTitledBorder(title));
		collapser.attach(portalWindow2, formPanel, new TimeLabelRefresher(this, portalWindow2));
		// The spacer is placed at column 20 instead of at columnIndex, so it sits to the right of
		// the other components as long as fewer than 20 columns are used.
		body.add(new SpacerPanel(), new wmt.common.gui.utilities.GridBagBuilder(20, 0, (byte) 0).fillVerticalExpand().anchorSouthWest().getConstraints());
	}

	public final JComponent getEditorComponent() {
		return body;
	}

	/**
	 * Each call takes the next column, after the title, the button and any earlier items.
	 */
	public final void addItem(Component component) {
		body.add(component, new wmt.common.gui.utilities.GridBagBuilder(columnIndex++, 0, (byte) 0).setInsetsFlags(false, true, false,
				false).fillVerticalExpand().getConstraints());
	}

	/**
	 * Refreshes both time labels from the operand whenever it changes; each label hides itself
	 * when the operand has nothing to show.
	 */
	private static final class TimeLabelRefresher implements Refreshable2 {
		private final FormPanel owner;
		private final ConfigurableOperand operand;

		TimeLabelRefresher(FormPanel owner, ConfigurableOperand operand) {
			this.owner = owner;
			this.operand = operand;
		}

		public final void refresh() {
			owner.leftPanel.updateFrom(operand);
			owner.rightPanel.updateFromValue(operand);
		}
	}
}
