/*
 * A CfmNodeType column whose description is a fixed count label, which builds no filter and
 * returns null from evaluate; whatever sortOrder is passed, the superclass receives the value 5.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.ChoosableTable;
import portal.publishers.RowValues;

import unnamed.ObjectFilter;
import unnamed.PairHolder;
import unnamed.Strings;

import wmt.common.gui.utilities.ImageLoader;

import syviza.definition.Tables;

final class CountColumn extends CfmNodeType {
    CountColumn(String columnName, int sortOrder, ImageLoader loader, PairHolder... metadata) {
        super(columnName, 5, loader, metadata);
    }

    /**
     * The label is formatted with an empty argument array, so neither mode nor target changes the
     * text.
     */
    final String describe(boolean mode, RowValues target) {
        return Strings.COUNT_LABEL.format(new String[0]);
    }

    final ObjectFilter createFilter(RowValues context, ChoosableTable table, List ancestors, RowValues[] constraints) {
        return null;
    }

    public final List evaluate(Tables.Dot1AGCfmMaintDomain domain, Tables.Dot1AGCfmMaintAssociationCfg assocCfg, Tables.Dot1AGCfmMaintEndPointList epList, Tables.Dot1AGCfmMaintEndPointCfg epCfg) {
        return null;
    }
}
