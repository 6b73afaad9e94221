package unnamed;

import java.util.Map;

/**
 * Runs the binder's correction when the input of its data source has taken a new value. The first
 * settled value is only recorded, so loading the values never rewrites them.
 */
final class InputChangeHandler implements Refreshable2
{
    private final ComponentBinder owner;

    InputChangeHandler(ComponentBinder owner)
    {
        this.owner = owner;
    }

    public final void refresh()
    {
        ComponentBinder binder = this.owner;
        if (!binder.source.getInput().isSettled() || !binder.keptValues.isSettled())
            return;
        ValueHolder next = new ValueHolder(binder.source.getInput().getValue());
        next.binder = binder;
        if (binder.current == null)
        {
            binder.current = next;
            return;
        }
        if (next.equals(binder.current))
            return;
        Map kept = (Map) binder.keptValues.getValue();
        // The values taken under the old input are kept before the source changes them.
        kept.put(binder.current, binder.source.getDependencies(binder.key));
        ObserverList earlier = (ObserverList) kept.get(next);
        if (earlier != null)
            earlier.dispatch(binder.source);
        binder.current = next;
        binder.source.inputChanged(binder.key);
    }
}
