package unnamed;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.ConstantBinding;
import portal.publishers.DefaultedValue;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;

/**
 * The cells of one context (a slot, a protection or the terminal) that the per-context value
 * resolvers (ValueResolver3, EditableValueResolver, PortResolver2) and the status views read: the
 * connection options the context offers, its device type and names, its priority bands and
 * licensed capacities, and its alarm levels. One resolver is kept per scope; each cell is made the
 * first time it is asked for.
 */
public final class ConditionResolver {
    /**
     * Whether the context can be put into a protection pair.
     */
    private static final ObjectDef PROTECTION_CAPABLE = ObjectDefinitions.getInstance().getObjectOfType("PROTECTION_CAPABLE", (byte) 68);
    /**
     * The connection table of a context: the sub-connectable of each row, its licensed capacity
     * in bps, and whether its circuits are ignored.
     */
    private static final ObjectDef CONNECTION_TYPE_KEY = ObjectDefinitions.getInstance().attachObject(ConnectionType.SUBCONNECTABLE, "CONNECTION_TYPE_KEY");
    private static final ObjectDef LICENSED_CAPACITY = ObjectDefinitions.getInstance().getObject("LICENSED_CAPACITY");
    private static final ObjectDef CONNECTION_IGNORED = ObjectDefinitions.getInstance().getObject("CONNECTION_IGNORED");

    /**
     * The type a commanded device type shows as while its slot is in a protection state; the same
     * substitutions the device icon makes (DeviceStateOperation). Unlisted types pass through.
     */
    static final Map stateMap = new HashMap();

    /**
     * One shared key registers the resolver with each scope.
     */
    private static final ResultFactory instanceKey = new ResultFactory();

    private final Scope scope;
    private final ContextId context;

    final ConnectionOptionItems itemSource;
    final ValueCell deviceTypeSource;
    final ValueCell levelSourceA;
    final ValueCell levelSourceB;

    private ValueCell maxOptions;
    private ValueCell mergedOptions;
    private ValueCell portGroupTypes;
    private ValueCell deviceType;
    private ValueCell priorityBands;
    private Table connectionTable;
    private ValueCell licensedCapacities;
    private ValueCell ignoredCircuits;
    private ValueCell portNames;
    private ValueCell customName;
    private ValueCell contextName;
    private ValueCell displayName;
    private ValueCell flag;
    private ValueCell level;

    static {
        stateMap.put(DeviceType.tdmTypeT, DeviceType.ethernetTdmTypeC);
        stateMap.put(DeviceType.dacGe3Type, DeviceType.nsmTypeA);
    }

    private ConditionResolver(Scope scope) {
        this.scope = scope;
        this.context = scope.getScope().getAd();
        this.itemSource = new ConnectionOptionItems(StatusPublishers.getInstance(scope).getPrimaryList());
        SlotProtectionManager walker = SlotProtectionManager.getInstance(scope);
        ComponentRegistry mapper = ComponentRegistry.forScope(scope);
        // The registry's type of the slot, shown as another type while the slot's protection
        // state says so (StateResolver).
        ValueCell commanded = new OperationNode(new StateLookupOperation(this.context, walker, mapper), walker, mapper);
        ValueCell state = new OperationNode(new StateBuilderOperation(this.context, walker, mapper), walker, mapper);
        this.deviceTypeSource = new OperationNode(new StateResolver(state, commanded), state, commanded);
        // A: the level of the module's second function; B: the highest alarm level of the context.
        this.levelSourceA = scope.scalarWithSpeed(MibDefinitions.secondaryLevelOid, MessageLevel.registry);
        this.levelSourceB = scope.scalarWithSpeed(MibDefinitions.primaryLevelOid, MessageLevel.registry);
    }

    /**
     * The resolver kept in the scope; the first call for a scope makes and registers it.
     */
    public static ConditionResolver getInstance(Scope scope) {
        ConditionResolver found = (ConditionResolver) scope.registered(instanceKey);
        if (found != null) {
            return found;
        }
        return (ConditionResolver) scope.register(new ConditionResolver(scope), instanceKey);
    }

    public static ConditionResolver forScope(Scope scope) {
        return getInstance(scope);
    }

    public static ConditionResolver resolve(Scope scope) {
        return getInstance(scope);
    }

    /**
     * The ComponentVariant of the scope's component (a cell): its device type, with the L1LA key
     * when its Ethernet ports aggregate the link, limited as the flag says.
     */
    public static ValueCell fromScope(Scope scope, boolean limited) {
        ValueCell type = DeviceInfo.forScope(scope).typeValue();
        ValueCell l1la = ComponentVariant.createIsL1LA(scope);
        return new OperationNode(new ComponentVariantOperation(type, l1la, limited), type, l1la);
    }

    /** The scope's ComponentVariant, not limited. */
    public static ValueCell fromScopeOnly(Scope scope) {
        return fromScope(scope, false);
    }

    /** fromScope under the name some callers use. */
    public static ValueCell resolve(Scope scope, boolean limited) {
        return fromScope(scope, limited);
    }

    public static ConditionResolver create(Scope scope) {
        return getInstance(scope);
    }

