package unnamed;

import java.math.BigDecimal;
import java.util.List;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.Table;
import portal.publishers.ValueCell;

/**
 * Table column of numbers, edited with a spinner held between the limits that its value
 * provider gives for each row (first value the upper limit, second the lower).
 */
public final class NumericColumn extends AbstractColumnDefinition {
    private ValueProvider limits;
    private final boolean readOnly;
    /** Digits after the decimal point. */
    private final int scale;
    private final BigDecimal step;

    public NumericColumn(String label, Checkable column) {
        this(label, column, false);
    }

    /**
     * Any number from 0 up is allowed.
     */
    public NumericColumn(String label, Checkable column, boolean readOnly) {
        this(label, column, readOnly, new IntPair(Integer.MAX_VALUE, 0));
    }

    public NumericColumn(String label, Checkable column, boolean readOnly, ValueProvider limits) {
        super(label, column, true);
        this.limits = limits;
        this.readOnly = readOnly;
        this.scale = 0;
        this.step = BigDecimal.ONE;
    }

    public NumericColumn(String label, Checkable column, int minimum, int maximum) {
        this(label, column, minimum, maximum, 1);
    }

    /**
     * Whole numbers from minimum to maximum, in steps of step.
     */
    public NumericColumn(String label, Checkable column, int minimum, int maximum, int step) {
        super(label, column, true);
        this.limits = new IntPair(maximum, minimum);
        this.readOnly = false;
        this.scale = 0;
        this.step = BigDecimal.valueOf(step);
    }

    /**
     * Limits from two cells; the used cell tells whether the column is used.
     */
    public NumericColumn(String label, Checkable column, ValueCell used, ValueCell minimum, ValueCell maximum) {
        super(label, column, used, (byte) 0);
        this.limits = new PairIndexProvider(maximum, minimum);
        this.readOnly = false;
        this.scale = 0;
        this.step = BigDecimal.ONE;
    }

    /**
     * Limits read from two other columns of the same row.
     */
    public NumericColumn(String label, Checkable column, Checkable minimumColumn, Checkable maximumColumn, int scale) {
        super(label, column, true);
        this.limits = new RowValueProvider(this, maximumColumn, minimumColumn);
        this.readOnly = false;
        this.scale = scale;
        this.step = BigDecimal.ONE.movePointLeft(scale);
    }

    /**
     * A fixed lower limit and an upper limit from a cell.
     */
    public NumericColumn(String label, Checkable column, ValueCell used, Decimal minimum, ValueCell maximum, int scale) {
        super(label, column, used, (byte) 0);
        this.limits = new FixedIndexProvider(maximum, minimum);
        this.readOnly = false;
        this.scale = scale;
        this.step = BigDecimal.ONE.movePointLeft(scale);
    }

    /**
     * The lower limit read from another column of the table, a fixed upper limit.
     */
    public NumericColumn(String label, Checkable column, Table table, Checkable minimumColumn, Decimal maximum, int scale) {
        super(label, column, true);
        this.limits = new ColumnValueProvider(maximum, table, minimumColumn);
        this.readOnly = false;
        this.scale = scale;
        this.step = BigDecimal.ONE.movePointLeft(scale);
    }

    public final TableCellRenderer createRenderer() {
        return new BoundedIntSpinnerRenderer(false, readOnly, scale, Decimal.MAX_INT.bigDecimalValue(), limits);
    }

    public final TableCellEditor createEditor() {
        return new NumericCellEditor(limits, scale, step);
    }

    public final boolean isEditableAt(Object value, int row, int column) {
        return !readOnly;
    }

    /**
     * The rows of the table that the column was last drawn for.
     */
    public final List getRows() {
        return getSelectedItems();
    }

    public final NumericColumn withWidth(int width, boolean resizable) {
        sorted(width, resizable);
        return this;
    }

    public final NumericColumn withDefault(int width, boolean resizable) {
        return withWidth(width, resizable);
    }

    public final void setWidth(int width, boolean resizable) {
        sorted(width, resizable);
    }
}
