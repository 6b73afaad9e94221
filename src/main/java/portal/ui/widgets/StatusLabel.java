package portal.ui.widgets;

import javax.swing.JComponent;

/**
 * A message shown while its check gives one; the label selector under the name its callers use.
 */
public final class StatusLabel extends LabelSelector {
    public StatusLabel(String title) {
        super(title);
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