    public static ConditionResolver of(Scope scope) {
        return getInstance(scope);
    }

    /**
     * The device type the registry holds for the slot, or for the slot that replaces a ring or
     * protection; null when there is none.
     */
    static DeviceType resolveState(ContextId slot, SlotProtectionManager walker, ComponentRegistry mapper) {
        ContextId id = slot;
        if (slot.isRingOrProtection()) {
            id = SlotProtectionManager.findReplacement(walker, mapper, slot);
        }
        if (id == null) {
            return null;
        }
        return mapper.resolveContext(id).getDevice();
    }

    /**
     * The protection state of the slot: the protection it is a member of. The registry is not
     * read; it is an operand of the caller's node.
     */
    static QueryContext buildState(ContextId slot, SlotProtectionManager walker, ComponentRegistry mapper) {
        return walker.getProtectionInfoByChild2(slot);
    }

    // ----------------------------------------------------------------- connection options

    /**
     * The list of ConnectionTypeOptions the context offers.
     */
    public final ValueCell getPublisher() {
        return this.itemSource.getItems();
    }

    public final ValueCell getConnectables() {
        return getPublisher();
    }

    public final ValueCell getConnectablesCell() {
        return getPublisher();
    }

    public final ValueCell getConnectionOptions() {
        return getPublisher();
    }

    /**
     * The options whose sizes give the converters and the new ports.
     */
    public final ValueCell getConnections() {
        return getPublisher();
    }

    public final ValueCell getConnectionSizes() {
        return getPublisher();
    }

    public final ValueCell getConnectionSource() {
        return getPublisher();
    }

    public final ValueCell getConditionPublisher() {
        return getPublisher();
    }

    public final ValueCell getAvailablePorts() {
        return getPublisher();
    }

    /**
     * The options list as the delay condition of a port allocation reads it.
     */
    public final ValueCell getDelayPublisher() {
        return getPublisher();
    }

    /**
     * The list of ConnectionTypeOptions the context can offer at most; the port ranges are
     * numbered over it.
     */
    public final ValueCell getConnectionTypeOptions() {
        if (this.maxOptions == null) {
            this.maxOptions = ConnectionTypeOptions.createStrateyMaxScalar(this.scope);
        }
        return this.maxOptions;
    }

    public final ValueCell getContextCell() {
        return getConnectionTypeOptions();
    }

    public final ValueCell getExtraOptions() {
        return getConnectionTypeOptions();
    }

    /**
     * All options of the context added together into one ConnectionTypeOptions.
     */
    public final ValueCell getResult() {
        if (this.mergedOptions == null) {
            this.mergedOptions = StatusPublishers.getInstance(this.scope).getMergedSource();
        }
        return this.mergedOptions;
    }

    /**
     * The port groups the options support (SupportedTypesOperation).
     */
    public final ValueCell getPortGroupTypes() {
        if (this.portGroupTypes == null) {
            this.portGroupTypes = new OperationNode(new SupportedTypesOperation(this), this.itemSource.getItems());
        }
        return this.portGroupTypes;
    }

    // ----------------------------------------------------------------- device type

    /**
     * The device type the component registry reports for the context.
     */
    public final ValueCell getDeviceType() {
        if (this.deviceType == null) {
            this.deviceType = DeviceInfo.forScope(this.scope).typeValue();
        }
        return this.deviceType;
    }

    public final ValueCell getSource() {
        return getDeviceType();
    }

    public final ValueCell getSelector() {
        return getDeviceType();
    }

    public final ValueCell resolve() {
        return getDeviceType();
    }

    public final ValueCell primaryKey() {
        return getDeviceType();
    }

    public final ValueCell getCell() {
        return getDeviceType();
    }

    public final ValueCell publisher() {
        return getDeviceType();
    }

    public final ValueCell tertiaryCondition() {
        return getDeviceType();
    }

    /**
     * The device icon: the type's icon for the context's alarm level (DeviceStateOperation).
     */
    public final ValueCell getNameSource(boolean autoMode) {
        return new OperationNode(new DeviceStateOperation(this, autoMode), this.deviceTypeSource, this.levelSourceA, this.levelSourceB);
    }

    /**
     * The device type shown for the context, invalidType when the slot has none.
     */
    public final ValueCell getDisplaySource() {
        return this.deviceTypeSource;
    }

    // ----------------------------------------------------------------- priority bands

    /**
     * The priority bands of each sub-connectable: for a slot the free ports of each port
     * threshold range (CountingOperation); other contexts have no bands.
     */
    public final ValueCell getPriorityBands() {
        if (this.priorityBands == null) {
            if (this.context.isSlot()) {
                this.priorityBands = new PublisherWrapper(new CountingOperation(this.scope));
            } else {
                this.priorityBands = new ConstantBinding(new HashMap(), (byte) 0);
            }
        }
        return this.priorityBands;
    }

    public final ValueCell getPriorityMap() {
        return getPriorityBands();
    }

    public final ValueCell getLookupPublisher() {
        return getPriorityBands();
    }

    public final ValueCell getDefaultKey() {
        return getPriorityBands();
    }

