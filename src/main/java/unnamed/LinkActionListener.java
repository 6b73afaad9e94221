package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import portal.publishers.Table;
import wmt.common.framework.ContextId;
import wmt.common.gui.views.ScreenPath;

/**
 * Follows an alarm link of the details panel: the link column sends the clicked row as the event
 * id, and the active alarms screen is opened for the context of that row.
 */
final class LinkActionListener implements ActionListener
{
    private DetailsPanel owner;
    private Table alarms;

    LinkActionListener(DetailsPanel owner, Table alarms)
    {
        this.owner = owner;
        this.alarms = alarms;
    }

    public final void actionPerformed(ActionEvent e)
    {
        int row = e.getID();
        // A row that is gone by the time of the click is ignored.
        if (row < 0 || row >= alarms.size2())
            return;
        ContextId context = (ContextId)alarms.getValue(row, AllActiveAlarmsModel.contextColumn);
        ActionManager.getInstance().dispatchAction("DiagProblemsActiveAlarms", new ScreenPath(context), this);
    }
}
