/*
 * On any action event, calls AlarmTreePanel.selectRaised for its panel with true.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToggleListener implements ActionListener
{
    private AlarmTreePanel owner;

    ToggleListener(final AlarmTreePanel alarmTreePanel)
    {
        this.owner = alarmTreePanel;
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        AlarmTreePanel.selectRaised(this.owner, true);
    }
}
