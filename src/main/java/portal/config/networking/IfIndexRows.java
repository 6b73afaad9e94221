/*
 * Presents an interface table as rows whose interface type code has been normalised. Each code is
 * replaced by the code of the type that IpInterfacesRows.interfaceTypeOf resolves from the stored
 * code and the row position. Writes through filterRows go straight back to the underlying table
 * without any change.
 */
package portal.config.networking;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.DataSource;
import portal.publishers.RowValues;
import portal.publishers.TableDefinition;
import portal.publishers.Table;
import portal.status.ip.IpInterfacesRows;

import unnamed.Decimal;
import unnamed.InterfaceType;

import syviza.definition.Fields;

final class IfIndexRows
  implements TableDefinition
{
  private Table table;
  
  IfIndexRows(Table table)
  {
    this.table = table;
  }
  
  public final Integer getSize2()
  {
    return null;
  }
  
  public final List filterRows(List rows)
  {
    RowValues.writeAll(this.table, rows);
    return null;
  }
  
  public final List getRows2()
  {
    ArrayList rows = new ArrayList();
    for (int i = 0; i < this.table.rowCount(); i++)
    {
      RowValues row = new RowValues(this.table, i);
      int code = ((Decimal)row.get(Fields.INTERFACE_TYPE)).intValue();
      // The position is passed 1-based, so row 0 is resolved as position 1.
      InterfaceType type = IpInterfacesRows.interfaceTypeOf(code, i + 1);
      // A row is rebuilt only when the resolved type's code differs from the stored one; matching
      // rows pass through as they are.
      if (code != type.code()) {
        row = row.with(Fields.INTERFACE_TYPE, new Decimal(type.code()));
      }
      rows.add(row);
    }
    return rows;
  }
  
  public final DataSource[] getItems()
  {
    return new DataSource[] { this.table };
  }
  
  public final Checkable[] getColumns2()
  {
    return this.table.getColumns();
  }
}
