package unnamed;

import java.awt.Cursor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.NaturalComparator;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.SortedValueSet;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Implementation-independent column definition.
 */
public abstract class AbstractColumnDefinition implements ColumnSpec {

    /** The column name */
    private String name;

    /** Model for accessing the column data */
    private final Checkable type;

    /** Indicates whether the column can be used */
    private final ValueCell valueSource;

    /** Indicates the axial location of the column */
    private int spacing = 0;

    /** The column should be removed from the filter
     * choices list. */
    private boolean frozen = false;

    /** Indicates whether the column may be resized */
    private boolean visible = true;

    /** Comparator for column sorting */
    private final NaturalComparator comparator = new NaturalComparator();

    /** Options for the column */
    private final List children = new ArrayList();

    /** Display style for the column contents */
    private DisplaySettings style = new DisplaySettings();

    /** Current table from which temporary values are obtained */
    private Table currentSelection;

    /** List of selected rows */
    private List cachedRows;

    /**
     * Constructs an instance of
     * <code>AbstractColumnDefinition</code>.
     *
     * @param name the column name
     * @param type the column type
     * @param value indicates whether the column is to be used
     */
    /**
     * A column with no name and no data model, always usable.
     */
    protected AbstractColumnDefinition() {
        this(null, null, true);
    }

    protected AbstractColumnDefinition(String name, Checkable type, boolean value) {
        // The constant binding fixes whether the column is used, so it never changes after
        // construction.
        this(name, type, new ConstantBinding(DisplayFlags.box(value), (byte) 0), (byte) 0);
    }

    /**
     * Constructs an instance of
     * <code>AbstractColumnDefinition</code>.
     *
     * @param name the column name
     * @param type the column type
     * @param value a value that is true if the column
     * is to be used, false otherwise.
     * @param tag distinguishes this constructor
     */
    protected AbstractColumnDefinition(String name, Checkable type, ValueCell value, byte tag) {
        // The tag byte is unused. It only keeps this signature apart from the ValueCell
        // constructor below, and the value is wrapped into an OptionalText source.
        this(name, type, OptionalText.transformed(value));
    }

    /**
     * Constructs an instance of
     * <code>AbstractColumnDefinition</code>.
     *
     * @param name the column name
     * @param type the column type
     * @param valueSource source whose value tells whether the column
     * is to be used
     */
    protected AbstractColumnDefinition(String name, Checkable type, ValueCell valueSource) {
        this.name = name;
        this.type = type;
        this.valueSource = valueSource;
    }

    /**
     * @see ColumnSpec#freeze()
     */
    public final ColumnSpec freeze() {
        frozen = true;
        return this;
    }
    
    /**
     * @see ColumnSpec#isFiltered()
     */
    public final boolean isFiltered() {
        // A frozen column reports itself as filtered. The field is named frozen but answers
        // isFiltered.
        return frozen;
    }

    /**
     * @see ColumnSpec#getModel()
     */
    public final Checkable getModel() { return type; }

    /**
     * @see ColumnSpec#getTitle()
     */
    public final String getTitle() { return name; }

    /**
     * @see ColumnSpec#isVisible()
     */
    public final boolean isVisible() {
        // A column is visible only once its source has settled and holds a present OptionalText,
        // or true: ChoiceColumn hands its usable flag here as ConstantBinding.TRUE, the truth value
        // the other readers of that constant take. Until then it counts as hidden.
        return valueSource.isSettled() && (valueSource.getValue() instanceof Boolean
            ? ((Boolean) valueSource.getValue()).booleanValue() : ((OptionalText) valueSource.getValue()).isPresent());
    }

    /**
     * @see ColumnSpec#isValidAt(Object,int,int)
     */
    public boolean isValidAt(Object value, int row, int column) {
        return isVisible();
    }
    
    /**
     * @see ColumnSpec#getColumnCount()
     */
    public final int getColumnCount() { return spacing; }
    
    /**
     * @see ColumnSpec#sorted
     */
    public final ColumnSpec sorted(int axialLocation, boolean canResize) {
        // The canResize argument is stored in the field named visible, and isResizable reads that
        // field back.
        visible = canResize;
        this.spacing = axialLocation;
        return this;
    }
    
