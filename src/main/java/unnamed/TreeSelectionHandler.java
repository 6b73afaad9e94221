/*
 * On each tree selection change, asks AlarmTreePanel to update the help state of the panel given
 * at construction; the event itself is not read.
 */
package unnamed;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class TreeSelectionHandler implements TreeSelectionListener {
	private AlarmTreePanel panel;

	TreeSelectionHandler(AlarmTreePanel alarmTreePanel) {
		super();
		this.panel = alarmTreePanel;
	}

	public final void valueChanged(TreeSelectionEvent event) {
        AlarmTreePanel.updateHelpState(this.panel);
    }
}
