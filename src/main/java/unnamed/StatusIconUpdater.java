/*
 * On refresh, hides the panel's status label when the connection cell has no value or its security
 * mode is not secure. Otherwise it shows the label with a tooltip naming the mode, using iconOff
 * for WPA2 and iconOn for any other secure mode.
 */
package unnamed;

final class StatusIconUpdater implements Refreshable2
{
	private portal.publishers.ValueCell valueSource;
	private StatusIconPanel view;

	StatusIconUpdater(StatusIconPanel panel, portal.publishers.ValueCell connection)
	{
		view = panel;
		valueSource = connection;
	}

	public void refresh()
	{
		if (!valueSource.hasValue() || !SecurityMode.isSecure((SecurityMode)valueSource.getValue()))
		{
			view.statusLabel.setVisible(false);
		}
		else
		{
			view.statusLabel.setVisible(true);
			view.statusLabel.setToolTipText(Messages.SECURITY_TOOLTIP.format(new String[] {((SecurityMode)valueSource.getValue()).getDisplayName()}));
			view.statusLabel.setIcon(valueSource.getValue() == SecurityMode.WPA2 ? view.iconOff : view.iconOn);
		}
	}
}
