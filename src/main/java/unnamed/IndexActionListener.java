package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that updates the given state machine to the given index on actionPerformed(). 
 */
final class IndexActionListener implements ActionListener {

	/** The index to move to. */
	private int index;
	
	/** The machine to control. */
	private ConnectionStateMachine target;

	/** Creates a new ActionListener that tells the given machine to use the given index. */
	IndexActionListener(final ConnectionStateMachine target, final int index) {
		this.target = target;
		this.index = index;
	}
	
	/** Updates the target machine's index. */
	public final void actionPerformed(final ActionEvent e) {
		// The index is fixed at construction; every action selects the same index.
		this.target.setPhase(this.index);
	}
}
