package unnamed;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

/**
 * Table column of on/off values shown as check boxes, sorted with false first; an unchecked box
 * may carry a tooltip given in the column's options.
 */
public final class LabelledFieldItem extends AbstractColumnDefinition
{
    /**
     * Option key of the tooltip shown on an unchecked box.
     */
    public static final String TOOLTIP = "tooltip";

    public static final String UNCHECKED_TOOLTIP = TOOLTIP;

    /**
     * No options: no tooltip.
     */
    public static final Options DEFAULT_OPTIONS = new Options(new HashMap());

    final Options tooltips;

    private final TableCellRenderer renderer;

    private final TableCellEditor editor = new BooleanCellEditor();

    public LabelledFieldItem(LabelFormatter label, Checkable column)
    {
        this(label, column, true, DEFAULT_OPTIONS);
    }

    public LabelledFieldItem(LabelFormatter label, Checkable column, boolean value, Options options)
    {
        super(label.format(new String[0]), column, value);
        this.tooltips = options;
        this.renderer = new CheckBoxCellRenderer(new ToolTipProvider(this));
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
        return new BooleanComparator(this);
    }

    public final LabelledFieldItem withWidth(int width, boolean resizable)
    {
        sorted(width, resizable);
        return this;
    }

    /**
     * Unchangeable set of named options; with gives a copy holding one more.
     */
    public static final class Options
    {
        private final Map values;

        Options(Map values)
        {
            this.values = values;
        }

        public final Options with(String key, Object value)
        {
            Map copy = new HashMap(this.values);
            copy.put(key, value);
            return new Options(copy);
        }

        public final Object lookup(String key)
        {
            return this.values.get(key);
        }
    }
}
