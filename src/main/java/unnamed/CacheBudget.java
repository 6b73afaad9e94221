package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.IndexedRowView;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.Table;
import wmt.common.framework.ContextId;
import syviza.definition.CapacityType;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;

/**
 * Caches the maximum capacity of each row of a capacity table, keyed by
 * the row's index column, and sums it up on demand.
 */
public final class CacheBudget {
  private static final Checkable indexKey =
      MibDefinitions.capacityIndex;
  public static final Checkable defaultKey =
      MibDefinitions.capacityDefault;

  private static final Checkable limitKey =
      new NamedColumn(false);
  public static final Checkable targetKey =
      new NamedColumn(false);
  private static final Checkable modulationKey =
      new NamedColumn(false);

  private final Map entries = new HashMap();
  private final StateInfo limit;

  public CacheBudget(Table table, ValueHolder6 holder) {
    limit = holder.getLabel();

    // Each row is cached under its index-column key, so rows sharing an index value keep only the
    // last one read.
    for (int x = 0; x < table.size2(); x++) {
      final IndexedRowView row = new IndexedRowView(table, x);
      final CapacityModulationKey key =
          new CapacityModulationKey(row);
      entries.put(row.getValue2(indexKey), key);
    }
  }

  /**
   * Builds a cell whose value is computed from the capacity table and
   * the model status.
   */
  public static portal.publishers.ValueCell create(Scope scope) {
    final Table table =
        buildTable(scope);
    final ModelStatus status =
        new ModelStatus(scope);

    return new portal.publishers.OperationNode(new CapacityBudgetOperation(table, status),
                                       table, status);
  }

  public static Table buildTable(Scope scope) {
    final OverlayTable ft =
        new OverlayTable(scope.withFramework(ContextId.TERMINAL).tableAt(5000, new ObjectDef[]
                                                                                                 {MibDefinitions.capacityIndex, MibDefinitions.capacityEntry,
                                                                                                  MibDefinitions.capacityDefault, MibDefinitions.capacityLimit,
                                                                                                  MibDefinitions.targetModulation, MibDefinitions.currentModulation}));
    ft.setCellRule(CacheBudget.limitKey, MibDefinitions.capacityLimit,
                   CapacityType.typeInfo);
    ft.setCellRule(CacheBudget.targetKey, MibDefinitions.targetModulation,
                   ModulationType.modulationType);
    ft.setCellRule(CacheBudget.modulationKey, MibDefinitions.currentModulation,
                   ModulationType.modulationType);

    return ft;
  }

  /**
   * Adds up the cached maximum capacity of all rows, or returns
   * Long.MAX_VALUE while the state is unavailable.
   */
  public final long totalCapacity() {
    // An unavailable state yields Long.MAX_VALUE, so callers comparing against a limit treat the
    // budget as exhausted.
    if (!limit.isAvailable())
      return Long.MAX_VALUE;

    // The sum is accumulated as a long, so totals past Integer.MAX_VALUE are kept whole.
    long totalCapacity = 0;
    for (Iterator i = entries.values().iterator(); i.hasNext(); ) {
      final CapacityModulationKey key =
          (CapacityModulationKey) i.next();
      totalCapacity += TimelineFormatter.getDuration(key._maxCapacity);
    }

    return totalCapacity;
  }

  /**
   * Adds up the capacity units of all rows, or returns Integer.MAX_VALUE
   * while the state is unavailable.
   */
  private int allocatedUnits() {
    // Integer.MAX_VALUE here makes exceedsCapacity report true while the state is unavailable.
    if (!limit.isAvailable())
      return Integer.MAX_VALUE;

    int units = 0;
    for (Iterator i = entries.values().iterator(); i.hasNext(); ) {
      final CapacityModulationKey key =
          (CapacityModulationKey) i.next();
      units += TimelineFormatter.getLength(key._maxCapacity);
    }

    return units;
  }

  /**
   * Returns true unless the state is flagged and available and fewer
   * than 21 capacity units are allocated.
   */
  public final boolean exceedsCapacity() {
    // Unless the state is both flagged and available, capacity counts as exceeded without looking
    // at the rows.
    if (!(this.limit.isFlagged() && this.limit.isAvailable()))
      return true;

    // The threshold is inclusive: 20 units pass, 21 units exceed.
    return 21 <= allocatedUnits();
  }
}
