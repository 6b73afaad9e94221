package unnamed;

/**
 * Hears the status the connection's reader thread reports when its input ends or fails, and
 * passes it on as the connection's own state, so the connection's listeners learn of the loss.
 */
final class ConnectionMessageHandler
    implements ValueListener
{
    private SecureTerminalConnection connection;

    ConnectionMessageHandler(SecureTerminalConnection connection)
    {
        this.connection = connection;
    }

    public final void onValueChanged(StateChangeEvent event)
    {
        connection.setState(event.getState());
    }
}
