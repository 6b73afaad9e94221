package portal.config.ncm;

import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;
import portal.publishers.ChoosableTable;
import syviza.definition.Tables;

/**
 * Holds the column sets nested under this name.
 */
public final class NcmInternalMappings {

    /**
     * Column set linking tributary ports to the ports and connectable they connect to.
     */
    public interface TribPortConnectableTable extends TableColumns {
      ColumnRow fromPorts();
      ColumnRow toPorts();
      ColumnRow toConnectable();
    }

    /**
     * Tributary port map table that rows can be chosen from.
     */
    public interface TribPortMapTable extends ChoosableTable, Tables.TribPortMap {}

    private NcmInternalMappings() {
    }
}
