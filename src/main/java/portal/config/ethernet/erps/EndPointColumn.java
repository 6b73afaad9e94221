/*
 * Describes maintenance end point rows and seeds new ones. Labels come from the end point list
 * identifier, optionally followed by a peer description. Filtering is handed to the domain
 * association after the end point's MA and MD indexes are copied into association columns. A new
 * end point row starts from a selection snapshot with fixed defaults written over it. Table
 * columns are reached through proxies that TableProxy creates on each call.
 */
package portal.config.ethernet.erps;

import java.util.List;

import javax.swing.Icon;

import portal.publishers.ChoosableTable;
import portal.publishers.ColumnValueGetter;
import portal.publishers.ColumnDecorator;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.ObjectFilter;
import unnamed.PairHolder;
import unnamed.Strings;

import wmt.common.gui.utilities.Icons;

import syviza.definition.MEPDirection;
import syviza.definition.MepPriorityDefect;
import syviza.definition.Tables;

final class EndPointColumn extends CfmNodeType {
    EndPointColumn(String columnName, int sortOrder, PairHolder... metadata) {
        super(columnName, 3, metadata);
    }

    /**
     * A null row gives the no-end-point icon and any other row the end-point icon; the icon is
     * loaded on every call.
     */
    public final Icon getIcon(RowValues row) {
        return row == null ? Icons.NO_END_POINT.loadIcon() : Icons.END_POINT.loadIcon();
    }

    /**
     * Produces "<end point label>: <peer text>", where the peer text is
     * maintEndPoint.describe(mode, peer) for a non-null peer and the NO_PEER text otherwise.
     */
    final String describeWithPeer(boolean mode, RowValues target, RowValues peer) {
        CeOamTables.EndPointList endPointList = (CeOamTables.EndPointList) TableProxy.createProxy(CeOamTables.EndPointList.class);
        
        // The proxy is created but not used here
        TableProxy.createProxy(CeOamTables.MaintEndPoint.class);
        
        StringBuffer result = new StringBuffer();
        // String.valueOf turns a null identifier into the text "null" instead of throwing.
        Object epValue = target.getColumnValue(endPointList.identifier());
        result.append(Strings.END_POINT_LABEL.format(new String[]{String.valueOf(epValue)}));
        result.append(": ");

        String description = null;
        if (peer != null) {
            description = maintEndPoint.describe(mode, peer);
        } else {
            description = Strings.NO_PEER.format(new String[0]);
        }
        result.append(description);
        return result.toString();
    }

    /**
     * Gives the same label as the first part of describeWithPeer, without the colon or peer text;
     * mode is not read.
     */
    final String describe(boolean mode, RowValues target) {
        CeOamTables.EndPointList endPointList = (CeOamTables.EndPointList) TableProxy.createProxy(CeOamTables.EndPointList.class);
        
        Object epValue = target.getColumnValue(endPointList.identifier());
        return Strings.END_POINT_LABEL.format(new String[]{String.valueOf(epValue)});
    }

    /**
     * Turns an end point context into an association context: the end point list's maIndex and
     * mdIndex values go into the association table's index and mdIndex columns of a fresh row. The
     * filter then comes from domainAssociation.createFilter, with table, ancestors and constraints
     * passed through unchanged.
     */
    final ObjectFilter createFilter(RowValues context, ChoosableTable table, List ancestors, RowValues[] constraints) {
        ValueRow row = new ValueRow();
        
        CeOamTables.EndPointList endPointList = (CeOamTables.EndPointList) TableProxy.createProxy(CeOamTables.EndPointList.class);
        
        Tables.Dot1AGCfmMaintAssociationCfg assocCfg = (Tables.Dot1AGCfmMaintAssociationCfg) TableProxy.createProxy(Tables.Dot1AGCfmMaintAssociationCfg.class);
        
        row.setValue(assocCfg.index(), context.getColumnValue(endPointList.maIndex()));
        row.setValue(assocCfg.mdIndex(), context.getColumnValue(endPointList.mdIndex()));
        
        RowValues contextRow = new RowValues(row);
        return domainAssociation.createFilter(contextRow, table, ancestors, constraints);
    }

    /**
     * Starts from the snapshot of the selection and then writes a fixed default into each listed
     * end point column, so any value the snapshot held for those columns is replaced.
     */
    final ValueRow createContext(ColumnValueGetter selection) {
        CeOamTables.MaintEndPoint maintEndPoint = (CeOamTables.MaintEndPoint) TableProxy.createProxy(CeOamTables.MaintEndPoint.class);
        
        ValueRow row = buildSnapshot(selection);
        
        // Both MAC address columns below get a byte array of this length, taken from the field
        // length of the client address column, so the two arrays always have the same size.
        int selector = ColumnDecorator.getFieldLength(maintEndPoint.aisClientMacAddress());
        
        Object mepDir = MEPDirection.DOWN;
        row.setValue(maintEndPoint.direction(), mepDir);
        row.setValue(maintEndPoint.primaryVid(), Decimal.ZERO);
        row.setValue(maintEndPoint.cciEnabled(), DisplayFlags.box(false));
        row.setValue(maintEndPoint.cciEnabled(), DisplayFlags.box(false));
        row.setValue(maintEndPoint.ccmLtmPriority(), new Decimal(7.0));
        row.setValue(maintEndPoint.lowPriorityDefect(), MepPriorityDefect.macRemErrorXcon);
        row.setValue(maintEndPoint.fngAlarmTime(), new Decimal(250.0));
        row.setValue(maintEndPoint.fngResetTime(), new Decimal(1000.0));
        row.setValue(maintEndPoint.ccmPriority(), new Decimal(7.0));
        row.setValue(maintEndPoint.aisClientMacAddress(), new ByteArrayKey(new byte[selector]));
        row.setValue(maintEndPoint.unicastCcmMacAddress(), new ByteArrayKey(new byte[selector]));
        row.setValue(maintEndPoint.farEndFrameLossThreshold(), Decimal.ZERO);
        row.setValue(maintEndPoint.nearEndFrameLossThreshold(), Decimal.ZERO);
        row.setValue(maintEndPoint.frameDelayThreshold(), new Decimal(200.0));
        
        return row;
    }

    /**
     * Only the end point list and end point config tables reach collect; the domain and
     * association arguments are replaced by null.
     */
    public final List evaluate(Tables.Dot1AGCfmMaintDomain domain, Tables.Dot1AGCfmMaintAssociationCfg assocCfg, Tables.Dot1AGCfmMaintEndPointList epList, Tables.Dot1AGCfmMaintEndPointCfg epCfg) {
        return collect(null, null, epList, epCfg);
    }
}
