/*
 * Edits a table cell with a combo box whose items come from a fixed array or, when a RowSource is
 * set, from that provider for the row and column being edited. Every public constructor ends in
 * the private one that installs the combo box, its UI and renderer, and a delegate that maps
 * values to the selection. getTableCellEditorComponent records the row and the original value;
 * convertValue uses that row and revert restores that value, so both rely on it having been called
 * first.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Table cell editor that edits values with a combo box.
 *
 */

public final class ComboCellEditor extends DefaultCellEditor
{

    /**
     * When set, the item list is rebuilt on each call to getTableCellEditorComponent.
     */
    private RowSource valueProvider = null;
    private BorderedComboBoxUI comboUI = new BorderedComboBoxUI();
    /**
     * Set by enableRowOffset; every row index is then one less than the table row, so table row 3
     * is handled as row 2.
     */
    private boolean rowOffsetEnabled = false;
    /**
     * Value of the cell when editing began; revert selects it again.
     */
    Object cellValue;

    final ComboEditorAcceptor valueSource;
    private PropertyMap settings;
    private int rowIndex;
    int columnIndex;

    public ComboCellEditor()
    {
        this(new Object[0]);
    }

    private ComboCellEditor(final Object[] objects)
    {
        this(objects, null, false);
    }
    
    public ComboCellEditor(final Object[] values, final ListCellRenderer renderer, 
                final boolean customEditing)
    {
        this( values, renderer, customEditing, new ComboBoxHolder() );
    }
    
    public ComboCellEditor(final Object[] values, final ListCellRenderer renderer,  
        final boolean customEditing, final ComboBoxHolder editor)
    {
        this(values, renderer, customEditing,
                new ComboEditorCommitter2(), new ComboBoxEditorAdapter(new RangeFormatter2(editor), editor)); 
        // Runs after the whole constructor chain, so the holder receives the finished editor.
        editor.setModel(this);
    }

    private ComboCellEditor(final Object[] values, final ListCellRenderer renderer,
        final boolean customEditing, final ComboEditorAcceptor valueSourceEx, 
        final ComboBoxEditor editor) 
    {
        // DefaultCellEditor takes the TableComboBox as its editor component, and setOwner passes
        // this editor to the box.
        super(new TableComboBox());

        ((TableComboBox) this.getComboBox()).setOwner(this);

        this.valueSource = valueSourceEx;
        // Editing starts on a single click.
        this.setClickCountToStart(1);
        final JComboBox comboBox;
        (comboBox = this.getComboBox()).setUI(this.comboUI);
        this.comboUI.setHighlighted(true);
        comboBox.setFont(PortalLookAndFeel.getPlainFont());
        comboBox.setModel(new DefaultComboBoxModel(values));
        comboBox.setRenderer( new ColoredListCellRenderer(Color.red, renderer, this) );
        comboBox.setEditable(customEditing);
        comboBox.setEditor(editor);
        // Swing's combo box UI reads this client property to treat the box as a table cell editor.
        comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        // Replaces the delegate DefaultCellEditor created, so values and stopCellEditing go
        // through ComboBoxCellEditorDelegate, which also listens for the box's actions.
        this.delegate = new ComboBoxCellEditorDelegate(this, editor);
        comboBox.addActionListener(this.delegate);
    }
    
    public ComboCellEditor(final PropertyMap properties, 
            final ComboEditorAcceptor valueSourceEx, final ComboBoxEditor editor)
    {
        // Whether the box is editable comes from the properties' trueFilter entry, which is cast
        // to Boolean, so it must hold one; the entry is then set to true after construction.
        this(new Object[0], null, ((Boolean) properties.lookup( CommonFactories.trueFilter )).booleanValue(),
                valueSourceEx, editor);
        this.settings = properties;
        this.settings.withEntry(CommonFactories.trueFilter, DisplayFlags.box( true ));
    }

    public final void setValueProvider( final RowSource valueProviderEx )
    {
        this.valueProvider = valueProviderEx;
    }

