package portal.ui.widgets;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * Rows of a panel that show only while a condition is true: rows are added first, then apply
 * binds them all.
 */
public final class RowVisibility {
    private final ValueCell condition;
    private final JComponent panel;
    private final List components = new ArrayList();

    public RowVisibility(ValueCell condition, JComponent panel) {
        this.condition = condition;
        this.panel = panel;
    }

    public static RowVisibility create(ValueCell condition, JComponent panel) {
        return new RowVisibility(condition, panel);
    }

    /**
     * The row's label and value field.
     */
    public final void add(LiveLabel row) {
        this.components.add(row.getLabel());
        this.components.add(row.getEditorComponent());
    }

    public final void apply() {
        new ComponentGroupBinder().attachComponents(this.condition, this.panel, (Component[]) this.components.toArray(new Component[0]));
    }
}
