package portal.ui.widgets;

import javax.swing.JComponent;

/**
 * A widget that hands out the Swing component which shows and edits its value.
 */
public interface ComponentHolder {
    JComponent getEditorComponent();
}
