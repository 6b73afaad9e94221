/*
 * Presenter for an EthernetDiagnostics owner that builds a channel view and a ring channel view
 * through the owner's static helpers.
 */
package portal.diagnostics.ethernet;

import portal.ui.widgets.ToggleButtonWidget;

import unnamed.AlfPresenter;
import unnamed.ConnectorPanel;
import unnamed.PublisherGraph;
import unnamed.RoundedDotBorder;

final class SectionFactory implements AlfPresenter {
    private EthernetDiagnostics owner;

    SectionFactory(EthernetDiagnostics ethernetPanel) {
        owner = ethernetPanel;
    }

    /**
     * Creates the first view for the given graph and gives it a rounded dotted border.
     * @return the created view
     */
    public final ConnectorPanel createFirstView(PublisherGraph root) {
        ConnectorPanel view = new ConnectorPanel(root,
                                                     EthernetDiagnostics.createChannelView(owner, root));
        // Only the first view gets the rounded dotted border, which is built around the view
        // itself.
        view.getComponent().setBorder(new RoundedDotBorder(view));
        return view;
    }

    public final ConnectorPanel createSecondView(PublisherGraph root) {
        // The ring view also gets the owner's database model state, read at call time.
        return EthernetDiagnostics.createRingChannelView(owner, root,
                                      owner.databaseModel.getState());
    }

    /**
     * Never ready, and createControl always returns null.
     */
    public final boolean isReady() {
        return false;
    }

    public final ToggleButtonWidget createControl(PublisherGraph dataSource) {
        return null;
    }
}
