/*
 * Paints a panel's background and sets tooltips from an alarm-severity cell and an optional
 * tooltip-text cell. Each refresh reads the cells' current state.
 */
package unnamed;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueCell;
import wmt.common.framework.AlarmSeverity;

final class ColorTipUpdater implements Refreshable2 {
	private ValueCell colorSource;
	private JPanel panel;
	private ValueCell tipSource;
	private JLabel tipLabel;

	/**
	 * @param colorOwner 
	 * @param colorSource
	 * @param panel
	 * @param tipSource
	 * @param tipLabel
	 */
	ColorTipUpdater(PortComponentPanel colorOwner, ValueCell colorSource, JPanel panel, ValueCell tipSource,
			JLabel tipLabel) {
		super();
		this.colorSource = colorSource;
		this.panel = panel;
		this.tipSource = tipSource;
		this.tipLabel = tipLabel;
	}

	public final void refresh() {
		// An unsettled colour cell counts as INDETERMINATE, so the panel always gets some colour.
		final AlarmSeverity status = colorSource.isSettled()
			? (AlarmSeverity) colorSource.getValue()
			: AlarmSeverity.INDETERMINATE;
		panel.setBackground(status.getColor());
		// With no tooltip cell, both components get a tip built from the severity's terminal alarm
		// name. With an unsettled tooltip cell, the existing tips are left unchanged.
		if (tipSource == null) {
			String fakeTip = "<fake name='" + status.getTerminalAlarmName() + "'/>";
			tipLabel.setToolTipText(fakeTip);
			panel.setToolTipText(fakeTip);
		} else if (tipSource.isSettled()) {
			tipLabel.setToolTipText((String) tipSource.getValue());
			panel.setToolTipText((String) tipSource.getValue());
		}
	}
}
