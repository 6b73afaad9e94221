/*
 * Builds, for a scope's terminal framework, an overlaid table of connected, module and channel
 * rows, plus a slot count from ModelStatus. It turns each slot's row into a StatusPresenter that
 * the status, detail and visible-component lists are built from. A composite publisher over the
 * table and the slot count carries subscriptions, readiness and status. getComponents and
 * getVisibleComponents assert it is fully valid, so listing should wait until isSettled. The
 * static factories obtain an instance through forScope. They layer OperationNodes, sorters, table
 * choosers and conditional cells on it, yielding filter matches, sorted slot lists, per-slot maps
 * and values that depend on whether components pass a filter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.IndexedRowView;
import portal.publishers.MessageBundle;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedTable;
import portal.publishers.PublisherWrapper;
import portal.publishers.StrategyScalar;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.Mode;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;

/**
 * Utility for resolving component publishers into system component views.
 */
public final class ComponentRegistry implements ContextResolver {

  /**
   * Column key for the connected instance of a row. It is built in the static block from a
   * localised column name and bound to CONNECTED_DEF in the constructor.
   */
  public static final Checkable connectedKey;

  public static final Checkable disconnectedKey;

  /**
   * Union of the connected, module and channel tables, with cell extractors added for the two key
   * columns. findPublisher treats row position loc as slot number loc + 1.
   */
  private final OverlayTable publisherGroup;

  /**
   * Supplies the number of slots through getIndex; every slot listing walks slot numbers 1 to that
   * count.
   */
  private final ModelStatus componentList;

  /**
   * Combines the overlay table and the slot count, so subscribers, readiness, validity and status
   * reflect both sources.
   */
  final CompositePublisher2 dispatcher;

  private final Scope scope;
  private final ValueCell changeNotifier;

  private ComponentRegistry(Scope scope) {
    // All tables are read through the terminal framework, whatever framework the given scope
    // carries.
    this.scope = scope.withFramework(ContextId.TERMINAL);

    // Covers the four channel definitions in channelDefinitions, starting with DISCONNECTED_DEF.
    final Table connectedTable =
        this.scope.flaggedTable(5000, true, false,
      channelDefinitions);

    final Table all = this.scope
        .tableAll(new ObjectDef[] { ObjectDefs.CONNECTED_DEF });

    final Table all2 = this.scope
        .tableAll(new ObjectDef[] { ObjectDefs.MODULE_DEF });

    // Build the table from the published data.
    this.publisherGroup = new OverlayTable(new UnionTable2(all,all2,connectedTable));

    this.publisherGroup.putCellExtractor(connectedKey, ObjectDefs.CONNECTED_DEF,
      new InstanceExtractor());
    this.publisherGroup.putCellExtractor(disconnectedKey,
      ObjectDefs.DISCONNECTED_DEF, new InstanceExtractor());

    this.componentList = new ModelStatus(this.scope);

    this.dispatcher = new CompositePublisher2(
      new Subscribable[] { this.publisherGroup, this.componentList },
      new RegistryCallback(this));

    // Cell returned by getChangeNotifier: an OperationNode over a PublishedTable of this registry,
    // computed by a PassThroughOperation.
    this.changeNotifier = new OperationNode(new PublishedTable(this),
      new  PassThroughOperation(this));
  }

  /**
   * Get the status of the system in a form that can be traversed and displayed.
   */
  public final List getStatusItems() {
    final List status =  new ArrayList();

    // The list always starts with a fixed IDU entry of NCC type, built with the primary status
    // kind and not ghosted.
    status.add(new ModuleComponentInfo(ContextId.IDU, DeviceType.nccType,
      DeviceType.nccType, new ModeHandlerMap(
        StatusKind.primaryKind), false));

    for (final Iterator ii = getComponents().iterator(); ii.hasNext();) {
      final ContextId selected = (ContextId) ii.next();
      final StatusPresenter presenter = resolveContext(selected);
      final ModuleComponentInfo frame = presenter.createView();
      status.add(frame);

      // A RAC component also gets an ODU entry right after it. That entry shares the component's
      // status tree and ghosted flag.
      if (frame.getExpectedComponentType().isRac()) {
        status.add(new ModuleComponentInfo(selected.findOdu(),
          DeviceType.oduType, DeviceType.oduType,
          frame.getStatusTree(), frame.isGhosted()));
      }
    }

    return status;
  }

