/*
 * Builds a row list over the scope's DacPluginConfTable columns, filtered by
 * ObjectOperations.rowFilter with the given flag, and returns the typed table that
 * TableProxy.getOrCreate gives for that list.
 */
package unnamed;

import portal.publishers.PublishedRowList;
import portal.publishers.RowSource;
import portal.publishers.TableProxy;
import syviza.definition.Tables;
import syviza.definition.Tables.DacPluginConfTable;

public final class DacPluginConfLoader {
   public static Tables.DacPluginConfTable loadDacPluginConf(Scope scope, boolean flag) {
      PublishedRowList rows = new PublishedRowList(scope.columns(Tables.DacPluginConfTable.class), ObjectOperations.rowFilter(scope, flag));
      return (Tables.DacPluginConfTable)TableProxy.getOrCreate(rows, Tables.DacPluginConfTable.class);
   }
}
