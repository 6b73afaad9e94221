/*
 * Column set for the CE ERPS ring table. It joins choosable-table behaviour with three generated
 * ERPS config column groups: base, CFM and extension 1. On top of these it declares ring id, port
 * and propagation columns.
 */
package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;

import syviza.definition.Tables;

public interface CeErpsTable extends ChoosableTable, Tables.CeRingErpsConfig, Tables.CeRingErpsConfigCfm, Tables.CeRingErpsConfigExt1 {

    public abstract BracketedElement namedId();

    public abstract ColumnRow ringId();

    public abstract BracketedElement oldRingId();

    public abstract ColumnRow ethPort1();

    public abstract ColumnRow ethPort2();

    public abstract ColumnRow ethRplPort();

    public abstract ColumnRow ethRplNeighbourPort();

    public abstract ColumnRow propergateTo();
}
