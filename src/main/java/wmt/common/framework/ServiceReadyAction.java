package wmt.common.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServiceReadyAction implements ActionListener
{
	public final void actionPerformed(ActionEvent e)
	{
		// The debug frame's stop button: sets the shared static stop flag, so no service updates
		// the debug tree any more.
		AbstractService._stop = true;
	}
}
