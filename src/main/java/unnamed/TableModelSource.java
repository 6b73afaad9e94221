/*
 * Defines a derived table that copies each source row and adds, to its bandwidth, an amount looked
 * up in the map cell by the row's modulation type. Both the table and the map cell are listed as
 * items, and the source's columns are reused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class TableModelSource implements portal.publishers.TableDefinition
{
  private portal.publishers.Table source;
  private portal.publishers.ValueCell mapSource;

  TableModelSource(final OperandSet owner, portal.publishers.Table source,
    portal.publishers.ValueCell mapSource)
  {
    this.source = source;
    this.mapSource = mapSource;
  }

  public final Integer getSize2()
  {
    return null;
  }

  public final List filterRows(List in)
  {
    return null;
  }

  public final List getRows2()
  {
    List rows = new ArrayList();
    for(int i = 0; i < this.source.size2(); i++)
    {
      portal.publishers.RowValues buildable = new portal.publishers.RowValues(this.source, i);
      // The modulation type is read from the row's modulation code.
      syviza.definition.ModulationType modulation = (syviza.definition.ModulationType)
        syviza.definition.ModulationType.modulationType.lookup(((Decimal)buildable.getValue2(syviza.definition.MibDefinitions.modulationCode)).intValue());
      Decimal bw = (Decimal)buildable.getValue2(syviza.definition.MibDefinitions.rowBandwidth);
      // A modulation missing from the map adds Decimal.ZERO. Example: bandwidth 20 with a map
      // entry of 5 gives 25, and with no entry it stays 20.
      Decimal addition = (Decimal)MapUtil.getOrDefault((Map)mapSource.getValue(), modulation, Decimal.ZERO);
      bw = bw.add(addition);
      // withValue returns the updated row, which must be reassigned before it is added.
      buildable = buildable.withValue(syviza.definition.MibDefinitions.rowBandwidth, bw);
      rows.add(buildable);
    }
    return rows;
  }

  public final portal.publishers.Subscribable[] getItems()
  {
    return new portal.publishers.Subscribable[] { this.source, this.mapSource };
  }

  public final portal.publishers.Checkable[] getColumns2()
  {
    return this.source.getColumns();
  }
}
