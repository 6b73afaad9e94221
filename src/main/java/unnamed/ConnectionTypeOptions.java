/*
 * Holds, for one connection type name, a map from PortType to ConnectionSize, and offers lookups
 * plus arithmetic (sum, subtract, zero, div, setPortCount, filtering). Each arithmetic operation
 * builds a new instance rather than changing this one. The static part registers an OperandFactory
 * per DeviceType in two maps, one for regular and one for maximum strategy publishers. The static
 * create methods wrap operations over those maps, or over small local maps, in PublisherWrapper or
 * OperationNode cells. createStrategyKey turns a scope into a ScopeKey by looking up the factory
 * for the device in the scope's context.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class ConnectionTypeOptions implements Expression2 {
    /**
     * Maps DeviceType to OperandFactory for regular strategy publishers; it is read through the
     * PortLayoutCalculator that createStrateyScalar builds with its flag false.
     */
    private static Map _teminalTypeFactoryMap = new HashMap();
    /**
     * Same keys for the maximum variant, used by createStrateyMaxScalar with the flag true; some
     * device types get a different factory here than in the regular map.
     */
    private static Map _teminalTypeMaxFactoryMap = new HashMap();

    static {
        // Both maps are filled once, at class load. For dacEsType, dacGeLlType and dacGe3Type the
        // two maps receive different factories; every other registration puts the same factory
        // into both.
        registerTypeFactory(_teminalTypeMaxFactoryMap, ChannelBundleOperation.factory, wmt.common.framework.DeviceType.racType, wmt.common.framework.DeviceType.racSpeType);
        registerTypeFactory(_teminalTypeFactoryMap, ChannelBundleOperation.factory, wmt.common.framework.DeviceType.racType, wmt.common.framework.DeviceType.racSpeType);
        registerTypeFactory(_teminalTypeFactoryMap, RouteOperation.defaultTag, wmt.common.framework.DeviceType.dacType);
        registerTypeFactory(_teminalTypeMaxFactoryMap, RouteOperation.defaultTag, wmt.common.framework.DeviceType.dacType);
        // The two-argument overload wraps the factory in ToListWrapper and registers it in both
        // maps.
        registerTypeFactory(OperandPair.FACTORY, wmt.common.framework.DeviceType.dac155xmType);
        registerTypeFactory(_teminalTypeFactoryMap, portal.config.ncm.NcmPortOperator.factory, wmt.common.framework.DeviceType.ncmType);
        registerTypeFactory(_teminalTypeMaxFactoryMap, portal.config.ncm.NcmPortOperator.factory, wmt.common.framework.DeviceType.ncmType);
        registerTypeFactory(_teminalTypeFactoryMap, EthernetListOperation.listDecoder, wmt.common.framework.DeviceType.dacEsType, wmt.common.framework.DeviceType.dacGeLlType);
        registerTypeFactory(_teminalTypeMaxFactoryMap, EthernetEntryOperator.factory, wmt.common.framework.DeviceType.dacEsType, wmt.common.framework.DeviceType.dacGeLlType);
        registerTypeFactory(_teminalTypeFactoryMap, TdmBandTable.factory, wmt.common.framework.DeviceType.dacGe3Type);
        registerTypeFactory(_teminalTypeMaxFactoryMap, EthernetPortsOperation.DEFAULT_FACTORY, wmt.common.framework.DeviceType.dacGe3Type);
        registerTypeFactory(portal.config.auxcard.AuxSettingsOperation.FACTORY, wmt.common.framework.DeviceType.auxType);
        registerTypeFactory(RangeEndOperator.DEFAULT_FACTORY, wmt.common.framework.DeviceType.nccType);
    }

    public static portal.publishers.ValueCell createStrateyMaxScalar(Scope scope) {
        return new portal.publishers.PublisherWrapper(new ErpsSwitchClear(scope, ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope), new PortLayoutCalculator(_teminalTypeMaxFactoryMap, true)));
    }

    /**
     * The map holds a factory for racType only and is passed to DppOperation with the flag false.
     */
    public static portal.publishers.ValueCell createDppPorts(Scope scope) {
        DppPortsFactory factory = new DppPortsFactory();
        HashMap hashMap = new HashMap();
        hashMap.put(wmt.common.framework.DeviceType.racType, factory);
        return new portal.publishers.PublisherWrapper(new DppOperation(scope, ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope), hashMap, false));
    }

    /**
     * Adds a dac155xmType entry next to racType, with new factory instances on each call, and
     * passes true where createDppPorts passes false.
     */
    public static portal.publishers.ValueCell createDppMax(Scope scope) {
        IcOperationFactory icFactory = new IcOperationFactory();
        ProviderFactory providerFactory = new ProviderFactory();
        Map hashMap = new HashMap();
        hashMap.put(wmt.common.framework.DeviceType.racType, icFactory);
        hashMap.put(wmt.common.framework.DeviceType.dac155xmType, providerFactory);
        return new portal.publishers.PublisherWrapper(new DppOperation(scope, ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope), hashMap, true));
    }

    private static void registerTypeFactory(OperandFactory factory, wmt.common.framework.DeviceType... deviceTypes) {
        // Each map gets its own ToListWrapper instance around the same factory.
        registerTypeFactory(_teminalTypeFactoryMap, new ToListWrapper(factory), deviceTypes);
        registerTypeFactory(_teminalTypeMaxFactoryMap, new ToListWrapper(factory), deviceTypes);
    }

    /**
     * A device type registered twice in the same map keeps only the last factory.
     */
    private static void registerTypeFactory(Map map, OperandFactory factory, wmt.common.framework.DeviceType... deviceTypes) {
        for (wmt.common.framework.DeviceType deviceType : deviceTypes) {
            map.put(deviceType, factory);
        }
    }

    public static portal.publishers.ValueCell createStrateyScalar(Scope scope) {
        return new portal.publishers.PublisherWrapper(new ErpsSwitchClear(scope, ComponentRegistry.forScope(scope), SlotProtectionManager.getInstance(scope), new PortLayoutCalculator(_teminalTypeFactoryMap, false)));
    }

    // Resolves the operand for the context of the scope; a protection group recurses into both of its contexts
    static ScopeKey createStrategyKey(Scope scope, ComponentRegistry component, SlotProtectionManager slotProtectionManager, FormulaHost formulaHost) {
        // Rebinds the scope to the context id returned by its own getScope().getAd(). Every lookup
        // below uses this rebound scope, and so does the context stored in each resulting ScopeKey
        // except in the TERMINAL case.
        Scope withFramework = scope.withFramework(scope.getScope().getAd());
        wmt.common.framework.ContextId contextId = withFramework.getScope().getAd();
        // Keyed by DeviceType; the branches below cast the values to OperandFactory.
        Map properties = formulaHost.getProperties();
        ProtectionInfo protection = slotProtectionManager.getProtectionInfo2(contextId);
        // Branches are tried in order: a slot context, then a two-slot protection group whose
        // members both report dacGe3Type, then any other protection group with a selection, then
        // the TERMINAL context, and otherwise an empty key.
        if (contextId.isSlot()) {
            StatusPresenter contextPresenter;
            wmt.common.framework.DeviceType deviceType = (contextPresenter = component.resolveContext(contextId)).getDevice();
            // An unavailable slot yields the empty key before its device type is considered.
            if (contextPresenter.getState().isUnavailable()) {
                return makeEmpty(withFramework, formulaHost);
            }
            // A slot gets the empty key if its mode is inconsistent, its device is noneType, or
            // its type has no registered factory. For example, a consistent dacType slot with a
            // dacType entry in properties gets that factory's operand.
            if (contextPresenter.isModeConsistent() && deviceType != wmt.common.framework.DeviceType.noneType) {
                OperandFactory factory = (OperandFactory) properties.get(deviceType);
                if (factory != null) {
                    return new ScopeKey(factory.create(withFramework), withFramework.getScope().getAd(), deviceType, formulaHost);
                }
                return makeEmpty(withFramework, formulaHost);
            }
            return makeEmpty(withFramework, formulaHost);
        } else if (isBothPresentEth(protection, component)) {
            OperandFactory factory = (OperandFactory) properties.get(wmt.common.framework.DeviceType.dacGe3Type);
            if (factory != null) {
                // Here the operand is created from a caching variant of the scope, unlike in the
                // slot branch.
                return new ScopeKey(factory.create(withFramework.withCaching()), withFramework.getScope().getAd(), wmt.common.framework.DeviceType.dacGe3Type, formulaHost);
            }
            return makeEmpty(withFramework, formulaHost);
        } else if (protection.hasSelection()) {
            // Both contexts are resolved through this same method, and the TreeOperator combines
            // their publishers under the group's selection. The resulting key keeps both child
            // keys and has a null device type.
            ScopeKey parentKey = createStrategyKey(withFramework.withFramework(protection.getParentContext()), component, slotProtectionManager, formulaHost);
            ScopeKey rootKey = createStrategyKey(withFramework.withFramework(protection.getRootContext()), component, slotProtectionManager, formulaHost);
            return new ScopeKey(new TreeOperator(withFramework, protection.getSelection(), parentKey.publisher, rootKey.publisher, formulaHost), withFramework.getScope().getAd(), null, parentKey, rootKey, formulaHost);
        } else if (contextId == wmt.common.framework.ContextId.TERMINAL) {
            // The key is recorded under ContextId.IDU rather than the scope's own context. The
            // nccType entry is used without a null check, so properties must contain it.
            return new ScopeKey(((OperandFactory) properties.get(wmt.common.framework.DeviceType.nccType)).create(withFramework), wmt.common.framework.ContextId.IDU, wmt.common.framework.DeviceType.nccType, formulaHost);
        } else {
            return makeEmpty(withFramework, formulaHost);
        }
    }

    /**
     * Returns true only when the selection is MessageLevel.problem, every item is a
     * mode-consistent slot whose secondary device is dacGe3Type, and there are exactly two items.
     */
    public static boolean isBothPresentEth(ProtectionInfo protection, ComponentRegistry component) {
        if (protection.getSelection() != wmt.common.framework.MessageLevel.problem) {
            return false;
        }
        List items = protection.getItems();
        // Any failing item returns false at once. The count is checked only after all items pass,
        // so an empty list or three matching slots also give false.
        for (wmt.common.framework.ContextId contextId : (List<wmt.common.framework.ContextId>) items) {
            if (!contextId.isSlot()) {
                return false;
            }
            StatusPresenter contextPresenter = component.resolveContext(contextId);
            if (!contextPresenter.isModeConsistent() || contextPresenter.getSecondaryDevice() != wmt.common.framework.DeviceType.dacGe3Type) {
                return false;
            }
        }
        return items.size() == 2;
    }

    private static ScopeKey makeEmpty(Scope scope, FormulaHost formulaHost) {
        // The empty key carries the formula host's own publisher and the noneType device.
        return new ScopeKey(formulaHost.getPublisher(), scope.getScope().getAd(), wmt.common.framework.DeviceType.noneType, formulaHost);
    }

    /**
     * Maps PortType to ConnectionSize; isUnknown reports whether this map is empty, whatever the
     * name.
     */
    final Map _options = new HashMap();
    final ConnectionType _name;

    public ConnectionTypeOptions() {
        this(ConnectionType.UNKNOWN);
    }

    /**
     * A repeated port type keeps the last pair's size. Pairs with a null size are stored as they
     * are, unlike in the list constructor.
     */
    public ConnectionTypeOptions(ConnectionType name, Pair... pairs) {
        _name = name;
        for (Pair pair : pairs) {
            _options.put(pair._x, pair._y);
        }
    }

    public ConnectionTypeOptions(ConnectionType name, List list) {
        _name = name;
        for (Pair pair : (List<Pair>) list) {
            // Pairs without a size are skipped, so their types never count as supported.
            if (pair._y != null) {
                _options.put(pair._x, pair._y);
            }
        }
    }

    /**
     * Copies the name and only those requested port types that the other instance has; for
     * example, filtering {tdm, aux} by ethernet and tdm keeps just tdm.
     */
    public ConnectionTypeOptions(ConnectionTypeOptions other, PortType... portTypes) {
        _name = other._name;
        for (PortType p : portTypes) {
            if (other._options.containsKey(p)) {
                _options.put(p, other._options.get(p));
            }
        }
    }

    /**
     * Depends only on the map: a result of sum is always named UNKNOWN but is not unknown as long
     * as it has entries.
     */
    public final boolean isUnknown() {
        return _options.isEmpty();
    }

    public final boolean supportsAny(PortType... portTypes) {
        for (PortType p : portTypes) {
            if (_options.containsKey(p)) {
                return true;
            }
        }
        return false;
    }

    public final ConnectionSize getSize(PortType portType) {
        return (ConnectionSize) _options.get(portType);
    }

    /**
     * Port types are tried in argument order and the first one present wins; the result is null
     * when none is present.
     */
    public final ConnectionSize getSizeForTypes(PortType... portTypes) {
        for (PortType p : portTypes) {
            ConnectionSize size;
            if ((size = (ConnectionSize) _options.get(p)) != null) {
                return size;
            }
        }
        return null;
    }

    public final ConnectionType getName() {
        return _name;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * The first present type decides: with tdm at 4 ports and ethernet at 8,
     * getPortCount(ethernet, tdm) returns 8. A 0 result can mean no match or a real zero count.
     */
    public final int getPortCount(PortType... portTypes) {
        for (PortType p : portTypes) {
            ConnectionSize size;
            if ((size = (ConnectionSize) _options.get(p)) != null) {
                return size.getPortCount();
            }
        }
        return 0;
    }

    public final int getLimitedPortCount(PortType... portTypes) {
        for (PortType p : portTypes) {
            ConnectionSize size;
            if ((size = (ConnectionSize) _options.get(p)) != null) {
                return size.getPortLimitedCount();
            }
        }
        return 0;
    }

    public final int getLimitedPortCount(ConnectionDirection direction, PortType... portTypes) {
        for (PortType p : portTypes) {
            ConnectionSize size;
            if ((size = (ConnectionSize) _options.get(p)) != null) {
                return size.getPortLimitedCount(direction);
            }
        }
        return 0;
    }

    /**
     * Types present in both are combined with ConnectionSize.sum, and types present on only one
     * side are copied as they are. For example, {tdm, ethernet} plus {ethernet, aux} gives a
     * summed ethernet, tdm from this and aux from other.
     */
    public final ConnectionTypeOptions sum(ConnectionTypeOptions other) {
        List arrayList = new ArrayList();
        for (PortType p : (Set<PortType>) _options.keySet()) {
            if (other._options.containsKey(p)) {
                ConnectionSize otherSize = (ConnectionSize) other._options.get(p);
                arrayList.add(Pair.create(p, ((ConnectionSize) _options.get(p)).sum(otherSize)));
            }
        }
        addExclusive(other._options, _options, arrayList);
        addExclusive(_options, other._options, arrayList);
        return new ConnectionTypeOptions(ConnectionType.UNKNOWN, (Pair[]) arrayList.toArray(new Pair[0]));
    }

    /**
     * Appends every entry of counts whose type is absent from excluded.
     */
    private static void addExclusive(Map counts, Map excluded, List pairs) {
        for (PortType p : (Set<PortType>) counts.keySet()) {
            if (!excluded.containsKey(p)) {
                pairs.add(Pair.create(p, counts.get(p)));
            }
        }
    }

    public final ConnectionTypeOptions subtract(ConnectionType type, Map map) {
        List arrayList = new ArrayList();
        for (PortType p : (Set<PortType>) _options.keySet()) {
            ConnectionSize size = (ConnectionSize) _options.get(p);
            // The map must hold Integer values per port type; a type missing from it counts as 0.
            int intValue = ((Integer) CollectionUtils.getOrDefault(map, p, NumberUtil.boxInt(0))).intValue();
            // Ports drop by the mapped amount but never below zero: 8 minus 3 gives 5, and 8 minus
            // 10 gives 0. The same amount is then subtracted through subtractMaxBackplane.
            arrayList.add(Pair.create(p, size.setPorts(Math.max(0, size.getPortCount() - intValue)).subtractMaxBackplane(intValue)));
        }
        return new ConnectionTypeOptions(type, (Pair[]) arrayList.toArray(new Pair[0]));
    }

    public final ConnectionTypeOptions zero(ConnectionType type) {
        List arrayList = new ArrayList();
        for (PortType p : (Set<PortType>) _options.keySet()) {
            // Every type stays present, so the result still supports it, only with zero ports.
            arrayList.add(Pair.create(p, ((ConnectionSize) _options.get(p)).setPorts(0)));
        }
        return new ConnectionTypeOptions(type, (Pair[]) arrayList.toArray(new Pair[0]));
    }

    public static ConnectionTypeOptions getFor(BundleConnectable connectable, List list) {
        // The connectable's sub-connectable is the ConnectionType to match, and its circuit type
        // supplies the port types.
        PortType[] portTypes = connectable.getCircuitType().getPortTypes();
        return getFor(list, connectable.getSubConnectable(), portTypes);
    }

    public static ConnectionSize getSizeFor(BundleConnectable connectable, List list, PortType portType) {
        return getSize(portType, getFor(connectable, list));
    }

    /**
     * Lets the static lookups return null when no options matched, instead of failing.
     */
    private static ConnectionSize getSize(PortType portType, ConnectionTypeOptions options) {
        if (options == null) {
            return null;
        }
        return options.getSize(portType);
    }

    public static ConnectionSize getSizeFor(List list, ConnectionType type, PortType portType) {
        return getSize(portType, getFor(list, type, portType));
    }

    /**
     * A null list gives null. Otherwise the method returns the first entry in list order whose
     * name equals the type and which has any of the port types.
     */
    public static ConnectionTypeOptions getFor(List list, ConnectionType type, PortType... portTypes) {
        if (list != null) {
            for (ConnectionTypeOptions options : (List<ConnectionTypeOptions>) list) {
                if (type.equals(options.getName()) && options.supportsAny(portTypes)) {
                    return options;
                }
            }
        }
        return null;
    }

    public final int getPortCount(BundleConnectable connectable) {
        return getPortCount(connectable.getCircuitType().getPortTypes());
    }

    public final int getLimitedPortCount(BundleConnectable connectable) {
        return getLimitedPortCount(connectable.getCircuitType().getPortTypes());
    }

    public final int getLimitedPortCount(ConnectionDirection direction, BundleConnectable connectable) {
        return getLimitedPortCount(direction, connectable.getCircuitType().getPortTypes());
    }

    public final List getConnectionTypes() {
        // Returns a fresh list, so changing it does not affect the options.
        return new ArrayList(this._options.keySet());
    }

    public final ConnectionTypeOptions filterTypes(PortType[] portTypes) {
        return new ConnectionTypeOptions(this, portTypes);
    }

    public final wmt.common.framework.TransmissionRate getUnitForType(PortType... portTypes) {
        for (PortType p : portTypes) {
            ConnectionSize size;
            if ((size = (ConnectionSize) _options.get(p)) != null && size.getUnit() != null) {
                return size.getUnit();
            }
        }
        return wmt.common.framework.TransmissionRate.UNKNOWN;
    }

    /**
     * Checked in priority order, so {tdm, aux} reports tdm, and aux is returned only when neither
     * tdm nor ethernet is present. Other port types, such as wayside, give none.
     */
    public final PortKind getSupportedTypes() {
        if (_options.containsKey(PortType.tdm) && _options.containsKey(PortType.ethernet)) {
            return PortKind.ethernetAndTdm;
        }
        if (_options.containsKey(PortType.tdm)) {
            return PortKind.tdm;
        }
        if (_options.containsKey(PortType.ethernet)) {
            return PortKind.ethernet;
        }
        if (this._options.containsKey(PortType.aux)) {
            return PortKind.aux;
        }
        return PortKind.none;
    }

    public final PortKind getSupportedTypes(wmt.common.framework.PortGroupType portGroupType) {
        // For the AUX group only an aux entry counts, whatever else is present.
        if (portGroupType == wmt.common.framework.PortGroupType.AUX) {
            if (_options.containsKey(PortType.aux)) {
                return PortKind.aux;
            }
            return PortKind.none;
        }
        return getSupportedTypes();
    }

    public final String toString() {
        return _name + ": " + this._options;
    }

    public final ConnectionTypeOptions setPortCount(int count, PortType[] portTypes) {
        List arrayList = new ArrayList();
        // Types outside this set keep their sizes. The result is built with the list constructor,
        // which drops entries whose size is null.
        Set treeSet = new TreeSet(Arrays.asList(portTypes));
        for (Map.Entry entry : (Set<Map.Entry>) this._options.entrySet()) {
            if (treeSet.contains(entry.getKey())) {
                arrayList.add(Pair.create(entry.getKey(), ((ConnectionSize) entry.getValue()).setPorts(count)));
            } else {
                arrayList.add(Pair.create(entry.getKey(), entry.getValue()));
            }
        }
        return new ConnectionTypeOptions(_name, arrayList);
    }

    public final ConnectionTypeOptions div(int divisor, PortType... portTypes) {
        List arrayList = new ArrayList();
        Set hashSet = new HashSet(Arrays.asList(portTypes));
        for (Map.Entry entry : (Set<Map.Entry>) this._options.entrySet()) {
            ConnectionSize size = (ConnectionSize) entry.getValue();
            if (hashSet.contains(entry.getKey())) {
                // Integer division truncates: 7 ports divided by 2 gives 3. A divisor of 0 throws
                // ArithmeticException when a listed type is present.
                arrayList.add(Pair.create(entry.getKey(), size.setPorts(size.getPortCount() / divisor)));
            } else {
                arrayList.add(Pair.create(entry.getKey(), size));
            }
        }
        return new ConnectionTypeOptions(this._name, arrayList);
    }

    public final List splitByConnectableType() {
        ArrayList arrayList = new ArrayList();
        // Ethernet and tdm stay together in one instance. Wayside is split off only when its size
        // is above zero bits per second, and aux gets its own instance; other port types appear in
        // no part.
        if (supportsAny(PortType.ethernet, PortType.tdm)) {
            arrayList.add(new ConnectionTypeOptions(this, PortType.ethernet, PortType.tdm));
        }
        if (supportsAny(PortType.wayside) && getSize(PortType.wayside).getSizeBps() > 0) {
            arrayList.add(new ConnectionTypeOptions(this, PortType.wayside));
        }
        for (PortType portType : new PortType[]{PortType.aux}) {
            if (supportsAny(portType)) {
                arrayList.add(new ConnectionTypeOptions(this, portType));
            }
        }
        return arrayList;
    }

    public static portal.publishers.ValueCell createLimitToBackplaneSize(Scope scope, ConnectionTypeOptions connectionTypeOptions) {
        // Wraps fixed options in a constant cell so they take the same path as a live limit.
        return createLimitToBackplaneSize(scope, new portal.publishers.ConstantBinding(connectionTypeOptions, (byte) 0));
    }

    public static portal.publishers.ValueCell createLimitToBackplaneSize(Scope scope, portal.publishers.ValueCell limit) {
        // The base slot cell and the limit are passed both to the operation and to the node
        // itself.
        portal.publishers.ValueCell baseScopeSlot = PublisherUtil.buildBase(scope);
        return new portal.publishers.OperationNode(new PortCapacityOperation(limit, baseScopeSlot), baseScopeSlot, limit);
    }

    public static portal.publishers.ValueCell createRingMaxSize(Scope scope) {
        portal.publishers.ValueCell maxSource = StatusPublishers.getInstance(scope).getMaxSource();
        // The ring maximum comes from the scope's max source through FirstValueOperation.
        return new portal.publishers.OperationNode(new FirstValueOperation(maxSource), maxSource);
    }
}
