/*
 * Wakes every thread waiting on the owner's terminal lock, holding the lock as notifyAll requires.
 */
package wmt.common.app;

final class NotifyTask implements Runnable {

	private TerminalTrackerListener owner;

	NotifyTask(TerminalTrackerListener owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized(this.owner.terminal.lock) {
			this.owner.terminal.lock.notifyAll();
		}
	}
}
