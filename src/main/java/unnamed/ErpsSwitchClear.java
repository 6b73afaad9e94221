package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Operation;
import portal.publishers.Stateful;

/**
 * The connection-option strategy of one scope: resolves the scope's key (slot factory, protection
 * pair or empty) from the component registry and the protection manager, and runs the key's
 * operation. The key is resolved again on each run; an equal key keeps the operation it has.
 */
final class ErpsSwitchClear implements Operation
{
    private final Scope scope;
    private final ComponentRegistry registry;
    private final SlotProtectionManager manager;
    private final FormulaHost host;
    private ScopeKey currentKey;

    ErpsSwitchClear(Scope scope, ComponentRegistry registry, SlotProtectionManager manager, FormulaHost host)
    {
        this.scope = scope;
        this.registry = registry;
        this.manager = manager;
        this.host = host;
        this.currentKey = ConnectionTypeOptions.createStrategyKey(scope, registry, manager, host);
    }

    /**
     * The registry and the manager, then the operands of the key's operation as first resolved.
     */
    public final Stateful[] getOperands()
    {
        List list = new ArrayList();
        list.add(this.registry);
        list.add(this.manager);
        list.addAll(Arrays.asList(this.currentKey.publisher.getOperands()));
        return (Stateful[])list.toArray(new Stateful[0]);
    }

    /**
     * Runs the operation of the current key; null while its operands are not all valid.
     */
    public final Object operate()
    {
        ScopeKey key = ConnectionTypeOptions.createStrategyKey(this.scope, this.registry, this.manager, this.host);
        if (!key.equals(this.currentKey))
        {
            this.currentKey = key;
        }
        Operation op = this.currentKey.publisher;
        if (!TableCell.allValid(op.getOperands()))
        {
            return null;
        }
        return op.operate();
    }

    public final void inverse(Object value)
    {
        Operation op = this.currentKey.publisher;
        if (TableCell.allValid(op.getOperands()))
        {
            op.inverse(value);
        }
    }
}
