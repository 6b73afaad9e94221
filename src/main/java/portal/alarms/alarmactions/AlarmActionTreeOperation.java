/*
 * Builds one alarm tree for a table row, covering several contexts, and writes the user's
 * selections back into that row. The constructor creates one tree operand and one port operand per
 * context, and getOperands returns them together with the columns. operate copies each context's
 * tree, marking a node as selected when its definition id is listed for that context in the row's
 * selectedAlarms map. It relabels each root with the context's port and hangs all the roots under
 * a synthetic cleared root. inverse walks the edited tree and stores the selected definition ids
 * per context. encodeIndices and decodeIndices convert between id lists and a bit-packed byte key.
 */
package portal.alarms.alarmactions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import portal.publishers.Stateful;
import portal.publishers.Operation;
import portal.publishers.ValueCell;
import portal.ui.widgets.ValueTree;

import unnamed.AlarmStateItem;
import unnamed.AlarmTreeOperation;
import unnamed.BinaryCodec;
import unnamed.ByteArrayKey;
import unnamed.CollectionUtils;
import unnamed.EventEntry;
import unnamed.NumberUtil;
import unnamed.PortOperands;
import unnamed.Scope;
import unnamed.SeverityEventType;
import unnamed.Strings;

import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ContextId;
import wmt.common.framework.EventOID;

public final class AlarmActionTreeOperation implements Operation
{
    /**
     * row is the table row whose selections are read and written. isIdu makes terminal or IDU
     * contexts show IDU as their port.
     */
    public AlarmActionTreeOperation(Scope scope, List contexts,
        final int row, final boolean isIdu)
    {
        this.key = new AlarmTreeKey(contexts, isIdu, row);
        this.columns = AlarmActionTableModel.create(scope);

        // Iterates the key's own copy of the context list, not the caller's list.
        for (Iterator y = this.key._contexts.iterator(); y.hasNext(); /**/)
        {
            ContextId context = (ContextId) y.next();

            Scope instrument = scope.withFramework(context);

            // trees is a TreeMap with no comparator, so ContextId must be comparable, and
            // getOperands returns the trees in ContextId order.
            this.trees.put(context, AlarmTreeOperation.create(instrument));
            this.ports.put(context, new PortOperands(instrument).getSecondary());
        }
    }

    /* Implementing Operation */
    public Stateful[] getOperands()
    {
        List result = new ArrayList();

        result.addAll(this.trees.values());
        result.add(this.columns);
        result.addAll(this.ports.values());

        return (Stateful[]) result.toArray(new Stateful[0]);
    }

    public Object operate()
    {
        List nodes = new ArrayList();

        for (Iterator y = this.key._contexts.iterator(); y.hasNext(); /**/)
        {
            ContextId context = (ContextId) y.next();

            ValueCell treeOperand =
                (ValueCell) this.trees.get(context);

            ValueCell portOperand =
                (ValueCell) this.ports.get(context);

            List indices = new ArrayList();
            // If the row is not yet in the columns, the context gets an empty selection instead of
            // a read past the last row.
            if (this.columns.rowCount() > this.key._row)
            {
                // selectedAlarms maps each ContextId to a list of Integer definition ids. A
                // context missing from the map gets an empty list.
                indices = (List)
                    CollectionUtils.getOrDefault(
                    (Map) this.columns.selectedAlarms().getCell(this.key._row),
                    context, new ArrayList());
            }

            String port = (String) portOperand.getValue();
            // For a terminal or IDU context on an IDU row, the port label is replaced by the
            // literal IDU.
            if (context.isTerminalOrIdu() && this.key._isIdu)
            {
                port = "IDU";
            }

            ValueTree valueTree = withSelection(
                (ValueTree) treeOperand.getValue(), indices, context);

            // The root is rebuilt so that its state item carries the port label and a flag for an
            // empty child list. Its selection and context are kept.
            AlarmActionItem root = (AlarmActionItem) valueTree.getValue();

            final EventEntry entry = root.getAlarmInstance();

            root = new AlarmActionItem(
                new AlarmStateItem(entry.getDefinition(),
                    entry.getFlags(), entry.getFlags(),
                    valueTree.getChildren().isEmpty(),
                    new SeverityEventType(port, entry.getSeverity(),
                        entry.isSuppressed())),
                root.isSelected(), root.getContext());

            nodes.add(new ValueTree(root, valueTree.getChildren()));
        }

        // Synthetic top node grouping all context trees: id 1, cleared severity, invalid context,
        // never selected.
        final AlarmEntry fake = new AlarmEntry(new EventOID("1"),
            Strings.ROOT_ALARM_NAME.format(new String[0]), 0, true,
            AlarmSeverity.CLEARED, null);

        final AlarmStateItem item = new AlarmStateItem(
            fake, 0, 0, false, null);

        final ValueTree parent = new ValueTree(
            new AlarmActionItem(item, false, ContextId.INVALID), nodes);

        return parent;
    }

