package portal.config.ethernet.erps;

import portal.publishers.ColumnRow;

/**
 * Adds per-queue priority and buffer size to the partial table.
 */
public interface CeAdvancedPortConfigWidget$PortBufferTable extends CeAdvancedPortConfigWidget$PartialTable {

    public abstract ColumnRow queuePriority();

    public abstract ColumnRow bufferSize();
}
