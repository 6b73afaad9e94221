/*
 * Collects the identifiers of every end point in endPointList whose MD and MA indices equal those
 * in the single row of the given table, keeping list order.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;

import portal.publishers.Checkable;
import portal.publishers.Operation2;
import portal.publishers.Table;

import unnamed.Decimal;

final class EndPointCollector implements Operation2
{
  private Table      table;
  private Checkable      mdOperand;
  private Checkable      maOperand;
  private CeOamTables.EndPointList endPointList;

  EndPointCollector(MepPanel panel,
                     Table    table,
                     Checkable    mdOwner,
                     Checkable    maOwner,
                     CeOamTables.EndPointList endPointList)
  {
    this.table        = table;
    this.mdOperand = mdOwner;
    this.maOperand = maOwner;
    this.endPointList = endPointList;
  }

  public final Object operate()
  {
    ArrayList collectedEps = new ArrayList();
    int mdindex = 0;
    int maindex = 0;

    // Only a table with exactly one row is matched; zero rows or several rows give an empty list.
    if (table.getRowCount() == 1)
    {
      mdindex = ((Decimal) table.getValue(0, mdOperand)).intValue();
      maindex = ((Decimal) table.getValue(0, maOperand)).intValue();

      for (int i = 0; i < endPointList.getRowCount(); i++)
      {
      // Both indices must match, compared as ints after Decimal.intValue. For example, md 2 and ma
      // 5 select only the rows with mdIndex 2 and maIndex 5.
      if ((mdindex == ((Decimal) endPointList.mdIndex().get(i)).intValue()) &&
          (maindex == ((Decimal) endPointList.maIndex().get(i)).intValue()))
      {
       collectedEps.add(endPointList.identifier().get(i));
       }
      }
    }

    return  collectedEps;
  }
}
