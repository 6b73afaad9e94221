package unnamed;

import javax.swing.table.TableCellRenderer;

import portal.publishers.ValueCell;

/**
 * One row of a labelled value table that shows a scalar read from the terminal: the table's
 * renderer draws the row as its text, the scalar's current value (blank until it has one).
 */
public final class ScalarRow
{
    private final ValueCell scalar;
    private final String label;
    private final TableCellRenderer renderer;

    public ScalarRow(ValueCell scalar, String label, TableCellRenderer renderer)
    {
        Checks.requireNonNull(scalar);
        this.scalar = scalar;
        this.label = label;
        this.renderer = renderer;
    }

    public final String toString()
    {
        return scalar.hasValue() ? String.valueOf(scalar.getValue()) : "";
    }
}
