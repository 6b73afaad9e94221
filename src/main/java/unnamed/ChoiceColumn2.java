/*
 * Table column definition for three-state values. A shared icon renderer maps the STATE_OFF,
 * STATE_PARTIAL and STATE_ON Decimals to icons with localized text. Editing uses a
 * BooleanCellEditor, and sorting uses a ValueComparator tied to this column.
 */
package unnamed;

import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

import wmt.common.gui.utilities.Icons;

public final class ChoiceColumn2 extends AbstractColumnDefinition
{
    public ChoiceColumn2(String name, Checkable checkable, boolean flag)
    {
        // The column is always registered with false here; the flag parameter is never read.
        super(name, checkable, false);
        valueComparator = new ValueComparator(this);
        IconTableCellRenderer iconRenderer = new IconTableCellRenderer();
        iconRenderer.putIcon(STATE_PARTIAL, Icons.PARTIAL_STATE.getIcon(), Messages.STATE_PARTIAL_TEXT.format(new String[0]));
        iconRenderer.putIcon(STATE_OFF, Icons.OFF_STATE.getIcon(), Messages.STATE_OFF_TEXT.format(new String[0]));
        iconRenderer.putIcon(STATE_ON, Icons.ON_STATE.getIcon(), Messages.STATE_ON_TEXT.format(new String[0]));
        renderer = iconRenderer;
    }

    /**
     * Returns the same renderer instance on each call rather than a new one; createEditor behaves
     * the same way.
     */
    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    public final TableCellEditor createEditor()
    {
        return editor;
    }

    public final Comparator getComparator()
    {
        return valueComparator;
    }

    /**
     * These state constants are assigned the values 0, 1 and 2 in the static block below. They are
     * the keys the renderer is given.
     */
    public static Decimal STATE_OFF;
    public static Decimal STATE_PARTIAL;
    public static Decimal STATE_ON;
    private final Comparator valueComparator;
    private final TableCellRenderer renderer;
    private final TableCellEditor editor = new BooleanCellEditor();

    static 
    {
        STATE_OFF = new Decimal(0.0D);
        STATE_PARTIAL = new Decimal(1.0D);
        STATE_ON = new Decimal(2.0D);
    }
}
