/*
 * Defines a table column whose cells are edited as limited-length text. Every constructor overload
 * fills in defaults and ends in the nine-argument constructor, which builds a header renderer, a
 * cell editor and a second editor for the header. The defaults are a DefaultValueFormatter, an
 * editor height of 2 and no cell renderer. Where no validator is given, the column gets a
 * NonBlankValidator or the one createDefaultHandler picks. createEditor hands out the cell editor
 * and createRenderer hands out the ColumnCellRenderer. Deferred updates go through
 * scheduleRefresh, which keeps only the latest pending DeferredCellUpdate and starts the
 * one-second Swing timer.
 */
package unnamed;

import java.awt.Font;

import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.ColumnDecorator;
import portal.publishers.Checkable;
import portal.publishers.TableRow;
import syviza.definition.DefinitionRegistry;
import syviza.definition.ObjectDef;

public class ConfigurableTable extends AbstractColumnDefinition {
    public ConfigurableTable(String columnName, Checkable checkable) {
        // The highlight flag defaults to the checkable's isSatisfied() result.
        this(columnName, checkable, checkable.isSatisfied());
    }

    public ConfigurableTable(String columnName, Checkable checkable, Validator validator) {
        this(columnName, checkable, checkable.isSatisfied(), validator);
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight) {
        // The value from rowHeightFor fills the maxLength parameter of the (String, Checkable,
        // boolean, int) overload.
        this(columnName, checkable, highlight, rowHeightFor(checkable));
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, boolean enabled) {
        // The enabled argument selects the handler through createDefaultHandler.
        this(columnName, checkable, highlight, rowHeightFor(checkable), new DefaultValueFormatter(), createDefaultHandler(enabled));
    }

    /**
     * true gives a NullValidator2, false a NonBlankValidator.
     */
    private static Validator createDefaultHandler(boolean enabled) {
        if (enabled) return new NullValidator2();
        return new NonBlankValidator();
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, TableCellRenderer cellRenderer, boolean enabled) {
        this(columnName, checkable, false, rowHeightFor(checkable), new DefaultValueFormatter(), createDefaultHandler(enabled), 2, cellRenderer);
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, Validator validator) {
        this(columnName, checkable, highlight, rowHeightFor(checkable), validator);
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, Validator validator, TableCellRenderer cellRenderer) {
        this(columnName, checkable, highlight, rowHeightFor(checkable), new DefaultValueFormatter(), validator, 2, cellRenderer);
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, int maxLength) {
        this(columnName, checkable, highlight, maxLength, new DefaultValueFormatter(), new NonBlankValidator());
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, int maxLength, int height) {
        this(columnName, checkable, false, maxLength, new DefaultValueFormatter(), new NonBlankValidator(), height, null);
    }

    private ConfigurableTable(String columnName, Checkable checkable, boolean highlight, int maxLength, Validator validator) {
        this(columnName, checkable, highlight, maxLength, new DefaultValueFormatter(), validator);
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, int maxLength, ValueFormatter formatter, Validator validator) {
        this(columnName, checkable, highlight, maxLength, formatter, validator, 2, null);
    }

    public ConfigurableTable(String columnName, Checkable checkable, boolean highlight, int maxLength, ValueFormatter formatter, Validator validator, Character[] validChars) {
        this(columnName, checkable, true, maxLength, formatter, validator, 2, null, validChars);
    }

    public ConfigurableTable(String columnName,
                             Checkable checkable,
                             boolean highlight,
                             int maxLength,
                             ValueFormatter formatter,
                             Validator validator,
                             int editorHeight,
                             TableCellRenderer cellRenderer,
                             Character... validChars) {
        super(columnName, checkable, highlight);
        // columnModel holds the same formatter object that is given to the cell editor below.
        columnModel = formatter;
        renderer = cellRenderer;
        // The header renderer gets DefinitionRegistry.isEnabled(checkable) and editorHeight, and
        // also keeps a reference to this column.
        headerRenderer = new ColumnCellRenderer(this, DefinitionRegistry.isEnabled(checkable), editorHeight);
        editor = new LimitedTextCellEditor(maxLength, formatter, validator, validChars);
        // The header editor ignores the column's formatter and validator. It always gets a fresh
        // DefaultValueFormatter and a NullValidator2, and shares only maxLength and validChars
        // with the cell editor.
        headerEditor = new LimitedTextCellEditor(maxLength, new DefaultValueFormatter(), new NullValidator2(), validChars);
        // Commits from the header editor reach this column through TableEditorCommit.
        headerEditor.addListener(new TableEditorCommit(this));
        // A single click starts editing in a cell.
        editor.setClickCountToStart(1);
    }

    public static int rowHeightFor(Checkable checkable) {
        ObjectDef objectDef;
        // Decorators are stripped first, so a wrapped ObjectDef is still recognised. Access modes
        // 20 and 4 both return the definition's own size; anything else, including a checkable
        // that is not an ObjectDef, gets 32. Example: an ObjectDef with mode 4 and size 16 yields
        // 16, and one with mode 2 yields 32.
        Checkable unwrapped = ColumnDecorator.unwrap(checkable);
        if (unwrapped instanceof ObjectDef &&
                (objectDef = (ObjectDef) unwrapped).getAccessMode() == 20) {
            return objectDef.getSize();
        }
        else if (unwrapped instanceof ObjectDef &&
                (objectDef = (ObjectDef) unwrapped).getAccessMode() == 4) {
            return objectDef.getSize();
        }
        return 32;
    }

    public TableCellRenderer createRenderer() {
        // Returns the header renderer built in the constructor, not the cellRenderer argument
        // stored in renderer.
        return headerRenderer;
    }

    public final TableCellEditor createEditor()  {
        return editor;
    }

    public final void setFont(Font font) {
        // The editing flag is set and the font stored before it is pushed into the cell editor;
        // the header editor's font is left as it was.
        editing = true;
        this.font = font;
        editor.setEditorFont(font);
    }

    public final ConfigurableTable withToolTip(String toolTip) {
        // The same text becomes the header tooltip and the editor hint, and returning this lets
        // the call be chained after a constructor.
        headerRenderer.setToolTipText(toolTip);
        editor.setHint(toolTip);
        return this;
    }

    // Stores the pending refresh and makes sure the timer is running.
    static void scheduleRefresh(ConfigurableTable table, EditableTableHeader row, Object value) {
        // Each call replaces any pending update, so only the last row and value are kept until the
        // timer fires.
        table.model = new DeferredCellUpdate(table, row, value);
        if (!table.timer.isRunning()) {
            table.timer.start();
        }
    }

    final ValueFormatter columnModel;
    private final LimitedTextCellEditor editor;
    final TableCellRenderer renderer;
    private final ColumnCellRenderer headerRenderer;
    protected JTable table;
    LimitedTextCellEditor headerEditor;
    /**
     * Holds the latest DeferredCellUpdate set by scheduleRefresh; it is null until the first call.
     */
    Refreshable2 model;
    Font font;
    boolean editing;
    /**
     * Fires ActionRunListener with a 1000 ms delay and is not running until scheduleRefresh starts
     * it.
     */
    final Timer timer = new Timer(1000, new ActionRunListener(this));
}
