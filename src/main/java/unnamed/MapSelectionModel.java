/*
 * ItemProcessor over a ValueCell whose value is a Map keyed by ContextId. The process methods copy
 * the current map, rewrite the entries for the given primary, parent and root ids, and write the
 * copy back with setValue. Status, readiness and subscriptions all go through a
 * CompositePublisher2 bound to that cell with a ToggleAction. create builds the map cell in the
 * terminal framework scope through PropertyMapOperation.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

public final class MapSelectionModel
    implements ItemProcessor
{
    private final ValueCell source;
    final CompositePublisher2 dispatcher = new CompositePublisher2();

    private MapSelectionModel(ValueCell cell)
    {
        source = cell;
        dispatcher.bind(new Subscribable[] {
            source
        }, new ToggleAction(this));
    }

    public final void process(ContextId primary, ContextId parent, ContextId root)
    {
        // The cell's map is copied, so the current value is not mutated and setValue receives a
        // new map.
        HashMap values = new HashMap((Map)source.getValue());
        if(primary.isRing())
            values.put(primary, "");
        else
        {
            // The parent's value is read before the parent is blanked. For example, {P:a, Q:b,
            // R:c} with primary P, parent Q and root R becomes {P:b, Q:"", R:""}.
            values.put(primary, values.get(parent));
            values.put(parent, "");
            values.put(root, "");
        }
        source.setValue(values);
    }

    public final void processOne(ContextId primary)
    {
    }

    public final void processWithExclusions(ContextId primary, ContextId parent, ContextId root, Set exclusions)
    {
        HashMap values = new HashMap((Map)source.getValue());
        values.put(primary, "");
        if(!primary.isRing())
            values.put(parent, ((Map)source.getValue()).get(primary));
        source.setValue(values);
    }

    public static ItemProcessor create(Scope scope)
    {
        // The caller's scope is replaced by its terminal-framework variant before the cell is
        // built.
        scope = scope.withFramework(ContextId.TERMINAL);
        EditableValueResolver resolver = defaultScope;
        ResultFactory policy = defaultPolicy;
        ValueCell mapCell = PropertyMapOperation.create(scope, new FrameworkAdapter(), resolver, true, policy);
        return new MapSelectionModel(mapCell);
    }

    public final MessageBundle getStatus()
    {
        return dispatcher.getStatus();
    }

    public final boolean isSettled()
    {
        return dispatcher.isSettled();
    }

    public final boolean isPending()
    {
        return false;
    }

    public final void subscribe(Refreshable2 listener)
    {
        dispatcher.subscribe(listener);
    }

    public final boolean isReady()
    {
        return dispatcher.isReady();
    }

    public final void unsubscribe(Refreshable2 listener)
    {
        dispatcher.unsubscribe(listener);
    }

    /**
     * Both defaults are static, so all instances share them.
     */
    private static final ResultFactory defaultPolicy = new ResultFactory();
    private static final EditableValueResolver defaultScope = new StringListAdapter();

}
