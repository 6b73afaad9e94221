package portal.ui.widgets;

import javax.swing.JComponent;

/**
 * A live value field with a separate label, whose width can be fixed to a sample text.
 */
public interface LiveLabel extends ComponentHolder {
    JComponent getLabel();

    void fitText(String text);
}
