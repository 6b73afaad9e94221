/*
 * Describes an end point row by its port: the port value is read through a MaintEndPoint proxy and
 * shown as its display string. The column builds no filter and evaluates over the end point config
 * table only. Whatever sortOrder is passed, the superclass receives the value 4.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;

import unnamed.ObjectFilter;
import unnamed.PairHolder;
import unnamed.PortGroup;

import syviza.definition.Tables;

final class PortColumn extends CfmNodeType {
    PortColumn(String columnName, int sortOrder, PairHolder... metadata) {
        super(columnName, 4, metadata);
    }

    final String describe(boolean mode, RowValues target) {
        CeOamTables.MaintEndPoint maintEndPoint = (CeOamTables.MaintEndPoint) TableProxy.createProxy(CeOamTables.MaintEndPoint.class);
        
        // The value is cast to PortGroup: a null value throws NullPointerException at
        // getDisplayString, and a value of another type throws ClassCastException.
        Object value = target.getColumnValue(maintEndPoint.port());
        PortGroup port = (PortGroup) value;
        return String.valueOf(port.getDisplayString());
    }

    final ObjectFilter createFilter(RowValues context, ChoosableTable table, List ancestors, RowValues[] constraints) {
        return null;
    }

    public final List evaluate(Tables.Dot1AGCfmMaintDomain domain, Tables.Dot1AGCfmMaintAssociationCfg assocCfg, Tables.Dot1AGCfmMaintEndPointList epList, Tables.Dot1AGCfmMaintEndPointCfg epCfg) {
        // Only the end point config table reaches collect; the other three arguments are replaced
        // by null.
        return collect(null, null, null, epCfg);
    }
}
