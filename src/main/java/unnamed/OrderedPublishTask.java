/*
 * Holds a batch of SET writes, each a QueryOptions paired with the value at the same list index,
 * that can be sorted and then sent as one request. send packs every pair into a single
 * ConnectionContext and attaches it to the connection with a PublishCallback. complete then
 * refreshes the callback given at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class OrderedPublishTask implements Comparable
{

    private final ComponentFactory2 connection;
    private final List fns = new ArrayList();
    private final List values = new ArrayList();
    private final Refreshable2 callback;
    // assertion status follows the enclosing runner class
    private static boolean assertionsDisabled = !OrderedTaskRunner.class.desiredAssertionStatus();

    public OrderedPublishTask(ComponentFactory2 connection, QueryOptions options, Object value, Refreshable2 callback)
    {
        this.connection = connection;
        fns.add(options);
        values.add(value);
        this.callback = callback;
    }

    public OrderedPublishTask(ComponentFactory2 connection, List fns, List values, Refreshable2 callback)
    {

        // fns and values must be the same length, because send pairs them by index. The check only
        // runs when assertions are enabled.
        if (!assertionsDisabled && fns.size() != values.size())
        {
            throw new AssertionError();
        }
        else
        {
            this.connection = connection;
            this.fns.addAll(fns);
            this.values.addAll(values);
            this.callback = callback;
            return;
        }
    }

    public final int compareTo(Object obj)
    {
        OrderedPublishTask ptask = (OrderedPublishTask) obj;
        // Sort keys are compared position by position and the first difference decides, so [3, 5]
        // against [3, 7] gives -2. When one list is a prefix of the other, the shorter sorts
        // first: [3] against [3, 5] gives -1.
        for (int i = 0; i < this.fns.size() && i < ptask.fns.size(); i++)
        {
            int j;
            if ((j = ((QueryOptions) this.fns.get(i)).getDefinition().getSortKey() - ((QueryOptions) ptask.fns.get(i)).getDefinition().getSortKey()) != 0)
            {
                return j;
            }
        }

        return this.fns.size() - ptask.fns.size();
    }

    public final void send(Refreshable2 modeldata)
    {
        ConnectionContext conn = new ConnectionContext();
        for (int i = 0; i < fns.size(); i++)
        {
            QueryOptions options = (QueryOptions) fns.get(i);
            Object value = values.get(i);
            ProtocolObject pobj = ObjectDefinitions.createHandler(options.getDefinition(), options.getCategory(), options.getJoinColumns());
            pobj.setValue(value);
            pobj.setInstance(options.getCategory());
            conn.addEntry(pobj);
        }

        connection.attach(new PublishCallback(this, modeldata), conn, LimitSpec.first(RequestKind.SET));
    }

    public final void complete()
    {
        callback.refresh();
    }
}
