package unnamed;

final class ConnectionEventListener implements DataChangeListener
{
	private ConnectionStateMachine connection;

	ConnectionEventListener(ConnectionStateMachine connection)
	{
		this.connection = connection;
	}

	public final void onDataChange(ChangeEvent2 event)
	{
		// Events from any other session, or when there is no session, reset the phase to 0.
		if (connection.getSession() == null || !connection.getSession().equals(event.getSource())) {
			// not my connection: ignore
			connection.setPhase(0);
			return;
		}

		// At index 0 a reply with an error status closes the context and returns to phase 0;
		// otherwise the phase is set to 1.
		if (event.getIndex() == 0) {
			ConnectionContext context = connection.getSession().getEditorValue();
			if (context.hasError())	{
				Strings.contextClosedLabel.format();
				context.close(true);
				connection.setPhase(0);
			} else	{
				Strings.contextInactiveLabel.format();
				connection.setPhase(1);
			}
		} else {
			connection.setPhase(0);
		}
	}

}
