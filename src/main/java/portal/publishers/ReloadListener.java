package portal.publishers;

import unnamed.Refreshable2;

/**
 * Reloads its owner on each notification.
 */
final class ReloadListener
    implements Refreshable2{

    private ReloadableSource owner;

    ReloadListener(ReloadableSource owner){
        super();
        this.owner = owner;
    }

    /**
     * @inheritDoc
     */
    public final void refresh(){
        this.owner.reload();
    }
}