  /**
   * Get the detailed status of the system in a form that can be traversed and displayed.
   */
  public final List getDetailItems() {
    final List status =  new ArrayList();

    status.add(new ModuleComponentInfo(ContextId.IDU, DeviceType.nccType,
      DeviceType.nccType, new ModeHandlerMap(
        StatusKind.primaryKind), false));

    for (final Iterator ii = this.getComponents().iterator(); ii.hasNext();) {
      final ContextId selected = (ContextId) ii.next();
      final StatusPresenter presenter = this.resolveContext(selected);
      final ModuleComponentInfo frame = presenter.createView();
      status.add(frame);

      // RAC SPE is tested first, so such a component gets two ODU entries (ALPHA and BETA
      // suffixes) and never reaches the single-ODU branch.
      if (frame.getExpectedComponentType().isRacSpe()) {
        status.add(new ModuleComponentInfo(selected.findOdu().withSuffix(
          Mode.ALPHA), DeviceType.oduType, DeviceType.oduType,
          frame.getStatusTree(), frame.isGhosted()));
        status.add(new ModuleComponentInfo(selected.findOdu()
          .withSuffix(Mode.BETA), DeviceType.oduType,
          DeviceType.oduType, frame.getStatusTree(), frame
            .isGhosted()));
      } else if (frame.getExpectedComponentType().isRac()) {
        status.add(new ModuleComponentInfo(selected.findOdu(),
          DeviceType.oduType, DeviceType.oduType, frame
            .getStatusTree(), frame.isGhosted()));
      }
    }
    return status;
  }

  public final void subscribe(Refreshable2 refreshable) {
    this.dispatcher.subscribe(refreshable);
  }

  public final void unsubscribe(Refreshable2 refreshable) {
    this.dispatcher.unsubscribe(refreshable);

  }

  public final boolean isReady() {
    return this.dispatcher.isReady();
  }

  public final boolean isSettled() {
    return this.dispatcher.allValid();
  }

  public final boolean isPending() {
    return this.publisherGroup.isPending();
  }

  public final MessageBundle getStatus() {
    return this.dispatcher.getStatus();
  }

  public final List getComponents() {
    assert this.dispatcher
        .allValid();

    final List result = new ArrayList();
    // Slots are numbered from 1, and numbers with no ContextId are skipped. For example, a count
    // of 4 tries slots 1 to 4.
    for (int loc = 0; loc < this.componentList.getIndex(); loc++) {
      final ContextId selected1 = ContextId.fromSlotNumber(loc + 1);
      if (selected1 != null) {
        result.add(selected1);
      }
    }
    return result;
  }

  /**
   * The contexts of every slot (see getComponents).
   */
  public final List getContextIds() {
    return getComponents();
  }

  public final List getVisibleComponents() {
    assert this.dispatcher
        .allValid();

    final List result = new ArrayList();
    for (int loc = 0; loc < this.componentList.getIndex(); loc++) {
      final ContextId selected2 = ContextId.fromSlotNumber(loc + 1);
      // Beyond getComponents, a slot must also be a real slot id, have a mode-consistent
      // presenter, and carry a device type other than none.
      if (selected2 != null && selected2.isSlot()) {
        final StatusPresenter presenter = this
            .resolveContext(selected2);
        if (presenter.isModeConsistent()
            && presenter.getDevice() != DeviceType.noneType) {
          result.add(selected2);
        }
      }
    }
    return result;
  }

  /**
   * Returns a view of the row for the id's slot, or null when no row matches. Terminal and IDU ids
   * also get null. For example, an ALPHA-suffixed ODU of slot 3 becomes slot 3, which matches row
   * 2.
   */
  private MutableTable findPublisher(ContextId needle) {
    // strip any suffix and map an ODU to its slot
    if (needle.hasSuffix()) {
      needle = needle.withoutSuffix();
    }
    if (needle.isOdu()) {
      needle = ContextId.fromSlotNumber(needle.getSlotNumber());
    }
    for (int loc = 0; loc < this.publisherGroup.size2(); loc++) {
      final ContextId current = ContextId
          .fromSlotNumber(loc + 1);
      if (needle.equals(current)) {
        return new IndexedRowView(this.publisherGroup, loc);
      }
    }

    if (needle.isTerminalOrIdu()) {
      return null;
    }
    return null;
  }

  public static boolean isSlotOrOdu(ContextId id) {
    return (id.isSlot() || id.isOdu());
  }

