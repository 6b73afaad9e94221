/*
 * Builds a new BoundsExistenceFilter on each operate call from the circuit's current rows and the
 * bounds cell's current value, so the filter reflects what the cells hold when it runs.
 */
package portal.config.circuits.table;

import java.util.Map;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class TableMapOperation implements Operation2 {
  private ChoosableTable circuit;
  private ValueCell boundsSource;

  TableMapOperation(ChoosableTable circuit, ValueCell boundsSource) {
    this.circuit = circuit;
    this.boundsSource = boundsSource;
  }

  public final Object operate() {
    TableMapOperation operation = this;
    return new BoundsExistenceFilter(CircuitModuleTableBuilder
            .collectAvailable(operation.circuit, (Map) operation.boundsSource.getValue()));
  }
}
