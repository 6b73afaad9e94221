/*
 * Contract for a widget with a main component, a label component and a selected state.
 */
package portal.diagnostics.ethernet;

import javax.swing.JComponent;

public interface ValueWidget {
    JComponent getComponent();

    JComponent getLabelComponent();

    /**
     * PortGroupUpdater calls this to mark the widget of the currently selected channel.
     */
    void setSelected( boolean selected );
}
