/*
 * A widget that provides a separate label component besides its editor component.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

public interface LabeledWidget extends ComponentHolder {
    JComponent getLabelComponent();
}
