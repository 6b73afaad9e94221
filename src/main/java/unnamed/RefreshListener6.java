/*
 * Each action event calls TimeZonePanel.showZoneChooser with the owner panel; the listener holds
 * no state besides that owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the owning panel.
 */
final class RefreshListener6 implements ActionListener
{
    private TimeZonePanel owner;

    RefreshListener6(TimeZonePanel owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent evt)
    {
        TimeZonePanel.showZoneChooser(owner);
    }
}
