/*
 * On an action, builds a DeleteMatchingRowsTask from the owner's owner, the two ends of the
 * entry's first route and the owner's flag. It then shows that task over the panel of the owner's
 * context.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import portal.publishers.Operations;

final class OpenPanelListener implements ActionListener
{
	private ConnectorPair entry;
    private TrackLayoutManager owner;

	OpenPanelListener(TrackLayoutManager parent, ConnectorPair entry)
	{
        owner = parent;
		this.entry = entry;
	}

	public void actionPerformed(ActionEvent event)
	{
		JComponent panel = owner.context.getPanel();
		DeleteMatchingRowsTask operation = new DeleteMatchingRowsTask(owner.owner,
			entry.getFirstRoute().getFirst(), entry.getFirstRoute().getSecond(), owner.flag);
		Operations.showOverComponent(panel, operation, false);
	}
}
