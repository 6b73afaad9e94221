/*
 * Puts the editor component of a NetworkSettingsPanel, built for the given scope, into a grid-bag
 * panel with a 12-pixel empty border on every side, and returns that panel from getPanel.
 */
package portal.config.ncm;

import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

import unnamed.Scope;
import unnamed.PanelProvider;
import unnamed.NetworkSettingsPanel;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.PanelFactory;

public final class NcmContainerPanel implements PanelProvider {

    private final JPanel container = PanelFactory.createGridBagPanel();

    public NcmContainerPanel(Scope scope) {
        NetworkSettingsPanel settingsPanel = new NetworkSettingsPanel(scope);
        container.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        container.setLayout(new FormLayout());
        container.add(settingsPanel.getEditorComponent(), new LayoutSpec(0, 1, 1, 1, 1.0D, 1.0D, 18, 1, new Insets(0, 0, 12, 0), 0, 0));
    }

    public final JPanel getPanel() {
        return container;
    }

}
