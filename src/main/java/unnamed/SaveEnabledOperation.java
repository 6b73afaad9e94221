/*
 * Computes a boxed Boolean that is true only when the owner's status cell is true, the owner panel
 * is disabled and sourceBundle holds false.
 */
package unnamed;

final class SaveEnabledOperation implements portal.publishers.Operation2
{
	private AlarmCircuitPanel owner;

	SaveEnabledOperation(AlarmCircuitPanel alarmCircuitPanel)
	{
		owner = alarmCircuitPanel;
	}

	public final Object operate()
	{
		SaveEnabledOperation self = this;
		// Both cells must hold Boolean values for these casts and the unboxing to succeed.
		boolean result = ((Boolean)owner.statusCell.getValue()).booleanValue() && 
			!self.owner.isEnabled() && !((Boolean)self.owner.sourceBundle.getValue()).booleanValue();
		
		return DisplayFlags.box(result);
	}
}
