package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

/**
 * Keeps the outputs of a data source within what its input allows while the host component is
 * shown. When the input changes, the dependent values taken under the old input are kept (in the
 * scope, under the key), the values kept earlier for the new input are put back, and the source
 * then corrects what is still out of range.
 */
public final class ComponentBinder
{
    private final WidgetUpdateHelper helper = new WidgetUpdateHelper();
    /** The input value the outputs were last brought in line with; empty until the first settle. */
    final ValueHolder current = new ValueHolder(null);
    DataSource source;
    EmptyMarker key;
    /** A Map from ValueHolder to the ObserverList of values kept for that input. */
    ValueCell keptValues;

    public ComponentBinder()
    {
        this.current.binder = this;
    }

    public final void bind(Scope scope, EmptyMarker key, Component host, DataSource source)
    {
        this.source = source;
        this.key = key;
        this.keptValues = scope.memoryScalar(key, new HashMap());
        this.current.value = null;
        Subscribable[] outputs = source.getOutputs();
        Subscribable[] all = new Subscribable[outputs.length + 1];
        all[0] = source.getInput();
        System.arraycopy(outputs, 0, all, 1, outputs.length);
        this.helper.attachAll(all, host, new InputChangeHandler(this));
    }

    /**
     * Called when the input moved from oldValue to newValue (ValueRefresher); returns whether the
     * holder takes the new value.
     */
    static boolean shouldUpdate(ComponentBinder binder, Object oldValue, Object newValue)
    {
        if (Checks.equalsNullSafe(oldValue, newValue) || !binder.keptValues.isSettled())
            return false;
        Map kept = (Map) binder.keptValues.getValue();
        // The values taken under the old input are kept before the source changes them.
        kept.put(new ValueHolder(oldValue), binder.source.getDependencies(binder.key));
        ObserverList earlier = (ObserverList) kept.get(new ValueHolder(newValue));
        if (earlier != null)
            earlier.dispatch(binder.source);
        binder.source.inputChanged(binder.key);
        return true;
    }
}
