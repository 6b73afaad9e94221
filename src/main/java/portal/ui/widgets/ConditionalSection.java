package portal.ui.widgets;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * Rows of a panel that show only while a condition is true; each included widget shows its
 * editor and its label by the condition.
 */
public final class ConditionalSection {
    private final ValueCell condition;
    private final JComponent panel;

    public ConditionalSection(ValueCell condition, JComponent panel) {
        this.condition = condition;
        this.panel = panel;
    }

    public final void include(LabeledWidget widget) {
        new ComponentGroupBinder().attachComponents(this.condition, this.panel, widget.getEditorComponent(), widget.getLabelComponent());
    }

    public final void include(JComponent component) {
        new ComponentGroupBinder().attachComponents(this.condition, this.panel, component);
    }

    public final void includeField(LabeledWidget widget) {
        include(widget);
    }
}
