/*
 * Forwards each refresh to the split pane that the builder holds at the time of the call.
 */
package unnamed;

final class PanelRefresher2 implements Refreshable2 {
    private TabbedPageBuilder builder;

    PanelRefresher2(TabbedPageBuilder builder) {
        this.builder = builder;
    }

    public final void refresh() {
        builder.splitPane.refresh();
    }
}
