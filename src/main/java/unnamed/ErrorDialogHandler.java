package unnamed;

import javax.swing.JOptionPane;

import portal.publishers.ValueCell;

final class ErrorDialogHandler implements Handler3
{
	private ValueCell enabledFlag;
	private ValueCell lookupKey;
	private AppBridge handler;
    private PublisherDialog owner;

	ErrorDialogHandler(PublisherDialog owner, ValueCell enabledFlag, ValueCell lookupKey, AppBridge handler)
	{
		this.owner = owner;
		this.enabledFlag = enabledFlag;
		this.lookupKey = lookupKey;
		this.handler = handler;
	}

	/**
	 * Does nothing unless the owning panel is active and the enabled flag is true.
	 */
	public void handle(Object obj)
	{
		if(!owner.panel.allEnabled())
			return;
		if(!((Boolean)enabledFlag.getValue()).booleanValue())
			return;
		IpAddress address;
		// An unparsable address or the zero address shows an error dialog instead of forwarding.
		if((address = IpAddress.parse((String)lookupKey.getValue(), IpAddressType.ip)) != null && !address.equals(address.getZeroAddress()))
		{
			handler.forward(address);
		} else
		{
			JOptionPane.showMessageDialog(MainFrame.getMainFrame(), (new StringBuffer()).append(Strings.ipErrorStart.format(new String[0])).append(" ").append(wmt.common.app.BrandingConfig.getApplicationShortName()).append(Strings.ipErrorEnd.format(new String[0])).append(Strings.ipErrorHint.format(new String[0])).toString(), "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
}
