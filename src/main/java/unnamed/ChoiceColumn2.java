package unnamed;

import java.util.Comparator;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

import wmt.common.gui.utilities.Icons;

/**
 * Three-state column that shows icons for off, partial and on.
 */
public final class ChoiceColumn2 extends AbstractColumnDefinition
{
    public ChoiceColumn2(String s, Checkable checkable, boolean flag)
    {
        // The boolean argument is not used; the superclass always gets false.
        super(s, checkable, false);
        comparator2 = new ValueComparator(this);
        IconTableCellRenderer icontablecellrenderer = new IconTableCellRenderer();
        icontablecellrenderer.putIcon(STATE_PARTIAL, Icons.PARTIAL_STATE.getIcon(), Messages.STATE_PARTIAL_TEXT.format(new String[0]));
        icontablecellrenderer.putIcon(STATE_OFF, Icons.OFF_STATE.getIcon(), Messages.STATE_OFF_TEXT.format(new String[0]));
        icontablecellrenderer.putIcon(STATE_ON, Icons.ON_STATE.getIcon(), Messages.STATE_ON_TEXT.format(new String[0]));
        renderer = icontablecellrenderer;
    }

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
        return comparator2;
    }

    /**
     * These state values are public and not final, and the renderer keys its icons on them when a
     * column is built.
     */
    public static Decimal STATE_OFF;
    public static Decimal STATE_PARTIAL;
    public static Decimal STATE_ON;
    private final Comparator comparator2;
    private final TableCellRenderer renderer;
    private final TableCellEditor editor = new BooleanCellEditor();

    static 
    {
        // The states are ordered 0, 1 and 2, with partial between off and on.
        STATE_OFF = new Decimal(0.0D);
        STATE_PARTIAL = new Decimal(1.0D);
        STATE_ON = new Decimal(2.0D);
    }
}
