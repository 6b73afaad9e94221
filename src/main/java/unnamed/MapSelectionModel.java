package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import portal.publishers.CompositePublisher2;
import portal.publishers.MessageBundle;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * Map value from the terminal scope, rewritten by copying the map and setting the copy back.
 */
public final class MapSelectionModel
    implements ItemProcessor
{
    private final ValueCell source;
    final CompositePublisher2 dispatcher = new CompositePublisher2();

    private MapSelectionModel(ValueCell valuecell)
    {
        source = valuecell;
        dispatcher.bind(new Subscribable[] {
            source
        }, new ToggleAction(this));
    }

    public final void process(ContextId contextid, ContextId contextid1, ContextId contextid2)
    {
        HashMap hashmap = new HashMap((Map)source.getValue());
        // A ring id only gains an entry with an empty value. Otherwise the first id takes the
        // second id's value, and the second and third ids are blanked.
        if(contextid.isRing())
            hashmap.put(contextid, "");
        else
        {
            // The second id's value is read before that id is blanked on the next line; swapping
            // these lines would copy an empty value.
            hashmap.put(contextid, hashmap.get(contextid1));
            hashmap.put(contextid1, "");
            hashmap.put(contextid2, "");
        }
        source.setValue(hashmap);
    }

    public final void processOne(ContextId contextid)
    {
    }

    public final void processWithExclusions(ContextId contextid, ContextId contextid1, ContextId contextid2, Set set)
    {
        HashMap hashmap = new HashMap((Map)source.getValue());
        // The old value for the first id comes from the original map, because the copy has already
        // blanked it.
        hashmap.put(contextid, "");
        if(!contextid.isRing())
            hashmap.put(contextid1, ((Map)source.getValue()).get(contextid));
        source.setValue(hashmap);
    }

    public static ItemProcessor create(Scope scope)
    {
        scope = scope.withFramework(ContextId.TERMINAL);
        EditableValueResolver valueadapter = defaultScope;
        ResultFactory resultfactory = defaultPolicy;
        EditableValueResolver valueadapter1 = valueadapter;
        Scope scope1 = scope;
        ValueCell valuecell = PropertyMapOperation.create(scope, new FrameworkAdapter(), valueadapter, true, resultfactory);
        return new MapSelectionModel(valuecell);
    }

    public final MessageBundle getStatus()
    {
        return dispatcher.getStatus();
    }

    public final boolean isSettled()
    {
        return dispatcher.isSettled();
    }

    /**
     * Never pending; status, readiness and subscription come from the dispatcher bound to the
     * source cell.
     */
    public final boolean isPending()
    {
        return false;
    }

    public final void subscribe(Refreshable2 refreshable2)
    {
        dispatcher.subscribe(refreshable2);
    }

    public final boolean isReady()
    {
        return dispatcher.isReady();
    }

    public final void unsubscribe(Refreshable2 refreshable2)
    {
        dispatcher.unsubscribe(refreshable2);
    }

    private static final ResultFactory defaultPolicy = new ResultFactory();
    private static final EditableValueResolver defaultScope = new StringListAdapter();

}
