package portal.ui.widgets;

import javax.swing.table.TableCellRenderer;

import unnamed.DisplayFlags;

import portal.publishers.Checkable;
import portal.publishers.NamedColumn;
import portal.publishers.ValueRow;

/**
 * Column specification used to customize the table column.
 */
public final class ColumnBuilder {
    static final Checkable rightAlignKey = new NamedColumn(true);
    private static final Checkable rendererKey = new NamedColumn(false);
    static Checkable titleKey = new NamedColumn(true);
    static Checkable tooltipKey = new NamedColumn(true);
    static Checkable resizableKey = new NamedColumn(true);
    private static Checkable hiddenKey = new NamedColumn(true);
    static Checkable editableKey = new NamedColumn(true);
    final ValueRow spec;

    /**
     * Creates a new specification.
     */
    public ColumnBuilder() {
        spec = new ValueRow();
    }

    private ColumnBuilder(ValueRow spec) {
        // The spec is copied, so every with-method returns a new builder and leaves this one
        // unchanged.
        this.spec = new ValueRow(spec);
    }

    /**
     * Sets the title for the column heading.
     *
     * @param title Title for the column header.
     * @return A copy of this specification with the value set.
     */
    public final ColumnBuilder withTitle(String title) {
        ColumnBuilder spec = new ColumnBuilder(this.spec);
        // withTitle writes to tooltipKey and withTooltip writes to titleKey.
        spec.spec.setValue(tooltipKey, title);
        return spec;
    }

    /**
     * Sets the tooltip for the column heading.
     *
     * @param tooltip Tooltip for the column header.
     * @return A copy of this specification with the value set.
     */
    public final ColumnBuilder withTooltip(String tooltip) {
        ColumnBuilder spec = new ColumnBuilder(this.spec);
        spec.spec.setValue(titleKey, tooltip);
        return spec;
    }

    /**
     * Sets the resizable attribute of the column.
     *
     * @param resizable Whether the column can be resized.
     * @return A copy of this specification with the value set.
     */
    public final ColumnBuilder withResizable(boolean resizable) {
        ColumnBuilder spec = new ColumnBuilder(this.spec);
        // Right alignment stores a fixed value, not its argument: it is set to true.
        spec.spec.setValue(resizableKey, DisplayFlags.box(resizable));
        return spec;
    }

    /**
     * Sets the right alignment attribute of the column to true.
     *
     * @param rightAligned Ignored.
     * @return A copy of this specification with the value set.
     */
    public final ColumnBuilder withWrapping(boolean rightAligned) {
        ColumnBuilder spec = new ColumnBuilder(this.spec);
        spec.spec.setValue(rightAlignKey, DisplayFlags.box(true));
        return spec;
    }

    /**
     * Sets the hidden attribute of the column.
     *
     * @param hidden Whether the column is hidden.
     * @return A copy of this specification with the value set.
     */
    public final ColumnBuilder withHidden(boolean hidden) {
        ColumnBuilder spec = new ColumnBuilder(this.spec);
        spec.spec.setValue(hiddenKey, DisplayFlags.box(hidden));
        return spec;
    }

    /**
     * Returns the hidden attribute of the column, true unless it has been
     * cleared by {@link #withHidden(boolean)}.
     *
     * @return The hidden attribute.
     */
    public final boolean isHidden() {
        // putIfAbsent also stores the default, so the first call to isHidden records true in the
        // spec.
        return ((Boolean)spec.putIfAbsent(hiddenKey, DisplayFlags
                .box(true))).booleanValue();
    }

    /**
     * Returns whether the cells of the column can be edited; true unless the spec says otherwise.
     *
     * @return The editable attribute.
     */
    public final boolean isEditable() {
        return ((Boolean)spec.putIfAbsent(editableKey, DisplayFlags
                .box(true))).booleanValue();
    }

    /**
     * Returns the cell renderer.
     *
     * @return The cell renderer or null for the default renderer.
     */
    public final TableCellRenderer getRenderer() {
        // The default stored is null, which selects the table's default renderer.
        Object value = spec.putIfAbsent(rendererKey, null);
        return (TableCellRenderer)value;
    }

    /**
     * Sets the renderer of the column.
     *
     * @param renderer Renderer for the cells of the column.
     * @return A copy of this specification with the value set.
     */
    public final ColumnBuilder withRenderer(TableCellRenderer renderer) {
        ColumnBuilder spec = new ColumnBuilder(this.spec);
        spec.spec.setValue(rendererKey, renderer);
        return spec;
    }
}
