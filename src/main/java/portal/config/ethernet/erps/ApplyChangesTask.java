/*
 * Reloads the editing rows for the tree item held in the value cell, then moves the tree
 * selection. The item's node type evaluates the four CFM tables into list bindings. A key is built
 * from the item's row, and each binding copies into its source RowValues every table row whose
 * resolved key equals that key. The selection filter is taken from the owner's current ValueTree
 * before any row is loaded and is applied to the tree only at the end. getOperands lists the six
 * states the task reads.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.SelectableTreeWidget;
import portal.ui.widgets.ValueTree;

import unnamed.ListBinding;
import unnamed.ObjectFilter;
import unnamed.PublisherHelper;

import syviza.definition.Tables;

/**
 * Processes the table rows whose key matches the selected tree item,
 * then moves the tree selection to the item chosen by the tree.
 */
final class ApplyChangesTask implements OperandRunnable {
    private ValueCell source;
    private Tables.Dot1AGCfmMaintDomain maintDomain;
    private Tables.Dot1AGCfmMaintAssociationCfg assocCfg;
    private Tables.Dot1AGCfmMaintEndPointList endPointList;
    private Tables.Dot1AGCfmMaintEndPointCfg endPointCfg;
    private SelectableTreeWidget view;
    private CfmDomainPanel owner;

    ApplyChangesTask(final CfmDomainPanel panel, final ValueCell valueSource,
                     final Tables.Dot1AGCfmMaintDomain domain,
                     final Tables.Dot1AGCfmMaintAssociationCfg cfg,
                     final Tables.Dot1AGCfmMaintEndPointList list,
                     final Tables.Dot1AGCfmMaintEndPointCfg cfg1,
                     final SelectableTreeWidget tree) {
        owner = panel;
        source = valueSource;
        maintDomain = domain;
        assocCfg = cfg;
        endPointList = list;
        endPointCfg = cfg1;
        view = tree;
    }

    public final void run() {
        final OamTreeItem item = (OamTreeItem) source.getValue();
        final CfmNodeType cfmType = item.getType();
        // Which bindings come back depends on the node type: the shown types differ in whether the
        // domain table is passed on to collect.
        final List bindings = cfmType.evaluate(maintDomain, assocCfg, endPointList, endPointCfg);
        final List list;

        // An item without a row, such as a tree root, gets an empty key list, which then serves as
        // the key for every type except end points.
        if (item.getRow() != null) {
            list = PublisherHelper.collectTargets(item.getRow(), cfmType.getAttributes());
        } else {
            list = new ArrayList();
        }
        final List key;

        // End points are keyed by the end-point-list attributes plus the ifindex from the
        // end-point-cfg table, so this branch needs item.getRow() to be non-null.
        if (cfmType == CfmNodeType.maintEndPoint) {
            key = PublisherHelper.collectTargets(item.getRow(), CfmNodeType.maintEndPointList.getAttributes());
            key.add(item.getRow().getValue2(endPointCfg.ifindex()));
        } else {
            key = list;
        }
        // A null filter leaves the tree selection unchanged.
        final ObjectFilter filter =
            ((ValueTree) owner.enabledPublisher.getValue()).findNotToSelectAfterRemove(item);

        for (Iterator it = bindings.iterator(); it.hasNext(); ) {
            final ListBinding binding = (ListBinding) it.next();
            final Table table = binding.getModel();
            final RowValues row = binding.getSource();

            for (int i = 0; i < table.size2(); i++) {
                // List.equals compares element by element in order, so resolveAll must return
                // values in the same order as the key; every matching index is loaded, in table
                // order.
                if (binding.resolveAll(i, key).equals(key)) {
                    row.loadRow(table, i);
                }
            }
        }
        if (filter != null) {
            view.setSelectFilter(filter);
        }
    }

    /**
     * Includes the owner's enabledPublisher because run reads the ValueTree it holds.
     */
    public final Stateful[] getOperands() {
        return new Stateful[] {
            maintDomain, assocCfg, endPointList, endPointCfg, source, owner.enabledPublisher
        };
    }
}
