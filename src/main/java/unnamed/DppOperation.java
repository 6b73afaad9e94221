package unnamed;

import java.util.Map;

import portal.publishers.LazyPublisher;
import portal.publishers.Operation;
import portal.publishers.PublishContext;
import portal.publishers.Stateful;
import portal.publishers.ValueReader;
import wmt.common.framework.ContextId;

/**
 * The DPP port bands of one scope, a map of PriorityBands by ConnectionType (the ring maximum
 * reads its ETHERNET_TDM entry): a protection pair whose two members are of one device type that
 * the map holds a factory for gets that factory's operation, made on the pair's scope (its two
 * members, scope.first() and scope.second()); any other context has no bands (an empty map). Unlike
 * the connection-option strategy (ErpsSwitchClear) it never reads a ring maximum, so the strategy
 * can read it as its bound.
 */
final class DppOperation implements Operation, ValueReader
{
    private final Scope scope;
    private final ComponentRegistry registry;
    private final SlotProtectionManager manager;
    private final Map factories;
    /** The result of the current operation, read again when any operand it used changes. */
    private final LazyPublisher current = new LazyPublisher(this);
    private Operation operation;

    /** The flag (true for the maximum) is already told apart by the factories of the map. */
    DppOperation(Scope scope, ComponentRegistry registry, SlotProtectionManager manager, Map factories, boolean max)
    {
        this.scope = scope;
        this.registry = registry;
        this.manager = manager;
        this.factories = factories;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { this.registry, this.manager, this.current };
    }

    /** Null while the registry, the pairings or the operands of the operation are not all valid. */
    public final Object readValue(PublishContext context)
    {
        if (!context.addAndValidate(new Stateful[] { this.registry, this.manager }))
        {
            return null;
        }
        Operation op = new EmptyMapOperation();
        ContextId id = this.scope.getScope().getAd();
        ProtectionInfo info = id.isRingOrProtection() ? this.manager.getProtectionInfo2(id) : null;
        if (info != null && info.hasSelection())
        {
            StatusPresenter parent = this.registry.resolveContext(info.getParentContext());
            StatusPresenter root = this.registry.resolveContext(info.getRootContext());
            OperandFactory factory = (OperandFactory) this.factories.get(parent.getDevice());
            if (factory != null && parent.isModeConsistent() && root.isModeConsistent() && root.getDevice() == parent.getDevice())
            {
                op = factory.create(this.scope.withScope(new AdTree(id, new AdTree(info.getParentContext()), new AdTree(info.getRootContext()))));
            }
        }
        if (!op.equals(this.operation))
        {
            this.operation = op;
        }
        if (!context.addAndValidate(this.operation.getOperands()))
        {
            return null;
        }
        return this.operation.operate();
    }

    public final Object operate()
    {
        return this.current.getValue();
    }

    public final void inverse(Object value)
    {
    }
}
