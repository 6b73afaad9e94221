/*
 * Scans the table for rows whose capacity link is AUX. For each side whose context reports
 * isTerminalOrIdu, it takes the highest end index. When that maximum is positive, it offers an aux
 * port option of that size next to the unknown connection type.
 */
package unnamed;

public final class RangeEndOperator
  implements portal.publishers.Operation
{
  /**
   * End index of one side's range: its start value plus the topology index count, minus one, so
   * start 5 with count 3 gives 7.
   */
  private int lastIndex(int row, boolean firstSide) {
    syviza.definition.ObjectDef startColumn = firstSide ? syviza.definition.MibDefinitions.CONTEXT1_VALUE : syviza.definition.MibDefinitions.CONTEXT2_VALUE;
    int i = ((Decimal)this.table.getValue(row, syviza.definition.MibDefinitions.TOPOLOGY_INDEX)).intValue();
    return ((Decimal)this.table.getValue(row, startColumn)).intValue() + i - 1;
  }

  public final Object operate() {
    RangeEndOperator self = this;
    int i = 0;
    // AUX is compared by reference, so the column must hold that same constant.
    for (int j = 0; j < self.table.size2(); j++)
      if (self.table.getValue(j, PublisherUtil.capacityLink) == wmt.common.framework.PortGroupType.AUX)
      {
        if (((wmt.common.framework.ContextId)self.table.getValue(j, ContextFactory.context1)).isTerminalOrIdu())
          i = Math.max(i, self.lastIndex(j, true));
        if (((wmt.common.framework.ContextId)self.table.getValue(j, ContextFactory.context2)).isTerminalOrIdu())
          i = Math.max(i, self.lastIndex(j, false));
      }
    // When no side qualified, or every end is 0 or less, only the unknown connection type is
    // offered, with no aux option.
    if (i > 0)
      return new ConnectionTypeOptions(ConnectionType.UNKNOWN, Pair.create(PortType.aux, ConnectionSize.createAux(i)));
    return new ConnectionTypeOptions(ConnectionType.UNKNOWN);
  }

  /**
   * Writes to the result are ignored.
   */
  public final void inverse(Object value)
  {
  }

  public final portal.publishers.Stateful[] getOperands() {
    return this.operands;
  }

  public RangeEndOperator(portal.publishers.ChoosableTable table)
  {
    this.table = table;
    this.operands = new portal.publishers.ValueCell[] { new portal.publishers.PublishedTable(this.table) };
  }

  public static final OperandFactory DEFAULT_FACTORY = new PublisherFactory7();
  private final portal.publishers.ChoosableTable table;
  private portal.publishers.ValueCell[] operands;
}
