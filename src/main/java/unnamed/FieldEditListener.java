/*
 * Runs ValidatedField2's input validation on its field each time an action fires.
 */
package unnamed;

final class FieldEditListener implements ActionEventListener
{
	private ValidatedField2 field;

	FieldEditListener(final ValidatedField2 field)
	{
		this.field = field;
	}

	public final void onAction()
	{
		ValidatedField2.validateInput(this.field);
	}
}
