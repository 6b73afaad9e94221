/*
 * Defines an editable text column. The shorter constructors fill in defaults and all end in the
 * protected constructor: a maximum length derived from the mask, a StringConverter, a
 * NonBlankValidator2 and no custom renderer. The protected constructor builds the renderer and
 * editor once, and createRenderer and createEditor hand back those same instances on every call.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class EditableTableView
    extends AbstractColumnDefinition
{
    public EditableTableView(String label, portal.publishers.Checkable mask, boolean reqSel)
    {
        this(label, mask, reqSel, maxLengthOf(mask));
    }

    public EditableTableView(String label, portal.publishers.Checkable mask1, boolean reqSel, int maxLen)
    {
        this(label, mask1, reqSel, maxLen, new StringConverter(), new NonBlankValidator2());
    }

    private EditableTableView(String label, portal.publishers.Checkable mask, boolean reqSel, int maxLen, StringConverter strconv, Validator validator)
    {
        this(label, mask, reqSel, maxLen, strconv, validator, 2, null);
    }

    protected EditableTableView(String label, portal.publishers.Checkable mask, boolean reqSel, int maxLen, StringConverter strconv, Validator validator, int flags, TableCellRenderer renderer)
    {
        super(label, mask, reqSel);
        
        this.model = strconv;
        this.defaultRenderer = renderer;
        // The masked renderer is built even when a custom renderer is given; it receives whether
        // DefinitionRegistry reports the mask as enabled.
        this.cellRenderer = new MaskedCellRenderer(this, syviza.definition.DefinitionRegistry.isEnabled(mask), 2);
        this.cellEditor = new TextCellEditor(maxLen, strconv, validator);
        // Editing starts on the first click on a cell.
        this.cellEditor.setClickCountToStart(1);
    }

    // Definitions of kind 20 carry their own length limit, anything else gets 32
    private static int maxLengthOf(portal.publishers.Checkable mask)
    {
        // Unwrapping first lets a wrapped SizedDefinition still supply its own length.
        portal.publishers.Checkable resolved = portal.publishers.Checkables.unwrap(mask);
        
        if( resolved instanceof syviza.definition.SizedDefinition && ((syviza.definition.SizedDefinition)resolved).getKind() == 20 )
        {
            return ((syviza.definition.SizedDefinition)resolved).getMaxLength();
        }
        
        return 32;
    }

    public TableCellRenderer createRenderer()
    {
        // A renderer given to the constructor takes the place of the masked one.
        if (this.defaultRenderer != null)
            return this.defaultRenderer;
        return this.cellRenderer;
    }
    
    public final TableCellEditor createEditor()
    {
        return this.cellEditor;
    }
    
    private final MaskedCellRenderer cellRenderer;
    
    final TableCellRenderer defaultRenderer;
    
    private final TextCellEditor cellEditor;
    
    final StringConverter model;
    
    private boolean editing = false;
}
