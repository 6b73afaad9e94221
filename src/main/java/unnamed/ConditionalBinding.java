/*
 * Builds a publisher for a shelf slot that, while a condition cell holds, takes its value from a
 * ConditionalBinding operation and otherwise from a component-registry base cell. create gathers
 * the input cells (a readiness cell, model status, address, VLAN input) and hands them to the
 * operation. operate then chooses among them by the element type read from the VLAN input.
 * buildCondition and buildSelection can also be used on their own, and forKey and fromPair build a
 * detail view-model cell from a connection and a tree.
 */
package unnamed;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.ErpsUtil;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.diagnostics.ethernet.EthernetDataSources;
import portal.publishers.ConditionalValue;
import portal.publishers.Operation;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;

public final class ConditionalBinding
    implements Operation
{

    /**
     * Callers must keep this argument order: create passes its readiness cell as ok and its own ok
     * argument as fallback, so operate reads and writes the readiness cell through ok.
     */
    private ConditionalBinding(ValueHolder6 source, ValueCell ok, ValueCell value, ValueCell state, ValueCell fallback, ShelfSlot mode)
    {
        this.source = source;
        this.ok = ok;
        this.value = value;
        this.state = state;
        this.fallback = fallback;
        this.mode = mode;
    }

    public static ValueCell create(Scope scope, ShelfSlot mode, ValueCell ok)
    {
        ValueCell ready = null;
        // Physical ports take readiness from the radio-enabled column of the port table at the
        // slot's getIndex2 key. Other slots are ready when the selection matches Decimal.ZERO.
        if(mode.isPhysicalPort())
        {
            int key = mode.getIndex2();
            Table radios = PortPublishers.buildPortTable(scope);
            ready = new PublishedTableScalar(radios, key, PortPublishers.radioEnabled);
        } else
        {
            ready = AllEqualCondition.cachedMatchesConstant(Decimal.ZERO, buildSelection(scope, mode));
        }
        ModelStatus source = new ModelStatus(scope);
        ValueCell value = ProtectionModeController.createAddressPublisher(scope);
        ValueCell state = VlanOperator.buildVlanInput(scope);
        ValueCell condition = buildCondition(scope, mode);
        ValueCell unconditional = buildBase(scope);
        Operation desired = new ConditionalBinding(source, ready, value, state, ok, mode);
        return ConditionalValue.conditional(unconditional, new PublisherWrapper(desired), condition);
    }

    private static ValueCell buildBase(Scope scope)
    {
        ComponentFilter filter = new ComponentFilter();
        return ComponentRegistry.forFilter(scope, filter);
    }

    public static ValueCell buildCondition(Scope scope, ShelfSlot slotKey)
    {
        CePortAndChannelTable.CePortConfigTable config = (CePortAndChannelTable.CePortConfigTable)TableProxy.createProxy(CePortAndChannelTable.CePortConfigTable.class);
        portal.publishers.MutableTable configuredMode = EthernetPortPublishers.create(scope, slotKey);
        PublishedTableScalar table = new PublishedTableScalar(configuredMode, config.mode());
        ValueCell base = new PublishedEncodedScalar(table, new NotEqualsConverter());
        // Only the fifth channel also depends on ring topology, which FirstElement combines with
        // the mode test; every other slot uses the mode test alone.
        if(ShelfSlot.getFifthChannel().equals(slotKey))
        {
            ValueCell enabled = ErpsUtil.buildRingTopology(scope);
            return FirstElement.of(PublisherOps.liftHigh(enabled), base);
        } else
        {
            return base;
        }
    }

    public static ValueCell buildSelection(Scope scope, ShelfSlot slotKey)
    {
        ValueCell base = buildBase(scope);
        ValueCell table = ViewModelFactory.create(scope).getCachedSeries();
        ValueCell presets = new OperationNode(new LongAtIndexOperation(slotKey, table), table);
        ValueCell customPorts = new PublishedEncodedScalar(VlanOperator.buildModeInput(scope), new ModeInputConverter());
        ValueCell defaultPorts = EthernetDataSources.createPublisher(scope);
        // presets, an operation node over the cached series for this slot, picks between the
        // custom and default port lists; the outer conditional below then picks between base and
        // that dropdown from the port size for the slot.
        ValueCell dropdown = ConditionalValue.conditional(customPorts, defaultPorts, presets);
        PublisherWrapper rowSource = new PublisherWrapper(TdmBandTable.factory.create(scope));
        return ConditionalValue.conditional(base, dropdown, new OperationNode(new PortSizeOperation(rowSource, slotKey), rowSource));
    }

    public static ValueCell forKey(Scope scope)
    {
        return fromPair(scope.getConnection(), scope.getScope());
    }

    public static ValueCell fromPair(PublisherDatabase project, AdTree tree)
    {
        return ViewModelFactory.createDetail(new Scope(project, tree));
    }

    /**
     * Writes go to the readiness cell held in ok; a value that is not a Boolean throws
     * ClassCastException here.
     */
    public final void inverse(Object value)
    {
        Boolean change = (Boolean)value;
        ok.setValue(change);
    }

    /**
     * A short-circuit yields TRUE. A special type on a physical port forces ok to FALSE and yields
     * fallback, and a special type on a slot that is neither a physical port nor a channel yields
     * fallback. A categorised type yields fallback OR ok, and anything else, special channels
     * included, yields ok. Example: a categorised type with fallback false and ok true gives TRUE.
     */
    public final Object operate()
    {
        if(ConditionalOperator.shouldShortCircuit(source, this.value, mode))
            return Boolean.TRUE;
        ElementType type;
        if((type = (ElementType)state.getValue()).isSpecial())
        {
            if(mode.isPhysicalPort())
            {
                // This write changes the readiness input itself, so later evaluations see FALSE in
                // ok until something sets it again.
                ok.setValue(Boolean.FALSE);
                return (Boolean)fallback.getValue();
            }
            if(!mode.isChannel())
                return (Boolean)fallback.getValue();
        } else if(type.hasCategory())
        {
            boolean c1 = ((Boolean)fallback.getValue()).booleanValue();
            boolean c2 = ((Boolean)ok.getValue()).booleanValue();
            return DisplayFlags.box(c1 || c2);
        }
        return (Boolean)ok.getValue();
    }

    /**
     * mode is left out because it is a fixed slot, not a cell whose changes need tracking.
     */
    public final Stateful[] getOperands()
    {
        return (new ValueCell[] {
            source, ok, value, state, fallback
        });
    }

    private final ValueHolder6 source;
    private final ValueCell ok;
    private final ValueCell value;
    private final ValueCell state;
    private final ValueCell fallback;
    private final ShelfSlot mode;
}
