package portal.config.ethernet.erps;

import portal.publishers.ColumnRow;

/**
 * Port config columns plus the buffer profile column.
 */
public interface CeAdvancedPortConfigWidget$PartialTable extends CePortAndChannelTable$CePortConfigTable {

    public abstract ColumnRow bufferProfile();
}
