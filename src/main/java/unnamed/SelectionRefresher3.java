/*
 * Refreshes the owner's modes for the circuit in contextPublisher, with CIRCUIT_1 as fallback.
 */
package unnamed;

final class SelectionRefresher3
	implements Refreshable2
{
	private ModePanel owner;

	SelectionRefresher3(ModePanel owner)
	{
		this.owner = owner;
	}

	public final void refresh()
	{
		owner.refreshModes((CircuitType)TableCell.valueOr(owner.contextPublisher, CircuitType.CIRCUIT_1));
	}
}
