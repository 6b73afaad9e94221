/*
 * Reads and writes a per-slot boolean flag in a table for the slots that one context stands for.
 * The context is first expanded into slot contexts: a ring or protection context becomes its
 * parent, plus its root when the selection is known, and any other context stands for itself.
 * operate folds the flags of those slots with AND or OR. inverse first clears flags that the
 * cell's map no longer marks, then writes the new value to the expanded slots.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class BooleanAllOperation implements Operation {
    private Table table;
    private SlotProtectionManager slots;
    private ValueCell cell;
    /**
     * True folds the slot flags with OR, false with AND.
     */
    private boolean orMode;
    private ContextId context;

    BooleanAllOperation(final Table table, final SlotProtectionManager slots, final ValueCell cell,
            final boolean orMode, final ContextId context) {
        this.table = table;
        this.slots = slots;
        this.cell = cell;
        this.orMode = orMode;
        this.context = context;
    }

    @Override
    public Stateful[] getOperands() {
        return new Stateful[] {table, slots, cell};
    }

    /**
     * A ring or protection context without a selection expands to an empty list.
     */
    private List expand(final ContextId context) {
        final ArrayList list;
        list = new ArrayList();
        if (context.isRingOrProtection()) {
            final ProtectionInfo protection;
            protection = slots.getProtectionInfo2(context);
            if (protection.hasSelection()) {
                list.add(protection.getParentContext());
                if (protection.getSelection() != MessageLevel.unknown) {
                    list.add(protection.getRootContext());
                }
            }
        } else {
            list.add(context);
        }
        return list;
    }

    public void inverse(final Object value) {
        final Boolean selected;
        ContextId cid;
        Boolean flag;
        selected = (Boolean)value;
        // Clears the flag of every set row whose slot is absent or false in the cell's map; a row
        // whose index yields no valid slot context is skipped.
        for (int i = 0; i < table.size2(); i++) {
            flag = (Boolean)table.getValue(i, WeatherPublishers.defaultKey);
            if (flag.booleanValue()) {
                try {
                    cid = ContextId.fromSlotNumber(i + 1);
                    flag = (Boolean)CollectionUtils.getOrDefault((Map)cell.getValue(), cid, DisplayFlags.box(false));
                    if (!flag.booleanValue()) {
                        table.setValue(i, WeatherPublishers.defaultKey, DisplayFlags.box(false));
                    }
                } catch (IllegalArgumentException exc) {
                    /* ignored */
                }
            }
        }
        for (final ContextId target : (List<ContextId>)expand(context)) {
            table.setValue(target.getSlotNumber() - 1, WeatherPublishers.defaultKey, selected);
        }
    }

    public Object operate() {
        boolean result;
        // Starts from the identity value, false for OR and true for AND, so an empty expansion
        // yields true under AND and false under OR.
        result = !orMode;
        for (final ContextId target : (List<ContextId>)expand(context)) {
            final int index;
            // A slot beyond the table's rows counts as false: it forces AND to false and leaves OR
            // unchanged.
            if (!((index = target.getSlotNumber() - 1) < table.size2())) {
                if (!orMode) {
                    result = false;
                }
            } else {
                final Boolean slotValue;
                slotValue = (Boolean)table.getValue(index, WeatherPublishers.defaultKey);
                if (orMode) {
                    result = result || slotValue;
                } else {
                    result = result && slotValue;
                }
            }
        }
        return DisplayFlags.box(result);
    }
}
