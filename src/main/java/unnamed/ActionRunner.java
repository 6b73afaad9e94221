/*
 * Runnable that, when run, makes the given connection handler process its messages.
 */
package unnamed;

final class ActionRunner implements Runnable {
    private IncomingConnectionHandler handler;

    ActionRunner(final IncomingConnectionHandler handler) { this.handler = handler; }

    public void run() { this.handler.processMessages(); }
}
