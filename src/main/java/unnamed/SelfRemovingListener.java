/*
 * Refresh listener that waits until the table is loaded, then applies the terminal-variant
 * condition from ConditionMap.FACTORY to it and unsubscribes. Because it unsubscribes right after
 * applying, later refreshes do not apply the condition again.
 */
package unnamed;

import portal.publishers.ChoosableTable;

final class SelfRemovingListener
    implements Refreshable2
{
    public final void refresh()
    {
        if(target.isLoaded())
        {
            ConditionMap.FACTORY.convert(ComponentVariant.TERMINAL).apply(target);
            target.unsubscribe(this);
        }
    }

    private ChoosableTable target;

    SelfRemovingListener(ChoosableTable table)
    {
        target = table;
    }
}
