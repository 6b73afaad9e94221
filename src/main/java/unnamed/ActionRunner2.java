/*
 * Opens a context-selection task over a panel each time it is refreshed and something is selected.
 * The panel and the selection controller are fixed at construction.
 */
package unnamed;

import portal.publishers.Operations;

public final class ActionRunner2
    implements Refreshable
{
    public ActionRunner2( final SwitchablePanel parentComponent, final SelectionController controller )
    {
        target = parentComponent;
        trigger = controller;
    }

    /**
     * Does nothing when nothing is selected. Otherwise the selection must be a ConnectableKey, or
     * the cast fails.
     */
    public final void refresh()
    {
        final ConnectableKey selectedKey = (ConnectableKey)trigger.getSelected();
        if ( selectedKey != null )
        {
            Operations.showOverComponent(target, new ContextSelectionTask(
                target, selectedKey), false);
        }
    }

    private final SelectionController trigger;
    private SwitchablePanel target;
}
