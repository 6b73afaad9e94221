/*
 * Launches an application for the IP address carried as the action command of each event, with the
 * address typed as ip.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.AppLauncher;

final class ActionCommandListener
    implements ActionListener
{

    public final void actionPerformed(ActionEvent e)
    {
        AppLauncher.launchFor(new IpAddress(e.getActionCommand(), IpAddressType.ip));
    }

        ActionCommandListener()
    {
    }
}