    @Override
    public final Component getTableCellEditorComponent(final JTable table,
            final Object value, final boolean isSelected, final int row, final int column)
    {
        final JComboBox comboBox = this.getComboBox();
        // Stored for convertValue, which formats by this adjusted row.
        this.rowIndex = this.rowOffsetEnabled ? (row - 1) : row;
        this.cellValue = value;
        if (this.valueProvider != null)
        {
            comboBox.removeAllItems();
            final ComboCellEditor comboCellEditor = this;
            final Object o = value;
            final int n = row;
            final int n2 = column;
            final ComboCellEditor comboCellEditor2 = comboCellEditor;
            final int n3 = comboCellEditor2.rowOffsetEnabled ? (n - 1) : n;
            // The provider is asked with the column first, then the adjusted row.
            final ArrayList<Object> list = new ArrayList<Object>(
                    Arrays.asList(comboCellEditor2.valueProvider.getValuesAt(n2, n3)));
            // keep the current value selectable even if the provider does not offer it
            if (!list.contains(o))
            {
                list.add(0, o);
            }
            comboBox.setModel(new DefaultComboBoxModel(list.toArray()));
        }
        // Selects the cell's value in the box through the custom delegate.
        this.delegate.setValue( value );
        comboBox.setBackground(table.getBackground());
        return comboBox;
    }

    final JComboBox getComboBox()
    {
        // The assert runs only with assertions enabled; the cast holds because the private
        // constructor hands DefaultCellEditor a TableComboBox.
        assert this.getComponent() instanceof JComboBox;
        return (JComboBox) this.getComponent();
    }

    public final void enableRowOffset()
    {
        this.rowOffsetEnabled = true;
    }

    public final Object convertValue(final Object value)
    {
        // Without settings, values pass through unchanged; otherwise the DisplaySettings stored
        // under noneFilter converts them for the row recorded at the last
        // getTableCellEditorComponent call.
        if ( this.settings == null )
        {
            return value;
        }
        final DisplaySettings displaySettings;
        final DisplaySettings displaySettings2 = (DisplaySettings) this.settings
                .lookup( CommonFactories.noneFilter );
        return (displaySettings = displaySettings2).handle(this.rowIndex, value);
    }

    public final void setSettings( final PropertyMap properties )
    {
        this.settings = properties;
    }

    /**
     * The editing delegate of the combo box, and the edit state the value acceptor works on: a
     * value set on it becomes the combo box's selection, and a revert puts the cell's value back.
     * It is nested because the delegate type of DefaultCellEditor is only open to its subclasses.
     */
    static final class ComboBoxCellEditorDelegate extends DefaultCellEditor.EditorDelegate
        implements ComboState
    {
        private final ComboCellEditor owner;
        private final ComboBoxEditor editor;

        ComboBoxCellEditorDelegate(final ComboCellEditor owner, final ComboBoxEditor editor)
        {
            // A qualified superclass call: EditorDelegate is an inner class of DefaultCellEditor,
            // so it needs the owner as its enclosing instance.
            owner.super();
            this.owner = owner;
            this.editor = editor;
        }

        public final void setValue(final Object value)
        {
            owner.getComboBox().setSelectedItem(value);
        }

        public final Object getCellEditorValue()
        {
            return owner.getComboBox().getSelectedItem();
        }

        /**
         * A null selection, as in an empty box, counts as invalid, and commit reports the same
         * check.
         */
        public final boolean isValid()
        {
            return owner.getComboBox().getSelectedItem() != null;
        }

        public final boolean commit()
        {
            return isValid();
        }

        public final void revert()
        {
            setValue(owner.cellValue);
        }

        /**
         * Typed text is first handed to the acceptor, which turns it into the selection or reverts
         * it; the edit ends only when the acceptor agrees.
         */
        public final boolean stopCellEditing()
        {
            final JComboBox comboBox = owner.getComboBox();
            // Non-editable boxes end the edit without asking the acceptor.
            if (comboBox.isEditable()
                    && !owner.valueSource.accept(editor, comboBox.getSelectedItem(), this, false))
            {
                return false;
            }
            return super.stopCellEditing();
        }
    }
}
