/*
 * On refresh, pushes the owner's collected values into its listeners cell when that cell is ready,
 * and otherwise resets the cell.
 */
package unnamed;

final class PollHandler implements Refreshable2
{
    private CompositeSource3 owner;
    
    PollHandler(final CompositeSource3 owner) {
        this.owner = owner;
    }
    
    @Override
    public final void refresh() {
        if (this.owner.listeners.isReady()) {
            this.owner.listeners.setValue(this.owner.collectValues());
            return;
        }
        this.owner.listeners.reset();
    }
}
