/*
 * Node type for CFM end points. describe prefixes the association name with an enabled or disabled
 * message. createFilter gives a new row the lowest positive identifier not used by matching rows,
 * publishes it and returns a matcher on its domain index, association index and identifier.
 * evaluate leaves the domain table out of collect.
 */
package portal.config.ethernet.erps;

import java.util.List;
import java.util.TreeSet;

import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;

import unnamed.Decimal;
import unnamed.Messages;
import unnamed.NumberUtil;
import unnamed.ObjectFilter;
import unnamed.PairHolder;

import syviza.definition.Tables;

/**
 * CFM MEP type.
 */
final class EndPointType extends CfmNodeType {
    EndPointType(String label, int index, PairHolder... pairs) {
        // The index argument is ignored; the level passed to the superclass is always 2.
        super(label, 2, pairs);
    }

    final String describe(final boolean enabled, final RowValues row) {
        final String associationName = OamTreeItem.createDomainAssociationName(row);
        final String prefix = enabled ? Messages.END_POINT_ENABLED.formatText(new String[0])
                                      : Messages.END_POINT_DISABLED.formatText(new String[0]);

        return new StringBuffer().append(prefix).append(" ").append(associationName).toString();
    }

    final ObjectFilter createFilter(final RowValues row, final ChoosableTable table,
                                    final List list, final RowValues[] rows) {
        final CeOamTables.EndPointList endPointListTable =
            (CeOamTables.EndPointList) TableProxy.createProxy(CeOamTables.EndPointList.class);
        final ValueRow n = buildSnapshot(row);
        final TreeSet used = new TreeSet();

        // Only rows that matches accepts for the selected row add their identifier to the used
        // set.
        for (int i = 0; i < table.size2(); i++) {
            if (matches(table, row, i)) {
                used.add(NumberUtil.boxInt(((Decimal) table.getValue(i,
                                                                     endPointListTable.identifier())).intValue()));
            }
        }
        // With used identifiers {1, 2, 4} the loop stops at 3; with none used it keeps 1.
        int id = 1; // first MEP ID

        while (used.contains(NumberUtil.boxInt(id))) {
            id++;
        }

        n.setValue(endPointListTable.identifier(), new Decimal(id));

        final RowValues created = new RowValues(n);

        publishResult(table, created, rows);
        // The matcher compares three columns, so an identifier reused under another domain or
        // association does not match.
        return new RowMatcher(created, endPointListTable.mdIndex(),
                              endPointListTable.maIndex(), endPointListTable.identifier());
    }

    public final List evaluate(final Tables.Dot1AGCfmMaintDomain domain,
                               final Tables.Dot1AGCfmMaintAssociationCfg cfg,
                               final Tables.Dot1AGCfmMaintEndPointList list,
                               final Tables.Dot1AGCfmMaintEndPointCfg cfg1) {
        // The domain table is passed as null, so collect receives only the association and
        // end-point tables.
        return collect(null, cfg, list, cfg1);
    }
}
