/*
 * Wires scope cells into two derived values. createTable fixes the local connectable in a constant
 * binding and builds a combined table backed by a CircuitModuleTableBuilder over the circuit
 * planner, display map, shared base as zone source and secondary lookup as bounds. createLazyMap
 * wraps a TableMapOperation over a circuit planner and the same bounds lookup, both also given to
 * OperationNode as its inputs.
 */
package portal.config.circuits.table;

import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;

import unnamed.BundleConnectable;
import unnamed.CircuitPlanner;
import unnamed.ConnectionInfo;
import unnamed.PublisherUtil;
import unnamed.Scope;

public final class MultiCastCircuitModuleTableFactory {
  public static MultiCastCircuitModuleTable createTable(Scope scope, BundleConnectable local) {
    ConstantBinding mutable = new ConstantBinding(local, (byte) 0);
    return (MultiCastCircuitModuleTable) CombinedTable.create
            (MultiCastCircuitModuleTable.class, new CircuitModuleTableBuilder(mutable,
                    CircuitPlanner.create(scope), ConnectionInfo.createDisplayMap(scope),
                    PublisherUtil.buildSharedBase(scope), PublisherUtil.lookupSecondary(scope)));
  }

  public static ValueCell createLazyMap(Scope scope) {
    ChoosableTable table = CircuitPlanner.create(scope);
    ValueCell base = PublisherUtil.lookupSecondary(scope);
    return OperationNode.of(new TableMapOperation(table, base), table, base);
  }
}
