/*
 * Places the owner's portRouter editor component inside a new border panel and exposes that panel
 * as this widget's component. Adding a component in Swing removes it from any previous parent.
 */
package portal.ui.widgets;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.PanelFactory;

final class WrapperWidget implements ComponentHolder {
    private JPanel panel;

    public WrapperWidget(PortFilterWidget owner) {
        this.panel = PanelFactory.createBorderPanel();
        this.panel.add(owner.portRouter.getEditorComponent());
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.panel;
    }
}
