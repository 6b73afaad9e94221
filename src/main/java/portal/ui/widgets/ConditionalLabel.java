package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.Pair;

/**
 * A title shown while its condition is true; the label selector under the name its callers use.
 */
public final class ConditionalLabel extends LabelSelector {
    public ConditionalLabel(String title) {
        super(title);
    }

    /**
     * The pair holds the condition cell and the title to show while it is true.
     */
    public final void bindBox(Pair entry) {
        bindBoxes(new Pair[]{entry});
    }

    public final JComponent getPanel() {
        return getEditorComponent();
    }
}
