/*
 * Node type for CFM maintenance associations. describe prefixes the domain name with an enabled or
 * disabled message. createFilter builds a new association row under the domain of the selected
 * row. The new row gets a unique index and fixed defaults for format, name, MHF settings, CCM
 * interval and application, and MEG ID fields. It is published to the table, and the returned
 * matcher selects the new row by its index. evaluate hands all four tables to collect.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.Messages;
import unnamed.ObjectFilter;
import unnamed.PairHolder;

import syviza.definition.CcmApplication;
import syviza.definition.CcmInterval;
import syviza.definition.CfmMaFormat;
import syviza.definition.CfmMdMhfCreationType;
import syviza.definition.CfmMdMhfIdPermission;
import syviza.definition.Tables;

/**
 * CFM maintenance association type.
 */
final class MaintAssociationType extends CfmNodeType {
    MaintAssociationType(String label, int index, PairHolder... pairs) {
        // The index argument is ignored; the level passed to the superclass is always 1.
        super(label, 1, pairs);
    }

    final String describe(final boolean enabled, final RowValues row) {
        final String domainName = OamTreeItem.createDomainName(row);
        final String prefix = enabled ? Messages.ASSOCIATION_ENABLED.formatText(new String[0])
                                      : Messages.ASSOCIATION_DISABLED.formatText(new String[0]);

        return new StringBuffer().append(prefix).append(" ").append(domainName).toString();
    }

    final ObjectFilter createFilter(final RowValues row, final ChoosableTable table,
                                    final List list, final RowValues[] rows) {
        final Tables.Dot1AGCfmMaintDomain domainTable =
            (Tables.Dot1AGCfmMaintDomain) TableProxy.createProxy(Tables.Dot1AGCfmMaintDomain.class);

        final Tables.Dot1AGCfmMaintAssociationCfg cfg =
            (Tables.Dot1AGCfmMaintAssociationCfg) TableProxy.createProxy(Tables.Dot1AGCfmMaintAssociationCfg.class);
        final ValueRow n = new ValueRow();

        // The selected row must carry the domain table's index column; its value becomes the new
        // association's mdIndex.
        n.setValue(cfg.mdIndex(), row.getValue2(domainTable.index()));
        // The index comes from OamTreeItem.createUnique over the table's association index column.
        n.setValue(cfg.index(), OamTreeItem.createUnique(table, cfg.index()));
        // The primary VLAN ID starts at zero, and continuity checks start disabled.
        n.setValue(cfg.primaryVlanId(), Decimal.ZERO);
        n.setValue(cfg.format(), CfmMaFormat.STRING);
        // Both name and MEG ID fields are stored as ByteArrayKey values built from the string's
        // bytes in the platform default charset; the UMC part is empty.
        n.setValue(cfg.name(), new ByteArrayKey("Unknown".getBytes()));
        n.setValue(cfg.mhfCreation(), CfmMdMhfCreationType.DEFER);
        n.setValue(cfg.idPermission(), CfmMdMhfIdPermission.Defer);
        n.setValue(cfg.ccmInterval(), CcmInterval.OneSecond);
        n.setValue(cfg.cciEnabled(), DisplayFlags.box(false));
        n.setValue(cfg.ccmApplication(), CcmApplication.fault);
        n.setValue(cfg.megIdIcc(), new ByteArrayKey("DEF".getBytes()));
        n.setValue(cfg.megIdUmc(), new ByteArrayKey(new byte[0]));

        final RowValues created = new RowValues(n);

        // The new row is published before the matcher is built, and the rows argument is passed
        // through unchanged.
        publishResult(table, created, rows);
        // The matcher compares only the association index column with the created row.
        return new RowMatcher(created, cfg.index());
    }

    public final List evaluate(final Tables.Dot1AGCfmMaintDomain domain,
                               final Tables.Dot1AGCfmMaintAssociationCfg cfg,
                               final Tables.Dot1AGCfmMaintEndPointList list,
                               final Tables.Dot1AGCfmMaintEndPointCfg cfg1) {
        return collect(domain, cfg, list, cfg1);
    }
}
