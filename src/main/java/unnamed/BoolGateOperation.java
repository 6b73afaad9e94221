/*
 * Links a boolean value cell to a table. operate reads the boolean back from the cell, and inverse
 * writes a new boolean into it. When the table is empty and the new value is true, inverse first
 * seeds the table with one row built from the stored result row. getOperands exposes both the
 * table and the cell.
 */
package unnamed;

import portal.publishers.ChoosableTable;
import portal.publishers.Operation;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

final class BoolGateOperation implements Operation {
  private ChoosableTable condition;
  private ValueCell valueOperation;
  private ValueRow resultNode;

  BoolGateOperation(MainPanel panel, ChoosableTable condition, ValueCell valueOperation, ValueRow resultNode) {
    this.condition = condition;
    this.valueOperation = valueOperation;
    this.resultNode = resultNode;
  }

  public final Stateful[] getOperands() {
    return new Stateful[] {this.condition, this.valueOperation};
  }

  public final void inverse(Object o) {
    Boolean value = (Boolean)o;
    BoolGateOperation self = this;
    // An empty table gets its first row once the value is switched on
    if (self.condition.getRowCount() == 0 && value.booleanValue()) {
      self.condition.addRow(new RowValues(self.resultNode));
    }
    // The cell is set whether the value is true or false. Setting false on an empty table leaves
    // the table empty.
    this.valueOperation.setValue(value);
  }

  public final Object operate() {
    BoolGateOperation self = this;
    return (Boolean)this.valueOperation.getValue();
  }
}
