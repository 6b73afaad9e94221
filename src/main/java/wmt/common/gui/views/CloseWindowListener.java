/*
 * Refreshes the owning report list panel's report model when the watched window is closing.
 */
package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CloseWindowListener extends WindowAdapter {
	private ReportListPanel owner;
	
	
	CloseWindowListener(ReportListPanel owner) {
		this.owner = owner;
	}
	
	public final void windowClosing(WindowEvent event) {
		owner.reportModel.refresh();
	}

}
