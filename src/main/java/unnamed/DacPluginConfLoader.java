package unnamed;

import portal.publishers.PublishedRowList;
import portal.publishers.RowSource;
import portal.publishers.TableProxy;
import syviza.definition.Tables;
import syviza.definition.Tables.DacPluginConfTable;

public final class DacPluginConfLoader {
   private static Class tableClass;

   /**
    * Builds the rows from the table's columns filtered by scope and flag, then returns the proxy
    * for that row source.
    */
   public static Tables.DacPluginConfTable loadDacPluginConf(Scope scope, boolean flag) {
      PublishedRowList rows = new PublishedRowList(scope.columns(tableClass == null ? (tableClass = (new Tables.DacPluginConfTable[0]).getClass().getComponentType()) : tableClass), ObjectOperations.rowFilter(scope, flag));
      Class type = tableClass == null ? (tableClass = (new Tables.DacPluginConfTable[0]).getClass().getComponentType()) : tableClass;
      return (Tables.DacPluginConfTable)TableProxy.getOrCreate(rows, type);
   }
}
