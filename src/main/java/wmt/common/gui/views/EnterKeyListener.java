/*
 * Saves the owning report list panel's report when Enter is pressed in the component this listener
 * is attached to.
 */
package wmt.common.gui.views;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class EnterKeyListener implements KeyListener {
	private ReportListPanel owner;
	
	
	private EnterKeyListener(ReportListPanel owner, byte discriminator) {
		this.owner = owner;
	}
	
	public final void keyPressed(KeyEvent event) {
		// Only Enter acts, and only on key press. The release and typed callbacks below do
		// nothing.
		if (event.getKeyCode() == KeyEvent.VK_ENTER) {
			owner.saveReport();
		}
	}
	
	public final void keyReleased(KeyEvent event) {
		
	}
	
	public final void keyTyped(KeyEvent event) {
		
	}

	EnterKeyListener(ReportListPanel owner) {
		this(owner, (byte) 0);
	}
}
