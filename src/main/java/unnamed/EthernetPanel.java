/*
 * Builds the ethernet diagnostics editor as a single column: the status header on top, the primary
 * port data in the middle and the factory-built component at the bottom.
 */
package unnamed;

import javax.swing.JComponent;

import portal.diagnostics.ethernet.EthernetComponentFactory2;
import portal.diagnostics.ethernet.EthernetDataSources;
import portal.diagnostics.ethernet.PortSettings;
import portal.diagnostics.ethernet.StatusHeaderPanel;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.PortDataPanel;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

public class EthernetPanel implements ComponentHolder {
    private ToggleGroupPanel panel;

    /**
     * Leaves panel null, so getEditorComponent returns null for an instance made this way.
     */
    public EthernetPanel() {
    }

    public EthernetPanel(EthernetDataSources sources, PortSettings settings, portal.publishers.Table hide) {
        panel = new ToggleGroupPanel(new FormLayout());
        // Row 0 expands horizontally and fills vertically, row 2 fills and expands horizontally,
        // and row 1 keeps default constraints.
        panel.add(new StatusHeaderPanel(sources).getEditorComponent(),
                new GridBagBuilder(0, 0, (byte) 0).expandHorizontal().fillVertical().getConstraints());
        panel.add(new PortDataPanel(settings.getPrimaryData()).getComponent(), new GridBagBuilder(0, 1, (byte) 0).getConstraints());
        panel.add((new EthernetComponentFactory2(hide, true)).getComponent(), new GridBagBuilder(0, 2, (byte) 0).fillHorizontal().expandHorizontal().getConstraints());
    }

    public JComponent getEditorComponent() {
        return panel;
    }
}
