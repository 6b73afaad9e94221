package portal.config.ethernet.erps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.DeltaAccumulator;

/**
 * Re-runs the discriminator lookup of the owner's table when the refresh button is pressed.
 */
final class RefreshActionListener implements ActionListener
{
    private EthernetConfigPanel3 owner;
    private DeltaAccumulator lookup;

    RefreshActionListener(EthernetConfigPanel3 owner, DeltaAccumulator lookup)
    {
        this.owner = owner;
        this.lookup = lookup;
    }

    public final void actionPerformed(ActionEvent e)
    {
        lookup.refreshDelta();
    }
}
