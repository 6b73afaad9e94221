/*
 * When run, sets the report list panel's dialog visibility to the stored flag.
 */
package wmt.common.gui.views;

final class VisibilitySetter implements Runnable {
	private boolean visible;
	private ReportListPanel owner;
	

	VisibilitySetter(ReportListPanel owner, boolean visible) {
		this.owner = owner;
		this.visible = visible;
	}
	
	public final void run() {
		this.owner.dialog.setVisible(this.visible);
	}
}
