/*
 * Copies the cell's value into the holder: an empty holder always takes it, and a filled one only
 * when ComponentBinder.shouldUpdate approves the change.
 */
package unnamed;

import portal.publishers.ValueCell;

final class ValueRefresher
    implements Runnable
{
    private ValueCell source;
    private ValueHolder target;

    ValueRefresher(ValueHolder holder, ValueCell cell)
    {
        target = holder;
        source = cell;
    }

    public final void run()
    {
        Object oldValue = target.value;
        Object newValue = source.getValue();
        if(oldValue == null)
        {
            target.value = newValue;
            return;
        }
        if(ComponentBinder.shouldUpdate(target.binder, oldValue, newValue))
            target.value = newValue;
    }
}
