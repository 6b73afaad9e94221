package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServiceReadyAction implements ActionListener
{
	public final void actionPerformed(ActionEvent e)
	{
		// Sets a shared static flag, affecting every service.
		AbstractService.serviceReady = true;
	}
}
