/*
 * Shows or hides the traffic panel's content according to the Boolean value of the port flow
 * builder's state.
 */
package unnamed;

final class FlowChangeListener implements Refreshable2 {

    FlowChangeListener(final SensorViewPanel panel,
            final PortFlowBuilder builder,
            final TrafficPanel trafficPanel) {
        source = builder;
        target = trafficPanel;
    }

    public final void refresh() {
        // While the state is unavailable nothing is changed, so the panel keeps its last
        // visibility.
        if (source.getState().isAvailable()) {
            boolean visible = 
                ((Boolean) source.getState().getValue()).booleanValue();
            target.getView().setContentVisible(
                visible);
        }
    }

    private PortFlowBuilder source;
    private TrafficPanel target;
}