  public final StatusPresenter resolveContext(ContextId grpId) {
    // The publisher may be null for ids without a slot row; StatusPresenter receives it as is.
    return new StatusPresenter(this.findPublisher(grpId), grpId,
      this.scope);
  }

  public final ValueCell getChangeNotifier() {
    return this.changeNotifier;
  }

  public static ValueCell forLevel(Scope scope, DeviceType g) {
    return forFilter(scope, new TypeFilter(g));
  }

  public static ValueCell forFilter(Scope scope, ObjectFilter soFilter) {
    final ComponentRegistry reg = forScope(scope);
    // The node depends on the registry, so it is recomputed when the registry's publishers change.
    return new OperationNode(new FilterMatchOperation(soFilter, reg,scope), reg);
  }

  private static final ObjectDef[] channelDefinitions = { ObjectDefs.DISCONNECTED_DEF,
      ObjectDefs.CHANNEL_STATE_DEF, ObjectDefs.CHANNEL_CONFIG_DEF,ObjectDefs.CHANNEL_STATUS_DEF };

  public static ValueCell forEvents(Scope scope) {
    final ComponentRegistry reg = forScope(scope);
    return new OperationNode(new PublisherPanelFactory(scope, reg), reg);
  }

  public static ValueCell forAll(Scope scope) {
    return forFilter(scope, new ComponentFilter());
  }

  public static ValueCell forSubscription(Scope scope) {
    // Frameworks that bypass filters get the constant TRUE, and no registry is built.
    if (scope.getFramework().bypassesFilters()) {
      return ConstantBinding.TRUE;
    } else {
      final NotSentinelFilter filter = new NotSentinelFilter();
      final ComponentRegistry reg = forScope(scope);
      return new OperationNode(new SubscriptionOperation(scope, reg, filter), reg);
    }
  }

  public static ValueCell withFilterAndSort(Scope scope,
      ObjectFilter filter, PublisherSource sort) {
    final PassThroughResolver translator = new PassThroughResolver();
    final ValueCell sorted = withSortedFilter(scope, filter, sort);
    final SlotProtectionManager protection = SlotProtectionManager.getInstance(scope);
    // The sorted, filtered slot list is mapped through the scope's slot protection manager and
    // wrapped as a publisher.
    return PublisherWrapper.wrap(new MapGroupOperation(protection, sorted,
      translator));
  }

  public static ValueCell withSortedFilter(Scope scope, ObjectFilter filter, PublisherSource sort) {
    final ComponentRegistry reg = forScope(scope);
    final OperationNode node = new OperationNode(new FilteredListOperation(reg, filter), reg);
    // Chain: the filtered slot list, then a sort by the given source, then a StrategyScalar over
    // the sorted result.
    final ValueCell sorted = OperationNode.apply(new SortOperation(node, sort, scope), node);
    return new StrategyScalar(sorted);
  }

  public static ValueCell withFilterValue(Scope scope, ObjectFilter filter, ValueCell t, Object value) {
    return ConditionalValue.conditional(forFilter(scope, filter), t, value);
  }

  /**
   * The cell while some component passes the filter, else the value (see withFilterValue).
   */
  public static ValueCell forFilterFlags(Scope scope, ObjectFilter filter, ValueCell t, Object value) {
    return withFilterValue(scope, filter, t, value);
  }

  public static ValueCell aggregate(Scope scope, ObjectFilter filter, ValueCell t, Object value) {
    return withFilterValue(scope, filter, t, value);
  }

  /**
   * As forFilterFlags, but slot-protected frameworks look through the protection manager (see
   * withFilterValueOrDefault).
   */
  public static ValueCell withSortedFilterFlags(Scope scope, ObjectFilter filter, ValueCell t, Object value) {
    return withFilterValueOrDefault(scope, filter, t, value);
  }

  public static ValueCell withFilterValueOrDefault(Scope scope, ObjectFilter filter, ValueCell t, Object value) {
    final ValueCell lookup;
    // In slot-protected frameworks the lookup node depends on both the registry and the protection
    // manager, so a change in either recomputes it.
    if (scope.getFramework().usesSlotProtection()) {
      final ComponentRegistry reg = forScope(scope);
      final SlotProtectionManager protection = SlotProtectionManager.getInstance(scope);
      lookup = new OperationNode(new ProtectedFilterOperation(protection, scope, filter, reg), reg, protection);
    } else {
      lookup = forFilter(scope, filter);
    }
    return ConditionalValue.conditional(lookup, t, value);
  }

  public static Table withFilterTable(Scope scope, ObjectFilter filter, Table t) {
    return TableChooser.create(forFilter(scope, filter), t);
  }

