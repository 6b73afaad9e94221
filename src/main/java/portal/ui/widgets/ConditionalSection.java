package portal.ui.widgets;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * Rows of a panel that show only while a condition is true; each included widget shows its
 * editor and its label by the condition. The rows are bound when refresh is called, after all
 * of them are included.
 */
public final class ConditionalSection {
    private final ValueCell condition;
    private final JComponent panel;
    private final List components = new ArrayList();
    private final ComponentGroupBinder binder = new ComponentGroupBinder();

    public ConditionalSection(ValueCell condition, JComponent panel) {
        this.condition = condition;
        this.panel = panel;
    }

    public final void include(LabeledWidget widget) {
        this.components.add(widget.getEditorComponent());
        this.components.add(widget.getLabelComponent());
    }

    public final void include(JComponent component) {
        this.components.add(component);
    }

    public final void includeField(LabeledWidget widget) {
        include(widget);
    }

    /**
     * Binds every included row to the condition, so each starts out shown or hidden by it.
     */
    public final void refresh() {
        this.binder.attachComponents(this.condition, this.panel,
            (Component[]) this.components.toArray(new Component[0]));
    }
}
