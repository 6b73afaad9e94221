package portal.config.ncm;

import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

/**
 * Column set linking tributary ports to the ports and connectable they connect to.
 */
public interface NcmInternalMappings$TribPortConnectableTable extends TableColumns {
  ColumnRow fromPorts();
  ColumnRow toPorts();
  ColumnRow toConnectable();
}
