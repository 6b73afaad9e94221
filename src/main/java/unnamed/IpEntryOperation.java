/*
 * Bridges a table that keeps an address, a mask address and a mask length in separate columns with
 * rows that carry a single CIDR address field. filterRows writes each incoming row's CIDR value
 * into the table row at the same index. getRows2 rebuilds CIDR rows from the table and keeps the
 * instance column. getItems exposes the table as the only subscription source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ExtendedRows;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;
import portal.status.ip.CidrAddress;
import syviza.definition.ObjectDef;

final class IpEntryOperation implements TableDefinition {
  private Checkable addressField;
  private ExtendedRows table;
  private ObjectDef addressColumn;
  private ObjectDef maskColumn;
  private ObjectDef maskLengthColumn;

  IpEntryOperation(MainPanel panel, Checkable addressField, ExtendedRows table, ObjectDef addressColumn, ObjectDef maskColumn, ObjectDef maskLengthColumn) {
    this.addressField = addressField;
    this.table = table;
    this.addressColumn = addressColumn;
    this.maskColumn = maskColumn;
    this.maskLengthColumn = maskLengthColumn;
  }

  public final Integer getSize2() {
    return null;
  }

  public final List filterRows(List list) {
    // Incoming rows are matched to table rows by position, not by instance.
    for (int i = 0; i < list.size(); ++i) {
      RowValues row = (RowValues)list.get(i);
      CidrAddress address = (CidrAddress)row.getValue2(this.addressField);
      this.table.setCell(i, this.addressColumn, address.getAddress());
      // For IPv6, the fixed broadcast address goes into the mask column and the prefix goes into
      // the length column. For IPv4, the mask goes into the mask column as an address and the
      // length column gets zero.
      this.table.setCell(i, this.maskColumn, address.isIpv6() ? IpAddress.BROADCAST_IPV4 : address.getMaskAsAddress());
      this.table.setCell(i, this.maskLengthColumn, address.isIpv6() ? new Decimal(address.getMask()) : Decimal.ZERO);
    }

    // Returns null instead of a filtered list.
    return null;
  }

  public final List getRows2() {
    ArrayList list = new ArrayList();
    for (int i = 0; i < this.table.getRowCount(); ++i) {
      ValueRow row = new ValueRow();
      row.setValue(Table.INSTANCE_COLUMN, this.table.getCell(i, Table.INSTANCE_COLUMN));
      IpAddress address = (IpAddress)this.table.getCell(i, this.addressColumn);
      row.setValue(this.addressColumn, address);
      if (address.isIpv6()) {
        row.setValue(this.addressField, new CidrAddress(address, ((Decimal)this.table.getCell(i, this.maskLengthColumn)).intValue()));
      } else {
        row.setValue(this.addressField, new CidrAddress(address, ((IpAddress)this.table.getCell(i, this.maskColumn)).getPrefixLength()));
      }
      list.add(new RowValues(row));
    }
    return list;
  }

  public final Subscribable[] getItems() {
    return new Subscribable[] {this.table};
  }

  public final Checkable[] getColumns2() {
    return new Checkable[] {Table.INSTANCE_COLUMN, this.addressField, this.maskLengthColumn, this.addressColumn};
  }
}
