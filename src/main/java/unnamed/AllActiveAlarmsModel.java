/*
 * Builds one table of the active alarms of every context, one row per alarm, from a summary
 * collection of context ids and one ActiveAlarmsTable per context kept in alarmsByContext. The
 * collector first depends only on the summary; reloadContexts waits until the summary is settled,
 * then adds and drops per-context tables and rebinds the collector to the summary plus every
 * table. rebuildAlarms, once every dependency is settled, flattens all tables into a list of
 * DefinitionProperties rows and publishes it. Otherwise either one invalidates the collector. The
 * Table methods read rows from that published list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.BoundPair;
import portal.publishers.Checkable;
import portal.publishers.MessageBundle;
import portal.publishers.NamedColumn;
import portal.publishers.StandardCollector;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;

/**
 * Table of the active alarms of all contexts, one row per alarm.
 */
public final class AllActiveAlarmsModel implements Table, DescribedNode
{
  /**
   * Source of the current context ids and always the first dependency of the collector.
   */
  final ModuleCollection summary;

  /**
   * Its published value is the List of DefinitionProperties rows built by rebuildAlarms, which
   * getValue and size2 read.
   */
  final StandardCollector model = new StandardCollector();

  private Refreshable2 contextListener;

  // all active alarms per ContextId
  final Map alarmsByContext = new TreeMap();

  private final Scope contextSource;

  /**
   * Bound to each per-context table in buildRows, while contextListener stays bound to the
   * summary.
   */
  private final Refreshable2 alarmListener;

  public static final Checkable contextColumn = new NamedColumn( "Context", false);

  public static final Checkable valueColumn = ActiveAlarmsTable.rowColumn;

  public static final Checkable titleColumn = new NamedColumn( Strings.TITLE_COLUMN.format(new String[0]), false);

  // DescribedNode implementation
  public final String getDescription()
  {
    return "AllActiveAlarms";
  }

  public final Object[] getChildren()
  {
    List list = new ArrayList();
    list.add(summary);
    list.addAll(alarmsByContext.values());
    return list.toArray();
  }
  // end DescribedNode implementation

  private void syncContexts(Set contextBindings)
  {
    // Set differences against the current keys: keys {A,B} and bindings {B,C} give add {C} and
    // remove {A}, so B keeps its existing table and is not rebuilt.
    Set itemsToAdd = new TreeSet(contextBindings);
    itemsToAdd.removeAll(alarmsByContext.keySet());

    Set itemsToRemove = new TreeSet(alarmsByContext.keySet());
    itemsToRemove.removeAll(contextBindings);

    Iterator contextIds = itemsToRemove.iterator();

    while (contextIds.hasNext())
    {
      alarmsByContext.remove(contextIds.next());
    }

    contextIds = itemsToAdd.iterator();

    while (contextIds.hasNext())
    {

      ContextId deviceContextId = (ContextId) contextIds.next();

      // Each new table is scoped to its own context through the shared scope.
      alarmsByContext.put(deviceContextId,
                          new ActiveAlarmsTable(
                              contextSource.withFramework(deviceContextId)));
    }
  }

  public AllActiveAlarmsModel(Scope contextScope)
  {
    contextSource = contextScope;
    summary = new ModuleCollection(contextSource);
    contextListener = new ReloadCallback(this);
    alarmListener = new RebuildCallback(this);

    // Only the summary is watched at first; the per-context tables are added later, when
    // reloadContexts rebinds through buildRows.
    model.setDependency(contextListener, summary);
  }

  final BoundPair[] buildRows()
  {
    // One slot more than the number of contexts, because slot 0 holds the summary: three contexts
    // give an array of four pairs.
    BoundPair[] dependencies = new BoundPair[alarmsByContext.size() + 1];
    dependencies[0] = new BoundPair(summary, contextListener);

    int index = 1;
    Iterator devices = alarmsByContext.keySet().iterator();

    while (devices.hasNext())
    {
      // Pairs follow the sorted key order of the TreeMap.
      dependencies[index++] = new BoundPair((Subscribable) alarmsByContext.get(devices
          .next()), alarmListener);

    }

    return dependencies;
  }

  public final Object getValue(int x, Checkable ColumnSpec)
  {
    // x indexes the published row list and the column picks a value out of that row, so x must be
    // below size2().
    return ((DefinitionProperties) ((List) model.getPublishedValue()).get(x)).get(ColumnSpec);
  }

  public final boolean setValue(int rowIndex, Checkable ColumnSpec, Object value)
  {
    // The table is read-only: every write is refused.
    return false;
  }

  public final Checkable[] getColumns()
  {
    return new Checkable[] { contextColumn, valueColumn, titleColumn };
  }

  public final int size2()
  {
    return ((List) model.getPublishedValue()).size();
  }

  public final boolean isSettled()
  {
    return model.isSettled();
  }

  public final boolean isPending()
  {
    return false;
  }

  public final MessageBundle getStatus()
  {
    return model.getStatus();
  }

  public final void subscribe(Refreshable2 listener)
  {
    model.subscribe(listener);
  }

  public final void unsubscribe(Refreshable2 listener)
  {
    model.unsubscribe(listener);
  }

  public final boolean isReady()
  {
    return model.isReady();
  }

  /**
   * Once the summary is settled, brings the per-context tables in line with
   * the current contexts and rebinds the collector when they changed.
   */
  static void reloadContexts(AllActiveAlarmsModel alarms)
  {
    if (alarms.summary.isSettled())
    {
      TreeSet contextIds = new TreeSet(alarms.summary.getFilteredItems(new AlwaysAppliesFilter()));

      // The collector is rebound only when the set of contexts really changed, so an unchanged set
      // keeps its current subscriptions.
      if (!alarms.alarmsByContext.keySet().equals(contextIds))
      {
        alarms.syncContexts(contextIds);
        alarms.model.setDependencies(alarms.buildRows());
      }
      return;
    }

    // Until the summary is settled the published rows are marked invalid instead of being rebuilt
    // from a partial set of contexts.
    alarms.model.invalidate();
  }

  /**
   * Publishes one row per alarm of every context once all dependencies
   * are settled.
   */
  static void rebuildAlarms(AllActiveAlarmsModel alarms)
  {
    if (alarms.model.dependenciesSettled())
    {
      List rows = new ArrayList();
      Iterator contextIds = alarms.alarmsByContext.keySet().iterator();

      while (contextIds.hasNext())
      {
        ContextId contextId = (ContextId) contextIds.next();
        ActiveAlarmsTable table = (ActiveAlarmsTable) alarms.alarmsByContext.get(contextId);

        for (int i = 0; i < table.size2(); i++)
        {
          // Rows go context by context in key order, then in table row order: context A with two
          // alarms and B with one give A0, A1, B0.
          rows.add(new DefinitionProperties(contextId, (OverriddenAlarm) table.getValue(i, ActiveAlarmsTable.rowColumn)));
        }
      }

      alarms.model.publish(rows);
      return;
    }

    // Runs when some table is still unsettled, so no partial list is published.
    alarms.model.invalidate();
  }
}
