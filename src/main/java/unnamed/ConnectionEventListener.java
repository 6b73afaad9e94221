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

		// Index 0 closes an active context and returns to phase 0. If the context is inactive, the
		// phase is set to 1 instead.
		if (event.getIndex() == 0) {
			ConnectionContext context = connection.getSession().getEditorValue();
			if (context.hasActive())	{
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
