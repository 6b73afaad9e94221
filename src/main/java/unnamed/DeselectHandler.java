/*
 * On refresh, publishes the rows of the shared wrapper's delegate when it exists and is available,
 * and otherwise clears the listeners so no rows remain published.
 */
package unnamed;

import portal.publishers.RowValues;

final class DeselectHandler implements Refreshable2
{
    private PublisherWrapper state;
    
    DeselectHandler(final PublisherWrapper state) {
        this.state = state;
    }
    
    @Override
    public final void refresh() {
        if (this.state.delegate != null && this.state.delegate.isAvailable()) {
            this.state.listeners.publish(RowValues.rowsOf(this.state.delegate));
        }
        else {
            this.state.listeners.clear();
        }
    }
}
