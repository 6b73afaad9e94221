package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Column specification with a length-limited text editor that starts on a single click and rejects
 * the none value.
 */
public final class TableColumnSpec extends AbstractColumnDefinition {


    /**
     * Creates a new column specification.
     *
     * @param name   the column header name
     * @param access the way of getting and setting the value of the column
     */
    public TableColumnSpec(String name, portal.publishers.Checkable access) {
        // Defaults to name formatting and no extra validation.
        this(name, access, new NameAccessor(), new NullValidator2());
    }

    /**
     * Creates a new column specification with specified value model and
     * validation.
     *
     * @param name         the column header name
     * @param access       the way of getting and setting the value of the
     *                     column
     * @param valueModel   the value model
     * @param valueChecker the way of validating result
     */
    private TableColumnSpec(String name, portal.publishers.Checkable access, ValueFormatter valueModel, Validator valueChecker) {
        super(name, access, true);
        // The editor's length limit is taken from the name field's maximum length for every column
        // built here.
        editor = new LimitedTextCellEditor(syviza.definition.MibDefinitions.nameField.getMaxLength(), valueModel, valueChecker);
        // One click starts editing instead of the usual double click.
        editor.setClickCountToStart(1);
        this.model = valueModel;
    }

    /**
     * The way of getting a cell renderer component for the column.
     */
    private final NoneAwareCellRenderer renderer = new NoneAwareCellRenderer(this);

    /**
     * Returns the renderer of the column.
     *
     * @return the renderer
     */
    public final TableCellRenderer createRenderer() {
        return renderer;
    }

    /**
     * The way of getting a cell editor component for the column.
     */
    private final LimitedTextCellEditor editor;

    /**
     * Returns the editor of the column.
     *
     * @return the editor
     */
    public final TableCellEditor createEditor() {
        return editor;
    }

    /**
     * The method validates a cell of the column.
     *
     * @param value a value of the cell
     * @param row   the row number of the cell
     * @param col   the column number of the cell
     * @return <code>true</code> if the value is valid
     */
    public final boolean isValidAt(Object value, int row, int col) {
        // A value passing the inherited check is still invalid when it is the none value, so a
        // cell cannot be left unset.
        return (super.isValidAt(value, row, col) && !NamedCircuitSet.isNone(value));
    }

    ValueFormatter model;
}
