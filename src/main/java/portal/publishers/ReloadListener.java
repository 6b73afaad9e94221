/*
 * Connects a notification source to a DeltaAccumulator by calling the accumulator's update
 * directly within each refresh.
 */
package portal.publishers;

import unnamed.Refreshable2;

/**
 * Updates its owner on each notification.
 */
final class ReloadListener
    implements Refreshable2{

    private DeltaAccumulator owner;

    ReloadListener(DeltaAccumulator owner){
        super();
        this.owner = owner;
    }

    /**
     * @inheritDoc
     */
    public final void refresh(){
        // Runs on the notifying thread and finishes before refresh returns.
        this.owner.update();
    }
}
