/*
 * Forwards any action event to AppLauncher for the IpAddress given at construction; the manager
 * argument is not kept.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.AppLauncher;

final class ActionHandler2 implements ActionListener {
	private IpAddress alarm;

	ActionHandler2(PopupTooltipManager manager, IpAddress alarm) {
		this.alarm = alarm;
	}

	public final void actionPerformed(ActionEvent evt) {
		AppLauncher.launchFor(alarm);
	}
}
