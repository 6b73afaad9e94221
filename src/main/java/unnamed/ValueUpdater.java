/*
 * Refresh listener that reads the graph's state source as an integer level, using 0 while it is
 * unsettled. It applies that level, with the graph's visibility, to one indexed slot of the status
 * indicator.
 */
package unnamed;

final class ValueUpdater implements Refreshable2 {
    private PublisherGraph graph;
    private int index;
    private StatusIndicator indicator;

    ValueUpdater(StatusIndicator indicator, PublisherGraph graph, int i) {
        this.indicator = indicator;
        this.graph = graph;
        this.index = i;
    }

    public final void refresh() {
        int level;
        level = this.graph.getStateSource().isSettled() ? ((Decimal) this.graph.getStateSource().getValue()).intValue() : 0;
        StatusIndicator.applyLevel(this.indicator, this.index, this.graph.isVisible(), level);
    }
}
