/*
 * Icon label whose visibility follows its enabled state, so disabling it also hides it.
 */
package wmt.common.components;

import javax.swing.Icon;
import javax.swing.JLabel;

final class EnabledLabel extends JLabel {

	EnabledLabel(CenteredLabelListener listener, Icon icon) {
		super(icon);
	}
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setVisible(enabled);
	}
}
