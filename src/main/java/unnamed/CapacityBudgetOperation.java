package unnamed;

import portal.publishers.Operation2;
import portal.publishers.Table;

/**
 * Builds the capacity budget of the capacity table against the model status each time either
 * changes.
 */
final class CapacityBudgetOperation implements Operation2
{
  private Table table;
  private ModelStatus status;

  CapacityBudgetOperation(Table table, ModelStatus status) {
    this.table = table;
    this.status = status;
  }

  public final Object operate() {
    // A new budget is read from the current rows on every change.
    return new CacheBudget(table, status);
  }
}
