/*
 * A service that derives child components from a primary component group: a query factory turns
 * the group's components into LogicalComponent2 children, which are cached and looked up by
 * context id. The children are rebuilt when the group's component count differs from the count
 * last seen, or when the set of labelled entries from the entry index changes. On prepare, the
 * children are handed to a TaskRegistry together with a MessageHandler for this service, and the
 * static mark methods map onto ready, unavailable and failed. Progress events report the
 * percentage of children whose service is ready.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ContextId;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ParentComponent;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.TerminalServicesEventType;
import wmt.common.framework.TerminalServicesListenable;
import wmt.common.framework.TransitionListener;
import wmt.common.framework.ValueEventMulticaster;

public final class ServiceAggregate extends ServiceBase
  implements ParentComponent, TerminalServicesListenable
{
  private final ComponentRegistry2 cache = new ComponentRegistry2();
  private final QueryFactory configService;
  private final EntryIndex modelSource;
  private final ComponentGroup primaryModel;
  /**
   * The last seen set of labelled entries from modelSource; comparing a fresh set against it
   * detects changes to the entries.
   */
  private final Set knownKeys = new HashSet();
  final ValueEventMulticaster listeners = new ValueEventMulticaster();

  private final TaskRegistry resolver = new TaskRegistry(new ModelChangeForwarder2(this));

  private final ModelChangeListener4 changeListener = new ModelChangeListener4(this);
  /**
   * The component count of primaryModel at the last rebuild. Its value of -1 makes the next
   * comparison report a change for any non-negative count.
   */
  private int lastRevision = -1;
  /**
   * The number of children when the service was last prepared, used as the denominator of the
   * progress percentage.
   */
  private int serviceCount = 0;

  public ServiceAggregate(NamedHandler handler, ComponentGroup model, EntryIndex source, QueryFactory configservice)
  {
    super(handler);

    Checks.requireNonNull(new Object[] { model, source, configservice });

    primaryModel = model;
    modelSource = source;
    this.configService = configservice;

    // All three collaborators are service dependencies, but only the group and the entry index are
    // monitored for changes.
    addServiceDependencies(primaryModel);
    addServiceDependencies(modelSource);
    addServiceDependencies(this.configService);
    addMonitoredModel(primaryModel);
    addMonitoredModel(modelSource);
    setNotifyOnStartListening(false);
  }

  public final void addTerminalServicesListener(TransitionListener listener) {
    listeners.addListener(listener); } 
  public final void removeTerminalServicesListener(TransitionListener listener) { listeners.removeListener(listener); } 
  public final LogicalComponent2[] getChildren() {
    // The cache is read only after awaitLock returns, so a thread that holds this object's lock
    // finishes first.
    awaitLock();
    return cache.getAllComponents();
  }

  public final LogicalComponent2 getChildByContextId(ContextId contextId)
  {
    awaitLock();
    // A null id returns null without consulting the cache.
    return contextId == null ? null : cache.findByContext(contextId);
  }

  public final LogicalComponent2 getChildByName(String s) {
    return getChildByContextId(ContextId.fromString(s));
  }

  /**
   * Unlike getChildByContextId, this does not wait on the lock and uses a different cache lookup.
   */
  public final LogicalComponent2 findChildByContextId(ContextId contextId)
  {
    return cache.getLogicalComponent(contextId);
  }

  protected final void onMonitoredModelChange(AttributeEvent event)
  {
    // Events from other monitored models skip the rebuild but still reach the superclass. Both
    // checks run before the test, so updateKeys runs, and can update knownKeys, even when the
    // revision has already changed.
    if ((event.getSource() == primaryModel) || (event.getSource() == modelSource)) {
      boolean revisionChanged = hasRevisionChanged();
      boolean keysChanged = updateKeys();
      if ((revisionChanged) || (keysChanged)) {
        updateServices();
        notifyModelChangeListeners();
      }
    }
    super.onMonitoredModelChange(event);
  }

  protected final void onPrepareService()
  {
    boolean revisionChanged = hasRevisionChanged();
    boolean keysChanged = updateKeys();
    // The keys are collected again after any rebuild. If the rebuild or the notification changed
    // the entries, knownKeys is cleared so that the next check sees a change.
    Set set = collectKeys();
    if ((revisionChanged) || (keysChanged)) {
      updateServices();
      notifyModelChangeListeners();
    }
    if (!set.equals(collectKeys())) {
      knownKeys.clear();
    }
    // serviceCount is fixed before progress fires and before the registry attaches the children,
    // so the first progress event already uses the new denominator.
    serviceCount = getChildren().length;
    fireProgress();
    resolver.attachModels(getChildren(), new MessageHandler(this));
  }

  /**
   * Resetting lastRevision and knownKeys makes the next prepare or model change rebuild the
   * children whatever the data.
   */
  protected final void onRenewServiceInformation() {
    lastRevision = -1;
    knownKeys.clear();
    super.onRenewServiceInformation();
    fireProgress();
  }

  protected final void onCancelService() {
    // The registry is stopped before the superclass cancel runs, and progress is fired after both.
    resolver.stop();
    super.onCancelService();
    fireProgress();
  }

  /**
   * The component count serves as the revision, so a change that keeps the same count is not
   * detected here.
   */
  private boolean hasRevisionChanged() {
    return lastRevision != primaryModel.getComponentCount();
  }

  private void updateServices() {
    // lastRevision is updated only after the query returns, so a query that throws leaves it
    // unchanged and the next check rebuilds again.
    NamedItems items = configService.createQuery(primaryModel.getComponents());

    LogicalComponent2[] components = items.getItems();
    lastRevision = primaryModel.getComponentCount();

    // A non-null name on the query result is reported as a warning followed by a blank line.
    if (items.getName() != null) {
      addWarningMessages(new String[] { items.getName(), "" });
    }
    // Each new child gets this aggregate's change listener before the cache is replaced.
    LogicalComponent2[] copy = components; int length = copy.length; for (int index = 0; index < length; index++) { LogicalComponent2 component; component = copy[index];
      component.setOwnedModelChangeListener(changeListener);
    }
    ArrayList componentList = new ArrayList(Arrays.asList(components));
    cache.setComponents(componentList);
  }

  /**
   * Builds a TreeSet of (label, ProtectionPair) pairs ordered by RecordComparator, one pair per
   * entry of the entry index's config. Entries that the comparator treats as equal collapse into
   * one pair.
   */
  private Set collectKeys() {
    Set set = new TreeSet(new RecordComparator());
    for (ProtectionInfo entry : (Collection<ProtectionInfo>) modelSource.getConfig()) {
      set.add(Pair.create(entry.getLabel(), new ProtectionPair(entry)));
    }
    return set;
  }

  /**
   * Returns true and replaces knownKeys when the fresh set differs. After a clear, the first call
   * reports a change unless there are no entries.
   */
  private boolean updateKeys() {
    Set set;
    if ((set = collectKeys()).equals(knownKeys)) {
      return false;
    }
    knownKeys.clear();
    knownKeys.addAll(set);
    return true;
  }

  // Waits until no other thread holds this object's monitor
  private void awaitLock()
  {
    synchronized (this) {
    }
  }

  /**
   * The children attached without errors: the aggregate is ready (MessageHandler.reset).
   */
  static void markReady(ServiceAggregate aggregate)
  {
    aggregate.onServiceReady();
  }

  /**
   * Warnings were added for the children: the aggregate is done but unavailable, as a failed
   * service is after its messages are added (MessageHandler.addWarnings).
   */
  static void markUnavailable(ServiceAggregate aggregate)
  {
    aggregate.onServiceUnavailable();
  }

  /**
   * The attach pass failed with these lines (which end with a blank one): they are reported as the
   * aggregate's failure (MessageHandler.replaceWarnings).
   */
  static void markFailed(ServiceAggregate aggregate, String[] lines)
  {
    aggregate.onServiceFailed(lines);
  }

  /**
   * Counts the ready children in the cache and fires a PROGRESS event with that count as a
   * percentage of serviceCount, truncated to an int; for example, 3 of 4 ready gives 3/4 × 100 =
   * 75.
   */
  final void fireProgress()
  {
    LogicalComponent2[] components = cache.getAllComponents();

    int i = 0;
    LogicalComponent2[] copy = components; int length = copy.length; for (int index = 0; index < length; index++) { LogicalComponent2 w; w = copy[index];
      if (w.isServiceReady()) {
        i++;
      }
    }
    int j = serviceCount;
    listeners.fireEvent(new StateChangeEvent(this, TerminalServicesEventType.PROGRESS, NumberUtil.boxInt((int)((float)i / j * 100.0F))));
  }
}
