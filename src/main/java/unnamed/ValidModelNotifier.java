/*
 * On refresh, if the controller's model is valid, clears its model-write-required-known flag and
 * fires a MODEL_WRITE_STATUS event with null data.
 */
package unnamed;

import wmt.common.framework.TerminalServicesEventType;

final class ValidModelNotifier
    implements Refreshable2
{
	private TerminalController owner;

	ValidModelNotifier(final TerminalController c)
	{
		owner = c;
	}

	public final void refresh()
	{
		if (owner.isModelValid())
		{
			owner._modelWriteRequiredStateKnown = false;
			owner.fireTerminalServicesEvent(TerminalServicesEventType.MODEL_WRITE_STATUS, null);
		}
    }
}
