package unnamed;

/**
 * Listener for the terminal's answer to the log-off request that SecureTerminalConnection.logOff
 * sends just before it closes the socket; the answer is only logged.
 */
final class LogOffListener
    implements DataChangeListener
{
    private SecureTerminalConnection connection;

    LogOffListener(SecureTerminalConnection connection)
    {
        this.connection = connection;
    }

    public final void onDataChange(ChangeEvent2 event)
    {
        ConnectionContext reply = event.getSourceValue();
        System.out.println("LogOffListener::onDataChange " + connection.getIpAddress() + " "
            + (reply == null ? "no response" : reply.describeStatuses()));
    }
}
