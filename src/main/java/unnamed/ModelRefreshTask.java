package unnamed;

import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;
import syviza.definition.MibDefinitions;

/**
 * Writes the ring lock changes of the ring diagnostics to the terminal: the east lock goes to the
 * primary ring control and the west lock to the secondary one, the period into the control's value
 * field and the lock state into its status field (the fields DualLimitSensorModel reads back).
 */
final class ModelRefreshTask extends TransactionHandler
{
    ModelRefreshTask(String name, TargetHost host, Locatable location, ResultConsumer diagnostics)
    {
        super(name, host, location, diagnostics);
        registerHandler(LockType.RING_EAST_LOCK, MibDefinitions.PRIMARY_VALUE_DEFINITION, MibDefinitions.PRIMARY_STATUS_DEFINITION);
        registerHandler(LockType.RING_WEST_LOCK, MibDefinitions.SECONDARY_VALUE_DEFINITION, MibDefinitions.SECONDARY_STATUS_DEFINITION);
    }
}
