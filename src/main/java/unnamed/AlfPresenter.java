package unnamed;

import portal.ui.widgets.ToggleButtonWidget;

/**
 * Builds the views and the control of a measurement for a port graph.
 */
public interface AlfPresenter {
    ConnectorPanel createFirstView(PublisherGraph graph);

    ConnectorPanel createSecondView(PublisherGraph graph);

    ToggleButtonWidget createControl(PublisherGraph graph);

    boolean isReady();
}
