package portal.config.ethernet.erps;

import portal.publishers.ColumnRow;

/**
 * Table column views of the CeAdvancedPortConfigWidget group, one nested interface a view.
 */
public final class CeAdvancedPortConfigWidget {

    /**
     * Port config columns plus the buffer profile column.
     */
    public interface PartialTable extends CePortAndChannelTable.CePortConfigTable {

        public abstract ColumnRow bufferProfile();
    }

    /**
     * Adds per-queue priority and buffer size to the partial table.
     */
    public interface PortBufferTable extends CeAdvancedPortConfigWidget.PartialTable {

        public abstract ColumnRow queuePriority();

        public abstract ColumnRow bufferSize();
    }
}
