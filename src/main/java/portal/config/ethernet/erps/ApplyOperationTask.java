/*
 * Adds an entry for the selected tree item's node type and moves the tree selection to it. The
 * item's type selects a Pair in typeMap whose _y is the ChoosableTable. createFilter receives the
 * item's row, that table, the list held by listSource and null for the rows argument. For the
 * shown node types it publishes a new default row and returns a filter that the tree uses to
 * select it.
 */
package portal.config.ethernet.erps;

import java.util.List;
import java.util.Map;

import portal.publishers.ChoosableTable;
import portal.publishers.OperandRunnable;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.ui.widgets.SelectableTreeWidget;

import unnamed.ObjectFilter;
import unnamed.Pair;

/**
 * Performs an action on an item selected from the tree.
 */
final class ApplyOperationTask implements OperandRunnable {
    private ValueCell source;
    private Map typeMap;
    private ValueCell listSource;
    private SelectableTreeWidget view;
    private Stateful[] operands;

    ApplyOperationTask(final CfmDomainPanel panel, final ValueCell valueSource, final Map map,
                       final ValueCell listValue, final SelectableTreeWidget tree, 
                       final Stateful[] ops) {
        source = valueSource;
        typeMap = map;
        listSource = listValue;
        view = tree;
        operands = ops;
    }

    public final void run() {
        final OamTreeItem item = (OamTreeItem) source.getValue();
        final CfmNodeType type = item.getType();
        // typeMap must hold a Pair for every type that can be selected, and listSource must hold a
        // List; otherwise the lookup or the cast fails.
        final ObjectFilter filter = type.createFilter(item.getRow(),
                                                      (ChoosableTable) ((Pair) typeMap.get(type))._y,
                                                      (List) listSource.getValue(), null);

        if (filter != null) {
            view.setSelectFilter(filter);
        }
    }

    /**
     * Returns the array the constructor received, not a copy.
     */
    public final Stateful[] getOperands() {
        return operands;
    }
}
