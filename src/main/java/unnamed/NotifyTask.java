/*
 * Runnable that builds one StateChangeEvent with this task as source and the given status, and
 * delivers that same event to each listener in the handler's handlers collection, in iteration
 * order.
 */
package unnamed;

import java.util.Iterator;

final class NotifyTask implements Runnable {
    private ConnectionStatus status;
    private IncomingConnectionHandler handler;

    NotifyTask(final IncomingConnectionHandler handler, final ConnectionStatus status) {
        this.handler = handler;
        this.status = status;
    }

    public void run() {
        StateChangeEvent event = new StateChangeEvent(this, this.status);
        Iterator iterator = this.handler.handlers.iterator();

        while (iterator.hasNext()) {
            ValueListener listener;
            (listener = (ValueListener) iterator.next()).onValueChanged(event);
        }

    }
}
