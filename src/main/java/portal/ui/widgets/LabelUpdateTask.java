/*
 * Shows the owner's panel only when the source cell is settled and its FormField is required, with
 * the field's title as the label text and its hint as the tooltip; otherwise it hides the panel.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class LabelUpdateTask implements Refreshable2 {
	
	private LabeledButtonWidget owner;

	LabelUpdateTask(LabeledButtonWidget w) {
		this.owner = w;
	}
	
	public final void refresh() {
		if (owner.source.isSettled() && ((FormField) owner.source.getValue()).isRequired()) {
			owner.label.setText(((FormField) owner.source.getValue()).getTitle());
			owner.label.setToolTipText(((FormField) owner.source.getValue()).getHint());
			owner.panel.setVisible(true);
		} else {
			owner.panel.setVisible(false);
		}
	}
}
