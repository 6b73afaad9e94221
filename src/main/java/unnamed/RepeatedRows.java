/*
 * Table definition that copies only the row count of a source table. Each read yields one blank
 * row per source row, its columns are those of a blank row, and the source is listed as its only
 * item. wrap builds a value cell applying ScaledValueOperation to a source cell.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RepeatedRows
    implements portal.publishers.TableDefinition {

  private portal.publishers.Table source;

  RepeatedRows(portal.publishers.Table source) {
    this.source = source;
  }

  @Override
  public final Integer getSize2() {
    return null;
  }

  @Override
  public final List filterRows(List rows) {
    return null;
  }

  @Override
  public final List getRows2() {
    List list = new ArrayList();
    // Creates a fresh blank row for each source row, so a source of 3 rows yields 3 distinct blank
    // rows.
    for (int i = 0; i < source.size2(); i++) {
      list.add(PortPublishers.blankRow());
    }
    return list;
  }

  @Override
  public final portal.publishers.Subscribable[] getItems() {
    return new portal.publishers.Subscribable[]{source};
  }

  @Override
  public final portal.publishers.Checkable[] getColumns2() {
    return PortPublishers.blankRow().getColumns();
  }

  public RepeatedRows() {}

  public static portal.publishers.ValueCell wrap(
      portal.publishers.ValueCell source) {
    return portal.publishers.OperationNode.of(
             new ScaledValueOperation(source), source);
  }
}
