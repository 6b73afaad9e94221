/*
 * Presents the PortSelection held in a CompositePublisher2 as a four-column table. There is one
 * row per group, invalid groups included, giving the group, whether it is selected, a message set,
 * and whether its check can be changed. filterRows writes edits back by gathering every group
 * whose SELECTED value is true and storing setSelected of that set into the publisher. create
 * wraps the definition in a CombinedTable, and getItems names the publisher as its only source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.ColumnKey;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.RowBuilder;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import wmt.common.framework.Level2;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;

public final class SelectionPublisher implements TableDefinition {
    public static final ColumnKey ON_LABEL = new NamedColumn(false);
    public static final ColumnKey SELECTED = new NamedColumn(true);
    public static final ColumnKey ENABLED = new NamedColumn(false);
    public static final ColumnKey MESSAGE = new NamedColumn(false);
    private final CompositePublisher2 publisher;

    private SelectionPublisher(CompositePublisher2 p) {
        this.publisher = p;
    }

    public static Table create(CompositePublisher2 p) {
        return new CombinedTable(new SelectionPublisher(p));
    }

    public final ColumnKey[] getColumns2() {
        return new ColumnKey[]{ON_LABEL, SELECTED, MESSAGE, ENABLED};
    }

    public final List getRows2() {
        ArrayList rowList = new ArrayList();

        // getAllWithInvalid includes groups absent from getAll; those groups are flagged as
        // invalid below.
        for (PortGroup g : (SortedSet<PortGroup>) ((PortSelection) this.publisher.getValue()).getAllWithInvalid()) {
            RowBuilder row = new RowBuilder();
            row.setValue(ON_LABEL, (Object) g);
            boolean selected = ((PortSelection) this.publisher.getValue()).getSelected().contains(g);
            row.setValue(SELECTED, DisplayFlags.box(selected));
            // Invalid groups can be toggled unless the selection is at its minimum, and they carry
            // the invalid-item message.
            boolean atMin = ((PortSelection) this.publisher.getValue()).atMin();
            if (!((PortSelection) this.publisher.getValue()).getAll().contains(g)) {
                row.setValue(ENABLED, DisplayFlags.box(!atMin));
                row.setValue(MESSAGE, new SortedValueSet(new TypedName(Level2.LEVEL_4, Messages.INVALID_ITEM.format())));
            } else if (((PortSelection) this.publisher.getValue()).exeedsMax()) {
                row.setValue(ENABLED, DisplayFlags.box(selected));
                row.setValue(MESSAGE, new SortedValueSet(new TypedName(Level2.LEVEL_4, Messages.EXCEEDS_MAX.format())));
            } else {
                // At the minimum, selected groups are locked and unselected ones are enabled
                // unless at the maximum. Otherwise selected groups are always enabled, and
                // unselected ones are enabled only below the maximum.
                if (atMin) {
                    row.setValue(ENABLED, DisplayFlags.box(!selected ? !((PortSelection) this.publisher.getValue()).atMax() : false));
                } else {
                    row.setValue(ENABLED, DisplayFlags.box(selected ? true : !((PortSelection) this.publisher.getValue()).atMax()));
                }

                // Valid rows get an empty message set.
                row.setValue(MESSAGE, new SortedValueSet());
            }
            rowList.add(new RowValues(row));
        }

        return rowList;
    }

    public final List filterRows(List edits) {
        SortedSet selection = new TreeSet();

        // Every edited row must hold a Boolean in SELECTED; the TreeSet drops repeated groups and
        // keeps them in their natural order.
        for (RowValues row : (List<RowValues>) edits) {
            if (((Boolean) row.getValue2(SELECTED)).booleanValue()) {
                selection.add(row.getValue2(ON_LABEL));
            }
        }

        this.publisher.setValue(((PortSelection) this.publisher.getValue()).setSelected(selection));
        return null;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[]{this.publisher};
    }

    public final Integer getSize2() {
        return null;
    }
}
