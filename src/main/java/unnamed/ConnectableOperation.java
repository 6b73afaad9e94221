/*
 * Operation whose result is the connectable of the ConnectionInfo currently held in the
 * container's sourceCell, read afresh on each call.
 */
package unnamed;

import portal.publishers.Operation2;

final class ConnectableOperation implements Operation2
{

    private AlarmCircuitPanel container;

    ConnectableOperation( AlarmCircuitPanel container)
    {
        this.container = container;
    }

    public final Object operate()
    {
        return ((ConnectionInfo)container.sourceCell.getValue()).getConnectable();
    }

}
