/*
 * Reacts to progress events of types 2, 3, 4 and 5 by starting a new thread, named from
 * Messages.threadName, that runs a NotifyTask; other types are ignored. The callback itself does
 * no waiting.
 */
package wmt.common.app;

import unnamed.Messages;

import wmt.common.framework.ProgressEvent;
import wmt.common.framework.TrackerListener;

final class TerminalTrackerListener implements TrackerListener {
    final Terminal terminal;

    TerminalTrackerListener(Terminal terminal) { this.terminal = terminal; }

    public final void trackerEventArrived(ProgressEvent evt) {
        if (evt.getType() == 2 ||
            evt.getType() == 3 ||
            evt.getType() == 4 ||
            evt.getType() == 5) {
            Thread t = new Thread(new NotifyTask(this), Messages.threadName.get());
            t.start();
        }
    }
}
