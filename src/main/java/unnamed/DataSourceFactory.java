/*
 * Builds the value cells that feed data for a scope, and holds a static table from device type to
 * a provider object for that type. createSource wraps an operand resolver over the scope's
 * component registry and slot protection manager, createAggregated maps such a source, and
 * createCached builds a lazily evaluated publisher. The provider table is filled once, when the
 * class loads.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ConstantBinding;
import portal.publishers.LazyPublisher;
import portal.publishers.PublisherWrapper;
import portal.publishers.StrategyScalar;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;

public final class DataSourceFactory
{
    /**
     * Raw map keyed by DeviceType constants, with a separate provider instance for each entry.
     */
    static final Map providers;
    static final CompositeSource2 defaultProvider;
    
    public static ValueCell createSource(final Scope scope) {
        // Each call builds a fresh chain of resolver, PublisherWrapper and StrategyScalar, with a
        // constant binding of byte 0 on the scope's framework.
        return new StrategyScalar(new PublisherWrapper(new OperandResolver(scope, new ConstantBinding(scope.getFramework(), (byte)0), ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope))));
    }
    
    public static ValueCell createCached(final Scope scope) {
        return LazyPublisher.create(scope, new SetCollector(), new ValidContextFilter());
    }
    
    public static ValueCell createAggregated(final Scope scope) {
        // Goes through createSource, so each aggregated cell gets its own resolver.
        return MappedOperand.mapped(createSource(scope));
    }
    
    static {
        providers = new HashMap();
        defaultProvider = new CompositeSource2();
        DataSourceFactory.providers.put(DeviceType.dacType, new ActionFactory());
        DataSourceFactory.providers.put(DeviceType.dacGe3Type, new CompositeSource2(MessageLevel.problem));
        DataSourceFactory.providers.put(DeviceType.dac155xmType, new ActionFactory());
        DataSourceFactory.providers.put(DeviceType.racType, new RacSourceFactory());
        DataSourceFactory.providers.put(DeviceType.ncmType, new SourceFactory4());
    }
}
