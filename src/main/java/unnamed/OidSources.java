/*
 * Builds alarm-related published values for a scope and holds a static map from event OIDs to
 * status. createSource feeds the default account source of the unwrapped scope into a
 * TreeModelProvider node behind a StrategyScalar. createLazy encodes the maximum severity of all
 * active alarms, gated on a minimum table size. createForBand and createForAll wrap alarm tables
 * in a sorted event collector.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.ConstantBinding;
import portal.publishers.MinSizeCondition;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.StrategyScalar;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.EventOID;
import wmt.common.framework.StatusType;

public final class OidSources
{
  private final ValueCell source;
  static final Map oidMap;

  public OidSources(Scope scope)
  {
    // Built once, when the object is created, and returned by getSource unchanged.
    this.source = createSource(scope);
  }

  public static ValueCell createSource(Scope context)
  {
    Scope baseContext = context.unwrapped();
    ValueCell accounts = AccountSource.forDefault(baseContext);
    OperationNode alarms = new OperationNode(new TreeModelProvider(context, accounts), accounts);

    return new StrategyScalar(alarms);
  }

  public static ValueCell createLazy(Scope context)
  {
    AllActiveAlarmsModel table = new AllActiveAlarmsModel(context);
    return new PublishedEncodedScalar(new MinSizeCondition(table), new MaxSeverityFunction(table, AllActiveAlarmsModel.valueColumn));
  }

  public final ValueCell getSource()
  {
    return this.source;
  }

  public static ValueCell createForBand(Scope scope)
  {
    // A scope whose Ad is empty gets a constant empty list instead of a table.
    if (scope.getScope().getAd().isEmpty()) {
      return new ConstantBinding(new ArrayList(), (byte)0);
    }
    return wrap(new ActiveAlarmsTable(scope, (byte)0));
  }

  public static ValueCell createForAll(Scope scope)
  {
    // The all-alarms table is read with the TERMINAL framework.
    return wrap(new AllActiveAlarmsModel(scope.withFramework(ContextId.TERMINAL)));
  }

  private static ValueCell wrap(Table data) {
    return new OperationNode(new SortedEventCollector(data), data);
  }

  static
  {
    // Every key added here maps to StatusType.ACTIVE.
    oidMap = new HashMap();
    oidMap.put(new EventOID("7.3.1.5.3"), StatusType.ACTIVE);
    StatusType active = StatusType.ACTIVE;
    // Each of the nine suffixes is used for both environment values, with ".3" appended, giving 18
    // keys.
    for (boolean environment : new boolean[] { true, false })
    {
      for (String suffix : new String[] { ".1.7", ".1.12", ".1.16", ".1.4", ".1.15", ".1.17", ".1.10", ".1.3", ".1.5" })
      {
        oidMap.put(new EventOID(new StringBuffer().append(EventOID.makePrefix(environment, suffix)).append(".3").toString()), active);
      }
    }

    for (EventOID oid : EventOID.createRange("7.4.1.13", ".3", 1, 3))
    {
      oidMap.put(oid, active);
    }

    oidMap.put(new EventOID("7.3.1.2.4"), active);
    oidMap.put(new EventOID("7.3.1.6.3"), active);
    oidMap.put(new EventOID("7.4.1.2.4"), active);
    oidMap.put(new EventOID("7.3.1.14.3"), active);
  }
}
