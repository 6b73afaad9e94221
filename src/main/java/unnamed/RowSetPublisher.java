/*
 * Publishes the highest alarm severity across a tree of contexts. The constructor visits the
 * tree's root and every descendant, maps terminal or IDU contexts to the shared IDU id, and for
 * each slot or IDU context adds a published scalar over that context's active alarms table.
 * operate() returns the maximum of those scalars, or INDETERMINATE when none were added. Equality
 * and hashing depend only on the set of covered contexts.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.MaxOperator;
import portal.publishers.MinSizeCondition;
import portal.publishers.Operation;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ContextId;

final class RowSetPublisher implements Operation {
  public RowSetPublisher(Scope scope, AdTree adTree) {
    this.rows = new ArrayList();
    this.keys = new HashSet();
    this.dataSource = scope;
    this.addRowFor(canonicalize(adTree.getAd()));
    for (ContextId contextId : (Collection<ContextId>) adTree.getDescendants()) {
      this.addRowFor(canonicalize(contextId));
    }
  }
  private static ContextId canonicalize(ContextId contextId) {
    return contextId.isTerminalOrIdu() ? ContextId.IDU : contextId;
  }
  private void addRowFor(ContextId contextId) {
    if (contextId.isSlot() || contextId == ContextId.IDU) {
      // Rows is a list and keys a set, so a repeated IDU context adds another row but only one
      // key; duplicate rows do not change the maximum.
      ActiveAlarmsTable activeAlarmsTable = new ActiveAlarmsTable(this.dataSource.withFramework(contextId), (byte) 0);
      MaxSeverityFunction maxSeverityFunction = new MaxSeverityFunction(activeAlarmsTable, ActiveAlarmsTable.rowColumn);
      this.rows.add(new PublishedEncodedScalar(new MinSizeCondition(activeAlarmsTable), maxSeverityFunction));
      this.keys.add(contextId);
    }
  }
  private ValueCell[] toRowArray() {
    return (ValueCell[]) this.rows.toArray(new ValueCell[0]);
  }
  public final boolean equals(Object o) {
    // Publishers covering the same contexts are equal, whatever their row order or scope.
    return o != null && o.getClass() == this.getClass() && ((RowSetPublisher) o).keys.equals(this.keys);
  }
  public final int hashCode() {
    return this.keys.hashCode();
  }
  public final Object operate() {
    ValueCell[] array;
    // Empty only when the tree has no slot or IDU context.
    if ((array = this.toRowArray()).length == 0) {
      return AlarmSeverity.INDETERMINATE;
    }
    return (AlarmSeverity) new MaxOperator(array).evaluate(array);
  }
  public final void inverse(Object o) {}
  public final Stateful[] getOperands() {
    // The row cells are the operands, so each alarm table scalar is a dependency.
    return this.toRowArray();
  }
  private final List rows;
  private final Set keys;
  private final Scope dataSource;
}
