/*
 * Two-way operation that exposes an end point identifier and writes an edited one back. Both
 * directions read the MD index, MA index and MEP id from row 0 of operands through the left,
 * middle and right columns. Both then locate the matching end point row with
 * MepPanel.collectEndPointIdentifiers, passing a processed set that is later handed to
 * MepPanel.findSingleFreeEndPoint. With flag set, the value is the left operand column itself;
 * otherwise it is the identifier of the free end point that findSingleFreeEndPoint picks.
 * getOperands lists the three tables the result depends on.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;

import portal.publishers.Checkable;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;

import unnamed.Decimal;

final class MaintEndPointOperand implements Operation
{
  private Table                  operands;
  private CeOamTables.MaintEndPoint endPoint;
  private CeOamTables.EndPointList  endPointList;
  private Checkable              leftOperand;
  private Checkable              middleOperand;
  private Checkable              rightOperand;
  private boolean                flag;

  MaintEndPointOperand(MepPanel panel,
                         Table operands,
                         CeOamTables.MaintEndPoint endPoint,
                         CeOamTables.EndPointList endPointList,
                         Checkable leftOperand,
                         Checkable middleOperand,
                         Checkable rightOperand,
                         boolean flag)
  {
    this.operands      = operands;
    this.endPoint      = endPoint;
    this.endPointList  = endPointList;
    this.leftOperand   = leftOperand;
    this.middleOperand = middleOperand;
    this.rightOperand  = rightOperand;
    this.flag          = flag;
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] {operands, endPoint, endPointList};
  }

  /**
   * Writes a new identifier back and does nothing if collectEndPointIdentifiers finds no end point row (-1).
   */
  public final void inverse(Object innerObj)
  {
    // innerObj must be a Decimal, or the cast fails.
    Decimal cmpresult  = (Decimal) innerObj;
    HashSet processed  = new HashSet();
    // Unlike operate, inverse does not check row counts, so operands must have a row 0.
    int mdindex        = ((Decimal) operands.getValue(0, leftOperand)).intValue();
    int maindex        = ((Decimal) operands.getValue(0, middleOperand)).intValue();
    int mepid          = ((Decimal) operands.getValue(0, rightOperand)).intValue();
    int row;

    if ((row = MepPanel.collectEndPointIdentifiers(operands, endPoint, maindex, mepid, mdindex, processed)) == -1)
    {
      return;
    }
    // With flag set, the new value goes to three places: the left operand column and the
    // identifier column of both endPointList and endPoint, at the same row index from
    // collectEndPointIdentifiers.
    if (flag)
    {
      operands.setValue(0, leftOperand, cmpresult);
      endPointList.identifier().set(row, cmpresult);
      endPoint.identifier().set(row, cmpresult);
    }
    else
    {
      Integer row1;
      // Without flag, only endPointList is updated, and only when a single free end point is
      // found; a null result leaves every table unchanged.
      if ((row1 = MepPanel.findSingleFreeEndPoint(endPointList, maindex, mepid, processed)) != null)
      {
        endPointList.identifier().set(row1.intValue(), (Decimal) innerObj);
      }
    }
    return;
  }

  public final Object operate()
  {
    // Returns null unless operands has exactly one row and both end point tables have at least one
    // row.
    if (!((operands.getRowCount() == 1) &&
          (endPoint.getRowCount() >= 1) &&
          (endPointList.getRowCount() >= 1)))
    {
      return null;
    }

    int mdindex = ((Decimal) operands.getValue(0, leftOperand)).intValue();
    int maindex = ((Decimal) operands.getValue(0, middleOperand)).intValue();
    int mepid   = ((Decimal) operands.getValue(0, rightOperand)).intValue();
    HashSet processed = new HashSet();
    int row;

    if ((row = MepPanel.collectEndPointIdentifiers(operands, endPoint, maindex, mepid, mdindex, processed))
                 != -1)
    {
      // With flag set, the left operand column value is returned once a matching row exists.
      if (flag)
      {
        return (Decimal) (operands.getValue(0, leftOperand));
      }
      Integer row1;
      if ((row1 = MepPanel.findSingleFreeEndPoint(endPointList, maindex, mepid, processed)) != null)
      {
        return (Decimal) (endPointList.identifier().get(row1.intValue()));
      }
    }

    // No matching row, or no single free end point, gives null.
    return null;
  }
}
