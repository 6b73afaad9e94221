/*
 * Each refresh repaints the combo boxes of both widgets, left then right, without changing their
 * contents.
 */
package portal.config.ethernet.erps;

import portal.ui.widgets.ComboWidget;
import unnamed.Refreshable2;

final class RepaintPair   implements Refreshable2 {

	private ComboWidget leftView;
	private ComboWidget rightView;

	RepaintPair(CfmDomainPanel panel, ComboWidget left, ComboWidget right) {
		this.leftView=left;
		this.rightView=right;
	}

	public final void refresh() {
		this.leftView.getComboBox().repaint();
		this.rightView.getComboBox().repaint();
	}
}
