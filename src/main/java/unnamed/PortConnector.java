/*
 * Connects a local bundle to the first free row of a multicast circuit module table built for the
 * left key, but only when a lazily built condition accepts the key pair. run picks the first row
 * whose remote is unconnected yet connectable and whose direction is forward or can be changed. It
 * checks or adjusts that row's local port range through updateChoice, then writes the local key,
 * the range and a forward direction into the row and reports the range's minimum to the callback.
 * The table and the condition are the operands.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.config.circuits.table.MultiCastCircuitModuleTableFactory;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class PortConnector implements OperandRunnable {
  private final BundleConnectable localKey;
  private MultiCastCircuitModuleTable moduleTable;
  private final ValueCell enabledCondition;
  private final ConnectionCallback sink;
  private final BundleConnectable remoteKey;

  public PortConnector(Scope scope, BundleConnectable leftKey,
                       BundleConnectable rightKey, ConnectionCallback sink) {
    // leftKey becomes remoteKey and the module table is built for it; rightKey is the local key
    // that run writes into a row.
    this.remoteKey = leftKey;
    this.localKey = rightKey;
    this.sink = sink;
    this.moduleTable = MultiCastCircuitModuleTableFactory.createTable(scope, leftKey);
    this.enabledCondition = MultiCastCircuitModuleTableFactory.createLazyMap(scope);
  }

  public Stateful[] getOperands() {
    return new Stateful[] { moduleTable, enabledCondition };
  }

  private boolean hasApplicableConnection(ObjectFilter filter) {
    boolean found = false;
    // Stops at the first row whose remote connectable shares the local key's context, whose
    // direction is not NONE and whose local port the filter accepts.
    for( int i = 0; !found && i < moduleTable.size2(); ++i ) {
      ConnectionInfo to = (ConnectionInfo)moduleTable.remote().get(i);
      found = to.getConnectable().getContextId().equals(localKey.getContextId())
          && moduleTable.direction().get(i) != ConnectionDirection.NONE
          && filter.applies( moduleTable.localPort().get(i) );
    }
    return found;
  }

  public void run() {
    // The condition receives both keys as a pair, remote first; if it rejects them, nothing
    // changes.
    if( !( (ObjectFilter)enabledCondition.getValue() ).applies( Pair.create(remoteKey, localKey) ) ) {
      return;
    }
    int index = -1;
    // index stays -1 until a row qualifies, and that also ends the loop.
    for( int i = 0; index == -1 && i < moduleTable.size2(); ++i ) {
      ConnectionInfo info = (ConnectionInfo)moduleTable.remote().get(i);
      if( info.isNotConnected() && !info.isNotConnectable() ) {
        ConnectionDirection rightDirection = (ConnectionDirection)moduleTable.direction().get(i);
        if( rightDirection == ConnectionDirection.FORWARD
          || ((Boolean)moduleTable.directionModifyable().get(i)).booleanValue() ) {
            index = i;
          }
      }
    }
    if( index < 0 ) {
      // no free row to connect
      return;
    }

    {
      RangeSelection choice = (RangeSelection)moduleTable.localPort().get(index);
      choice = updateChoice(index, choice);
      // Null means the local key's context is excluded for the row and no other range fits, so the
      // row is left untouched.
      if( choice == null ) {
        return;
      }
      moduleTable.remote().set(index, ConnectionInfo.makeUnknown(localKey));
      moduleTable.localPort().set(index, choice);
      moduleTable.direction().set(index, ConnectionDirection.FORWARD);
      if( choice != null ) {
        // For example, a chosen range of 3 to 5 sends the boxed integer 3.
        sink.handleValue( NumberUtil.boxInt( choice.getRange().getMin() ) );
      }
    }
  }
  
  private RangeSelection updateChoice(int index, RangeSelection choice) {
    // The choice comes back unchanged unless the local key's context is listed as invalid for this
    // row.
    Set excludedItems = (Set)moduleTable.invalidContexts().get(index);
    if( !excludedItems.contains( localKey.getContextId() ) ) {
      return choice;
    }
    // Gives up with null when no connection passes a RangeIndexPredicate built from the choice's
    // minimum.
    if( !hasApplicableConnection( new RangeIndexPredicate(this, choice.getMin() ) ) ) {
      return null;
    }
    // try to resize
    for( Iterator iterator = choice.getBounds().iterator(); iterator.hasNext(); ) {
      // Each bound outside the current range is tried in turn; the first one that some connection
      // passes with IntContainsFilter but none passes with RangeIndexPredicate becomes the new
      // range.
      int limit = ((Integer)iterator.next()).intValue();
      if( choice.getRange().contains(limit) ) {
        continue;
      }
      if( !hasApplicableConnection( new IntContainsFilter(this, limit ) ) ) {
        continue;
      }
      if( !hasApplicableConnection( new RangeIndexPredicate(this, limit ) ) ) {
        return choice.setRange(new IntegerRange(limit) );
      }
    }
    return null;
  }
}