    public void inverse(Object o)
    {
        // Children are matched to contexts by position i, which relies on the tree having the same
        // child order that operate produced from key._contexts.
        ValueTree tree = (ValueTree) o;

        Map indices = new HashMap();
        int i = 0;

        for (Iterator y = key._contexts.iterator(); y.hasNext(); /**/)
        {
            ContextId context = (ContextId) y.next();

            List current = new ArrayList();

            collectSelected(context, (ValueTree)
                tree.getChildren().get(i), current);

            indices.put(context, current);

            ++i;
        }

        // Replaces the row's whole selection map, so any context not in the key drops out.
        this.columns.selectedAlarms().setCell(this.key._row, indices);
    }

    public boolean equals(Object other)
    {
        // Two operations are equal when their keys match, meaning the same contexts, IDU flag and
        // row. The scope is not compared.
        return other != null
            && other.getClass() == this.getClass()
            && this.key.equals(((AlarmActionTreeOperation) other).key);
    }

    public int hashCode()
    {
        return this.key.hashCode();
    }

    /* For unpacking into all the selected nodes. */
    public static List decodeIndices(ByteArrayKey selectedIndices)
    {
        final List result = new ArrayList();

        // BinaryCodec.bitIndices turns the key's bytes into int positions, and each position is
        // boxed into the result list.
        int[] indices = BinaryCodec.bitIndices(selectedIndices.getBytes());

        for (int i : indices)
        {
            result.add(NumberUtil.boxInt(i));
        }

        return result;
    }

    /* Private stuff to hide */
    private void collectSelected(ContextId context, ValueTree tree, List result)
    {
        // Visits nodes depth-first in pre-order, so a selected parent's id comes before its
        // children's ids.
        if (((AlarmActionItem) tree.getValue()).isSelected())
        {
            result.add(NumberUtil.boxInt(((AlarmActionItem)
                tree.getValue()).getAlarmInstance().getDefinitionId()));
        }

        for (Iterator y = tree.getChildren().iterator(); y.hasNext(); /**/)
        {
            collectSelected(context, (ValueTree) y.next(), result);
        }
    }

    /**
     * Copies the tree bottom-up, wrapping each node's AlarmStateItem in a new AlarmActionItem. A
     * node is selected when its definition id, boxed as an Integer, is in includedIds.
     */
    private ValueTree withSelection(ValueTree source,
            List includedIds, ContextId context)
    {
        final List items = new ArrayList();

        for (Iterator y = source.getChildren().iterator(); y.hasNext(); /**/)
        {
            items.add(withSelection((ValueTree) y.next(),
                includedIds, context));
        }

        return new ValueTree(new AlarmActionItem((AlarmStateItem)
            source.getValue(), includedIds.contains(NumberUtil.boxInt(
            ((AlarmStateItem) source.getValue()).getAlarmInstance()
            .getDefinition().getId())), context), items);
    }

    /* Ivars */
    private final Map trees = new TreeMap(); // keyed by ContextId
    /**
     * Port-name operand per context, keyed by ContextId.
     */
    private final Map ports = new HashMap();
    private final AlarmActionColumns columns;
    private final AlarmTreeKey key;

    /* Packs the given ids into a byte array value */
    public static ByteArrayKey encodeIndices(List definitionIds)
    {
        // A null list is treated as empty, which yields a key for no ids.
        if (definitionIds == null)
        {
            definitionIds = new ArrayList();
        }

        final int[] indices = new int[definitionIds.size()];

        int i = 0;

        for (Iterator y = definitionIds.iterator(); y.hasNext(); /**/)
        {
            // Every element must be an Integer; a null element throws on intValue.
            indices[i] = ((Integer) y.next()).intValue();
            ++i;
        }

        final byte[] result = BinaryCodec.packBitsAuto(indices);

        return new ByteArrayKey(result);
    }
}
