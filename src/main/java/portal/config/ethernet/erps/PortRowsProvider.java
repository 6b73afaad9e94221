package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.ProtectionRole;
import unnamed.ShelfSlot;

/**
 * Shows the source port rows with a hidden flag added: while a protection mode is selected, the
 * ports of the other protection side are hidden; with no protection every port shows.
 */
final class PortRowsProvider implements TableDefinition {

    private Checkable hiddenColumn;
    private Checkable namedPortColumn;
    private Table rowSource;
    private ValueCell primaryMode;
    private ValueCell secondaryMode;
    private Checkable portColumn;

    PortRowsProvider(final Checkable hiddenColumn, final Checkable namedPortColumn, final Table rowSource, final ValueCell primaryMode, final ValueCell secondaryMode, final Checkable portColumn) {
        this.hiddenColumn = hiddenColumn;
        this.namedPortColumn = namedPortColumn;
        this.rowSource = rowSource;
        this.primaryMode = primaryMode;
        this.secondaryMode = secondaryMode;
        this.portColumn = portColumn;
    }

    /**
     * PRIMARY while the mode selection holds, SECONDARY while the alternate mode holds, else
     * NO_PROTECTION; a cell without a value counts as not holding.
     */
    private ProtectionRole activeRole() {
        if (Boolean.TRUE.equals(primaryMode.getValue())) {
            return ProtectionRole.PRIMARY;
        }
        if (Boolean.TRUE.equals(secondaryMode.getValue())) {
            return ProtectionRole.SECONDARY;
        }
        return ProtectionRole.NO_PROTECTION;
    }

    public final Checkable[] getColumns2() {
        final Checkable[] columns = rowSource.getColumns();
        final Checkable[] result = new Checkable[columns.length + 1];
        System.arraycopy(columns, 0, result, 0, columns.length);
        result[columns.length] = hiddenColumn;
        return result;
    }

    public final List getRows2() {
        final ProtectionRole role = activeRole();
        final List rows = new ArrayList();
        for (int rowIdx = 0; rowIdx < rowSource.size2(); rowIdx++) {
            final ShelfSlot slot = (ShelfSlot) rowSource.getValue(rowIdx, portColumn);
            // A port of the other side of a protected pair is hidden; unprotected ports never are.
            final boolean hidden = role != ProtectionRole.NO_PROTECTION && slot != null
                    && slot.getLayout() != ProtectionRole.NO_PROTECTION && slot.getLayout() != role;
            rows.add(new RowValues(rowSource, rowIdx).withValue(hiddenColumn, Boolean.valueOf(hidden)));
        }
        return rows;
    }

    /**
     * Writes edited rows back by position, stopping at whichever is shorter, the list or the
     * source table; the hidden flag is not written.
     */
    public final List filterRows(final List list) {
        for (int i = 0; i < list.size() && i < rowSource.size2(); i++) {
            final ValueRow valueRow = new ValueRow();
            valueRow.copyFromRow((RowValues) list.get(i));
            valueRow.copyRowTo(rowSource, i);
        }
        return null;
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] { primaryMode, secondaryMode, rowSource };
    }

    public final Integer getSize2() {
        return null;
    }
}