  public static Table withFilterTableColumns(Scope scope, ObjectFilter filter, Table t) {
    // When conditions or filters are bypassed, t is returned unchanged. Otherwise the chooser
    // switches between t and an empty read-only table with t's columns.
    return scope.getFramework().bypassesConditions() || scope.getFramework().bypassesFilters() ? t : TableChooser.create(
      forFilter(scope, filter), t, new ReadOnlyTable(t.getColumns()));
  }

  public static ValueCell withFilterCondition(Scope scope, ObjectFilter filter, ValueCell t) {
    // Same bypass rule as withFilterTableColumns. Otherwise t is shown only through the filter
    // result, with an empty composite publisher as the fallback.
    return scope.getFramework().bypassesConditions() || scope.getFramework().bypassesFilters() ? t : ConditionalValue.conditionalOrEmpty(
      forFilter(scope, filter), t, new CompositePublisher2());
  }

  public static ValueCell withoutFilter(Scope scope, ValueCell t) {
    // Gates t on an always-applying filter, so t is tied to the registry's readiness even though
    // no component is excluded.
    return scope.getFramework().bypassesFilters() ? t : ConditionalValue.conditionalOrEmpty(forFilter(scope, new AlwaysAppliesFilter()),
      t, new CompositePublisher2());
  }

  /**
   * One publisher per visible slot whose component passes the filter, built by the source for the
   * slot's scope and combined into a map sorted by context id.
   */
  public static ValueCell perSlot(Scope scope, ObjectFilter filter, PublisherSource source) {
    final ComponentRegistry reg = forScope(scope);
    // The filtered slot list is read lazily by a SlotMapReader.
    final OperationNode slots = new OperationNode(new FilteredListOperation(reg, filter), reg);
    return new portal.publishers.LazyPublisher(new SlotMapReader(slots, source, scope));
  }

  /**
   * Reads the filtered slot list and gives the combined value of the per-slot publishers; the
   * combining node is cached per slot list.
   */
  static final class SlotMapReader implements portal.publishers.ValueReader {
    private final ValueCell slots;
    private final PublisherSource source;
    private final Scope scope;

    SlotMapReader(ValueCell slots, PublisherSource source, Scope scope) {
      this.slots = slots;
      this.source = source;
      this.scope = scope;
    }

    public final Object readValue(portal.publishers.PublishContext context) throws wmt.common.app.ConfigException {
      // Returns null until the slot list is registered in the context and valid.
      if (!context.addAndValidate(new portal.publishers.Stateful[] { slots })) {
        return null;
      }
      // The operation is built from the current slot list. requireValid receives it together with
      // a fresh node over its operands, and the value of the cell it returns is given back.
      final portal.config.networking.RouteEntryMapOperation operation =
        new portal.config.networking.RouteEntryMapOperation((List) slots.getValue(), source, scope);
      return ((ValueCell) context.requireValid(operation, new OperationNode(operation, operation.getOperands()))).getValue();
    }
  }

  public static ComponentRegistry forScope(Scope scope) {
    // A new instance is handed to the terminal scope's register call with the shared factory, and
    // whatever register returns is cast and used.
    return (ComponentRegistry) scope.withFramework(ContextId.TERMINAL).register(
        new ComponentRegistry(scope), instanceFactory);
  }

  /**
   * Whether the filter applies to the component in the given slot; an ODU is checked through its slot.
   */
  static boolean matchesFilter(ObjectFilter filter, ComponentRegistry registry, ContextId id) {
    // Ids that are not slots after the ODU mapping (such as IDU or terminal), and slots whose
    // presenter is not mode-consistent, return false without consulting the filter.
    ContextId target = id;
    if (target.isOdu()) {
      target = ContextId.fromSlotNumber(target.getSlotNumber());
    }
    if (target.isSlot()) {
      final StatusPresenter presenter = registry.resolveContext(target);
      if (presenter.isModeConsistent()) {
        return filter.applies(presenter.getDevice());
      }
    }
    return false;
  }

  private static final ResultFactory instanceFactory = new ResultFactory();

  static {
    // Runs after the static field initialisers above, in text order. Both column names are
    // formatted with no arguments.
    connectedKey = new NamedColumn(Strings.CONNECTED_COLUMN.format(new String[0]), false);
    disconnectedKey = new NamedColumn(Strings.DISCONNECTED_COLUMN.format(new String[0]),
      false);
  }

}
