/*
 * Node type for CFM maintenance domains. describe ignores the row and returns only an enabled or
 * disabled message. createFilter publishes a new domain row with fixed defaults for format, name,
 * level, MHF settings, client MEG level and VLAN priority. It returns a RowFilter built from the
 * domain indexes read before publishing. evaluate hands all four tables to collect.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;

import unnamed.ByteArrayKey;
import unnamed.Decimal;
import unnamed.Messages;
import unnamed.ObjectFilter;
import unnamed.PairHolder;

import syviza.definition.CfmMdFormat;
import syviza.definition.CfmMdMhfCreationType;
import syviza.definition.CfmMdMhfIdPermission;
import syviza.definition.ClientMEGLevel;
import syviza.definition.Tables;

/**
 * CFM maintenance domain type.
 */
final class MaintDomainType extends CfmNodeType {
    MaintDomainType(String label, int index, PairHolder... pairs) {
        // The index argument is ignored; the level passed to the superclass is always 0.
        super(label, 0, pairs);
    }

    final String describe(final boolean enabled, final RowValues row) {
        return enabled ? Messages.DOMAIN_ENABLED.format(new String[0])
                       : Messages.DOMAIN_DISABLED.format(new String[0]);
    }

    final ObjectFilter createFilter(final RowValues row, final ChoosableTable table,
                                    final List list, final RowValues[] rows) {
        final Tables.Dot1AGCfmMaintDomain domainTable =
            (Tables.Dot1AGCfmMaintDomain) TableProxy.createProxy(Tables.Dot1AGCfmMaintDomain.class);
        // Read before publishResult, so the list holds only the indexes of rows that existed
        // before the new one.
        final List existingIndexes = RowUtils.valuesOf(table, domainTable.index());
        // No index value is set on the new domain row, unlike the association and end-point types.
        final ValueRow domain = new ValueRow();

        domain.setValue(domainTable.format(), CfmMdFormat.string);
        domain.setValue(domainTable.name(), new ByteArrayKey("Unknown".getBytes()));
        domain.setValue(domainTable.level(), Decimal.ZERO);
        domain.setValue(domainTable.mhfCreation(), CfmMdMhfCreationType.NONE);
        domain.setValue(domainTable.mhfIdPermission(), CfmMdMhfIdPermission.None);
        domain.setValue(domainTable.clientMegLevel(), ClientMEGLevel.NotConfigured);
        // The default VLAN priority is 7 and the default level is 0.
        domain.setValue(domainTable.vlanPriority(), new Decimal(7.0));
        publishResult(table, new RowValues(domain), rows);
        // RowFilter receives the earlier index list together with the domain index column.
        return new RowFilter(existingIndexes, domainTable.index());
    }

    public final List evaluate(final Tables.Dot1AGCfmMaintDomain domain,
                               final Tables.Dot1AGCfmMaintAssociationCfg cfg,
                               final Tables.Dot1AGCfmMaintEndPointList list,
                               final Tables.Dot1AGCfmMaintEndPointCfg cfg1) {
        return collect(domain, cfg, list, cfg1);
    }
}
