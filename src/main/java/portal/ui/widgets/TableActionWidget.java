package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Subscribable;

import unnamed.Probe;
import unnamed.Refreshable2;
import unnamed.TreeDebugWindow;

/**
 * A label over the rows of a table that is enabled only while a condition on the table holds.
 */
public final class TableActionWidget implements ComponentHolder, Refreshable2 {
    private final JLabel label;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    private Probe condition;

    public TableActionWidget(String text) {
        this.label = new JLabel(text);
        this.label.setEnabled(false);
    }

    /**
     * Call once: every call adds another binding.
     */
    public final void bind(Subscribable table, Probe condition) {
        this.condition = condition;
        this.binder.attach(table, this.label, this);
        TreeDebugWindow.showInspector(this.label);
    }

    public final void refresh() {
        this.label.setEnabled(this.condition.check());
    }

    public final JComponent getEditorComponent() {
        return this.label;
    }

    public final JComponent getComponent() {
        return this.label;
    }
}
