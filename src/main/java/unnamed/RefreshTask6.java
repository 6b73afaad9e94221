/*
 * A one-shot listener on the parent item's model. isReady holds once the status stored under the
 * item's key is alarming and is not coolBlueLed, and fire then refreshes the item.
 */
package unnamed;

import wmt.common.framework.LedStatus;

/**
 * Task fires once the item's status is set and alarming.
 */
final class RefreshTask6 extends OneShotModelListener
{
    private ChildItem item;

    public RefreshTask6(ChildItem item) {
        super(item.parent.model);
        this.item = item;
    }

    protected final boolean isReady()
    {
        final LedStatus s = item.parent.model.getStatus(item.key);
        if(s != LedStatus.coolBlueLed &&
            s.isAlarming()) {
            return true;
        }
        return false;
    }

    protected final void fire()
    {
        item.refresh();
    }
}
