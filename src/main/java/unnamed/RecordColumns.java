/*
 * Column constants for an IP address record table, and a builder that reads the address, interface
 * and netmask columns from a scope. The builder keeps rows through a ZeroOneMatcher on the
 * interface column and exposes them as a combined table backed by an AddressTableModel.
 */
package unnamed;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class RecordColumns {
   public static final portal.publishers.Checkable interfaceColumn = new portal.publishers.NamedColumn("interface", true);
   /**
    * The name and value columns reuse the address and netmask definitions, so reads through them
    * hit those columns directly.
    */
   public static final portal.publishers.Checkable nameColumn = MibDefinitions.ipConfigAdEntAddress;
   public static final portal.publishers.Checkable valueColumn = MibDefinitions.ipConfigAdEntNetMask;
   public static final portal.publishers.Checkable keyColumn;
   public static final portal.publishers.Checkable dataColumn;
   private static ObjectDef[] columnSet;

   public static portal.publishers.ChoosableTable buildColumnPublisher(Scope source) {
      portal.publishers.ExtendedRows baseTable = source.tableAll(columnSet);
      portal.publishers.TableCursor cursor = new portal.publishers.TableCursor(baseTable, new ZeroOneMatcher(MibDefinitions.ipConfigAdEntInterface));
      portal.publishers.CombinedTable column = new portal.publishers.CombinedTable(new AddressTableModel(cursor));
      return column;
   }

   static {
      keyColumn = new portal.publishers.NamedColumn(Strings.emptyText.format(new String[0]), false);
      dataColumn = new portal.publishers.NamedColumn(Strings.emptyText.format(new String[0]), false);
      // The static initializer runs when the class is first used, so columnSet is set before
      // buildColumnPublisher can read it.
      columnSet = new ObjectDef[]{MibDefinitions.ipConfigAdEntAddress, MibDefinitions.ipConfigAdEntInterface, MibDefinitions.ipConfigAdEntNetMask};
   }
}
