package unnamed;

import portal.publishers.LazyPublisher;
import portal.publishers.Operation;
import portal.publishers.PublishContext;
import portal.publishers.Stateful;
import portal.publishers.ValueReader;

/**
 * The connection-option strategy of one scope: resolves the scope's key (slot factory, protection
 * pair or empty) from the component registry and the protection manager, and runs the key's
 * operation. The key is resolved only once both hold values (the pairings are read after the views
 * are built), and again each time they or the key's operands change; an equal key keeps the
 * operation it has.
 */
final class ErpsSwitchClear implements Operation, ValueReader
{
    private final Scope scope;
    private final ComponentRegistry registry;
    private final SlotProtectionManager manager;
    private final FormulaHost host;
    /** The result of the current key's operation, read again when any operand it used changes. */
    private final LazyPublisher current = new LazyPublisher(this);
    private ScopeKey currentKey;

    ErpsSwitchClear(Scope scope, ComponentRegistry registry, SlotProtectionManager manager, FormulaHost host)
    {
        this.scope = scope;
        this.registry = registry;
        this.manager = manager;
        this.host = host;
    }

    public final Stateful[] getOperands()
    {
        return new Stateful[] { this.registry, this.manager, this.current };
    }

    /**
     * Resolves the key and runs its operation; null while the registry, the pairings or the
     * operands of the key's operation are not all valid.
     */
    public final Object readValue(PublishContext context)
    {
        if (!context.addAndValidate(new Stateful[] { this.registry, this.manager }))
        {
            return null;
        }
        ScopeKey key = ConnectionTypeOptions.createStrategyKey(this.scope, this.registry, this.manager, this.host);
        if (!key.equals(this.currentKey))
        {
            this.currentKey = key;
        }
        Operation op = this.currentKey.publisher;
        if (!context.addAndValidate(op.getOperands()))
        {
            return null;
        }
        return op.operate();
    }

    public final Object operate()
    {
        return this.current.getValue();
    }

    public final void inverse(Object value)
    {
        if (this.currentKey != null && TableCell.allValid(this.currentKey.publisher.getOperands()))
        {
            this.currentKey.publisher.inverse(value);
        }
    }
}