    /**
     * The ports a sub-connectable holds; the last one is the base new ports are made from.
     */
    public final ValueCell getBlockedPorts() {
        return getPriorityBands();
    }

    // ----------------------------------------------------------------- connection table

    private Table connectionTable() {
        if (this.connectionTable == null) {
            this.connectionTable = this.scope.tableAll(new ObjectDef[] {CONNECTION_TYPE_KEY, LICENSED_CAPACITY, CONNECTION_IGNORED});
        }
        return this.connectionTable;
    }

    /**
     * The licensed capacity (bps, Long) of each sub-connectable, read from the terminal.
     */
    public final ValueCell getPortValuesCell() {
        if (this.licensedCapacities == null) {
            Table table = connectionTable();
            this.licensedCapacities = new OperationNode(new ConnectionTypeMapOperation(table, CONNECTION_TYPE_KEY, LICENSED_CAPACITY), table);
        }
        return this.licensedCapacities;
    }

    public final ValueCell getPortIndexes() {
        return getPortValuesCell();
    }

    public final ValueCell getLongValues() {
        return getPortValuesCell();
    }

    public final ValueCell getLongKey() {
        return getPortValuesCell();
    }

    public final ValueCell getDefaultPublisher() {
        return getPortValuesCell();
    }

    /**
     * Whether the circuits of each sub-connectable are ignored (Boolean).
     */
    public final ValueCell getIgnoredCircuits() {
        if (this.ignoredCircuits == null) {
            Table table = connectionTable();
            this.ignoredCircuits = new OperationNode(new ConnectionTypeMapOperation(table, CONNECTION_TYPE_KEY, CONNECTION_IGNORED), table);
        }
        return this.ignoredCircuits;
    }

    // ----------------------------------------------------------------- names

    /**
     * The port names of the context's sub-connectables.
     */
    public final ValueCell getPortNamesCell() {
        if (this.portNames == null) {
            this.portNames = PortNameMap.create(this.scope);
        }
        return this.portNames;
    }

    /**
     * The label the user gives the context; it can be set.
     */
    public final ValueCell getPrimaryTextCell() {
        if (this.customName == null) {
            this.customName = this.scope.scalar(MibDefinitions.label);
        }
        return this.customName;
    }

    public final ValueCell customNameCell() {
        return getPrimaryTextCell();
    }

    public final ValueCell secondCondition() {
        return getPrimaryTextCell();
    }

    public final ValueCell primaryCondition() {
        return getPrimaryTextCell();
    }

    public final ValueCell getValueSource() {
        return getPrimaryTextCell();
    }

    /**
     * The fixed name of the context, such as "Slot 3".
     */
    public final ValueCell getSecondaryTextCell() {
        if (this.contextName == null) {
            this.contextName = new ConstantBinding(this.context.getDisplayName(), (byte) 0);
        }
        return this.contextName;
    }

    public final ValueCell firstCondition() {
        return getSecondaryTextCell();
    }

    public final ValueCell secondaryCondition() {
        return getSecondaryTextCell();
    }

    /**
     * The name the views show for the context: its protection's name, its module label, or the
     * radio name for the terminal (ContextNameModel).
     */
    public final ValueCell getDisplayName() {
        if (this.displayName == null) {
            ValueCell names = ContextNameModel.createPublisher(this.scope);
            // The names come as a Mapper (a DefaultingMap, ConfigMapOperator), not a Map.
            this.displayName = new PublisherWrapper(new MappedOperand(ConstantBinding.of(this.context), names, null));
        }
        return this.displayName;
    }

    public final ValueCell toValue() {
        return getDisplayName();
    }

    public final ValueCell nameKey() {
        return getDisplayName();
    }

    public final ValueCell nameCell() {
        return getDisplayName();
    }

    public final ValueCell getTextSource() {
        return getDisplayName();
    }

    /**
     * The terminal's radio name.
     */
    public final ValueCell getPrimary() {
        return this.scope.root().scalarAll(MibDefinitions.sysDetailsInfoRadioName);
    }

    /**
     * The context's description.
     */
    public final ValueCell getSecondary() {
        return this.scope.scalarNoFilter(MibDefinitions.descriptionValue);
    }

    /**
     * The terminal's site name.
     */
    public final ValueCell getTertiary() {
        return this.scope.root().scalarAll(MibDefinitions.sysDetailsInfoSiteName);
    }

    /**
     * The software version the context runs.
     */
    public final ValueCell getVersionCell() {
        return this.scope.scalarAll(MibDefinitions.softwareVersion);
    }

    // ----------------------------------------------------------------- protection

    /**
     * Whether the context can be protected (false until the terminal says).
     */
    public final ValueCell getFlagPublisher() {
        if (this.flag == null) {
            this.flag = new DefaultedValue(this.scope.scalar(PROTECTION_CAPABLE), DisplayFlags.box(false));
        }
        return this.flag;
    }

    /**
     * The protection type of the context; none when it is not protected.
     */
    public final ValueCell getLevelPublisher() {
        if (this.level == null) {
            this.level = this.scope.scalarWithSpeed(MibDefinitions.PROTECTION_TYPE, MessageLevel.registry);
        }
        return this.level;
    }
}
