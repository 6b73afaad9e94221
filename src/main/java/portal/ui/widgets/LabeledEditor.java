package portal.ui.widgets;

import javax.swing.JComponent;

/**
 * A labeled editor: a label widget and its value editor held in one panel.
 */
public interface LabeledEditor extends LabeledWidget {
    LabelWidget getLabelWidget();

    JComponent getPanel();

    JComponent getComponent();

    /**
     * The editor side of the pair is the panel that holds it.
     */
    public default JComponent getEditorComponent() {
        return getComponent();
    }
}
