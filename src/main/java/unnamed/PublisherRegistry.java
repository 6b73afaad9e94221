/*
 * Maps MIB object definitions to the message levels at which they are published, and turns that
 * table into a ProtocolRouter for one scope and level. The constructor fills the tables once; some
 * keys are also marked restricted and some get a value handler. buildResult keeps the keys whose
 * level list holds the requested level, and adds tasks over the scope's first two children when
 * there are at least two. decorate wraps an action in a ConditionalAction built from cells of the
 * enclosing scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.OperandRunnable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.MessageLevel;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PublisherRegistry
{
  /**
   * Level list per single key; the key goes into a router's key list when its list contains the
   * requested level.
   */
  private final Map categoriesByKey = new HashMap();
  /**
   * Keys added through registerRestricted; the whole set is handed to every router, whatever the
   * level.
   */
  private final Set restrictedKeys = new HashSet();
  /**
   * Handlers only for keys registered with the three-argument register.
   */
  private final Map handlerByKey = new HashMap();
  /**
   * Like categoriesByKey, but keyed by sorted sets of definitions; matches go into the router's
   * set-key list.
   */
  private final Map setCategories = new HashMap();

  public PublisherRegistry()
  {
    new HashMap();
    register(MibDefinitions.unityRmConfigBandwidth, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmConfigModemModulation, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmConfigCapacity, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmConfigStatus, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmConfigState, MessageLevel.visibleLevels);
    registerRestricted(MibDefinitions.unityRmEventLog, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmAlarmState, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmFaultLevel, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmFaultMode, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmLinkState, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmLinkStatus, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmClockState, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmClockSource, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmClockMode, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmClockQuality, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmClockAlarm, MessageLevel.visibleLevels);
    registerRestricted(MibDefinitions.eventHistory, MessageLevel.visibleLevels);
    register(MibDefinitions.unityRmTimeout, MessageLevel.visibleLevels);
    // Shared list for the RF and CTU keys; the weather key gets only info and notice, so it drops
    // out of unknown-level results while these keys stay.
    List levels = Arrays.asList(new MessageLevel[] { MessageLevel.info , MessageLevel.notice , MessageLevel.unknown });
    register(WeatherPublishers.defaultKey, Arrays.asList(new MessageLevel[] { MessageLevel.info , MessageLevel.notice }));
    register(MibDefinitions.rfConfigFreqRx, levels);
    register(MibDefinitions.rfConfigFreqTx, levels);
    register(MibDefinitions.rfConfigFreqOffset, levels);
    register(MibDefinitions.rfConfigPowerRange, levels);
    register(MibDefinitions.rfConfigPowerSet, levels);
    register(MibDefinitions.rfConfigPowerGain, levels);
    register(MibDefinitions.rfConfigPowerLimit, levels);
    register(MibDefinitions.rfConfigPowerMode, levels);
    register(MibDefinitions.rfConfigPowerOutputMute, levels);
    register(MibDefinitions.rfConfigEnable, levels);
    register(MibDefinitions.ctuConfigState, levels);
    register(MibDefinitions.ctuConfigMode, levels);
    register(MibDefinitions.ctuConfigType, levels);
    ReadOnlyValueSource source = new ReadOnlyValueSource(this);
    register(MibDefinitions.ctuResolver, source, levels);
    register(MibDefinitions.tribStatus, MessageLevel.visibleLevels);
    // Put straight into setCategories rather than through register, so tribSource is reported as a
    // set key, not among the single keys.
    setCategories.put(new TreeSet(Arrays.asList(new ObjectDef[] { MibDefinitions.tribSource })), MessageLevel.visibleLevels);
    registerRestricted(MibDefinitions.tribAlarm, MessageLevel.visibleLevels);
    register(MibDefinitions.eventPending, MessageLevel.visibleLevels);
    register(MibDefinitions.firstValueKey, new FirstValueFactory(this), levels);
    register(MibDefinitions.headerValueKey, new HeaderValueFactory(this), levels);
  }

  public final ProtocolRouter buildResult(Scope ctx, MessageLevel level)
  {
    // Keys come out in HashMap iteration order, which is unspecified.
    List keys = new ArrayList();
    List setKeys = new ArrayList();
    for (Iterator iterator = categoriesByKey.entrySet().iterator();
         iterator.hasNext(); )
    {
      Map.Entry keyEntry = (Map.Entry)iterator.next();
      List types = (List)keyEntry.getValue();
      if (types.contains(level))
        keys.add(keyEntry.getKey());
    }
    for (Iterator iterator = setCategories.entrySet().iterator();
         iterator.hasNext(); )
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      List types = (List)entry.getValue();
      if (types.contains(level))
        setKeys.add(entry.getKey());
    }
    List customPublishers = new ArrayList();
    AdTree[] children = ctx.getScope().getChildren();
    // With null or fewer than two children no custom tasks are built; with more than two, only
    // children 0 and 1 are used.
    if ((children != null) && (children.length > 1))
    {
      // At the unknown level the value-copy task is skipped, but the column-sync task is still
      // added.
      if (level != MessageLevel.unknown)
      {
        ValueCell first = WeatherPublishers.cellFor(ctx.withScope(children[0]));
        ValueCell second = WeatherPublishers.cellFor(ctx.withScope(children[1]));
        customPublishers.add(new ValueCopyTask(this, second, first));
      }
      Table indexTable = PublisherFactory9.getIndexSource(ctx);
      ValueCell indexCell = PublisherFactory9.createBinding(ctx);
      ValueCell firstCell = PublisherFactory9.createSummary(ctx.withScope(children[0]));
      ValueCell secondCell = PublisherFactory9.createSummary(ctx.withScope(children[1]));
      ValueCell lookupCell = PublisherFactory9.createLookup(ctx);
      customPublishers.add(new ColumnSyncTask(this, children, indexCell, lookupCell, indexTable, secondCell, firstCell));
    }
    return new ProtocolRouter(ctx, keys, handlerByKey, setKeys, restrictedKeys, customPublishers);
  }

  /**
   * Registering a key again replaces its level list only.
   */
  private void register(ObjectDef key, List types)
  {
    categoriesByKey.put(key, types);
  }
  private void registerRestricted(ObjectDef key, List types) {
    categoriesByKey.put(key, types);
    restrictedKeys.add(key);
  }
  private void register(ObjectDef key, FkResolver2 handler, List types) {
    categoriesByKey.put(key, types);
    handlerByKey.put(key, handler);
  }

  public static OperandRunnable decorate(Scope scope, MessageLevel messageLevel, OperandRunnable action)
  {
    // A null action or a level outside visibleLevels returns the action unchanged.
    if ((action == null) || (!MessageLevel.visibleLevels.contains(messageLevel)))
      return action;
    Scope parentScope = scope.enclosing();
    ValueCell parentEntry = ReportPresenter.scalarOf(parentScope);
    ValueCell currentEntry = parentScope.scalarAll(MibDefinitions.unityRmAlarmState);
    return new ConditionalAction(currentEntry, action, parentEntry);
  }
}