    /**
     * @see ColumnSpec#isResizable
     */
    public final boolean isResizable() { return visible; }

    /**
     * @see ColumnSpec#getCursor
     */
    public Cursor getCursor() { return null; }

    /**
     * @see ColumnSpec#getRenderer(Table)
     */
    public final TableCellRenderer getRenderer(Table selection) {
       // The renderer and the editor both replace the shared current selection, so
       // getSelectedItems reflects the table passed most recently.
       currentSelection = selection;
       cachedRows = null;
       return createRenderer();
    }

    /**
     * @see ColumnSpec#getEditor(Table)
     */
    public final TableCellEditor getEditor(Table selection) { 
       currentSelection = selection;
       cachedRows = null;
       return createEditor();
    }

    /**
     * Returns a renderer for this column.
     *
     * @return a renderer for this column
     */
    public abstract TableCellRenderer createRenderer();

    /**
     * Returns an editor for the column or <code>null</code> if
     * none is required.  Instances of <code>AbstractColumnDefinition</code>
     * should override this method to create a suitable editor.
     *
     * @return an editor for the column or <code>null</code>
     */
    public abstract TableCellEditor createEditor();

    /**
     * @see ColumnSpec#getComparator()
     */
    public Comparator getComparator() { 
       return comparator;
    }

    /**
     * @see ColumnSpec#convert(Object)
     */
    public Object convert(Object o) { return o; }

    /**
     * @see ColumnSpec#getChoices
     */
    public Subscribable[] getChoices() {
        // The usage source is always appended after the added filter choices, so it is the last
        // element.
        return (Subscribable []) 
            CollectionUtils.concatToArray((Collection) children,
                                          (Object []) new Subscribable [] {
                                              valueSource
                                          });
    }

    /**
     * Adds a subscribable representing a filter choice.
     *
     * @param ev the filter choice
     */
    public final void addChild(Subscribable ev) {
        children.add(ev);
    }

    /**
     * Helper method to apply validity to component in the standard way.
     * This is typically called from within a getTableCellRendererComponent
     * or getTableCellEditorComponent method and the editorComponent passed
     * in must have just been initialized, so its properties should match
     * those of the original component.
     *
     * @param original the component providing the properties.
     * @param editor the component to be updated.
     * @param validity the validity SortedValueSet
     */
    public static void applyValidity(JComponent original, 
                                     JComponent editor, SortedValueSet validity) {
        // Check validity and adjust (Beware: 
        // the component passed in here may have been re-used
        // and superimposed tool-tips can show the wrong thing)
        if (!validity.isEmpty()) {
            editor.setForeground(PortalLookAndFeel.
                                 getColor("Error"));
            editor.setToolTipText(validity.toDisplayString());
        } else {
            // The tooltip is taken from the original, so a tooltip set earlier for an error does
            // not stay on a reused component.
            editor.setForeground(original.getForeground());
            editor.setToolTipText(original.getToolTipText());
        }
    }

    /**
     * Overridden to answer the column title and type.
     *
     * @return the column title and type
     */
    public String toString() {
        return name + " -> " + type;
    }

    /**
     * @see ColumnSpec#setStyle
     */
    public final ColumnSpec setStyle(DisplaySettings style) {
        this.style = style;
        return this;
    }

    /**
     * @see ColumnSpec#getFormatter()
     */
    public final DisplaySettings getFormatter() {
        return style;
    }
    
    /**
     * @see ColumnSpec#refresh()
     */
    public final void refresh() {
        // This drops the cached rows so that the next getSelectedItems rebuilds them.
        cachedRows = null;
    }

    /**
     * @see ColumnSpec#getSelectedItems()
     */
    public final List getSelectedItems() {
        // A fresh empty list is returned while there is no settled selection. Nothing is cached
        // until the selection settles.
        if (currentSelection == null || !currentSelection.isSettled()) {
            return new ArrayList();
        }
        if (cachedRows == null) {
            // The cached list is returned itself, not a copy, so callers share it until the next
            // refresh.
            cachedRows = RowValues.rowsOf(currentSelection);
        }
        return cachedRows;
    }

    /**
     * @see ColumnSpec#isEditableAt(Object, int, int)
     */
    public boolean isEditableAt(Object value, int row, int column) {
        return true;
    }
    
}
