package unnamed;

final class FieldRefreshListener implements ActionEventListener
{
	private ValidatedField2 field;

	FieldRefreshListener(final ValidatedField2 field)
	{
		this.field = field;
	}

	/**
	 * Refreshes the field's validity on each action.
	 */
	public final void onAction()
	{
		ValidatedField2.refreshValidity(this.field);
	}
}
