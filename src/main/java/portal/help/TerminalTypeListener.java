package portal.help;

import unnamed.Refreshable2;
import unnamed.ModelStatus;

/**
 * Bridges terminal status notifications back to the help subsystem until the terminal type is
 * settled.
 */
final class TerminalTypeListener implements Refreshable2 {
	private final ModelStatus terminal;
	private HtmlHelpSubsystem owner;
	
	/**
	 * Creates a new terminal type listener with the given <code>terminal</code>.
	 * 
	 * @param terminal the terminal as a ModelStatus object
	 */
	public TerminalTypeListener(HtmlHelpSubsystem owner, ModelStatus terminal) {
		this.owner = owner;
		this.terminal = terminal;
	}
	
	/**
	 * Forward the event onto the help subsystem (owner) 
	 */
	public final void refresh() {
		// Passes itself so the owner can unsubscribe this listener once the type is known.
		this.owner.terminalTypeDiscovered(terminal, this);
	}
}
