/*
 * Table presenter whose request is a ChannelRequest built from the given query options.
 */
package unnamed;

import portal.publishers.ChangeListener2;

public final class FnTablePanel
        extends TablePresenter
{
    public FnTablePanel(QueryOptions options,
        ChangeListener2 source,
        ComponentFactory2 factory)
    {
        super(new ChannelRequest(options), source, factory);
    }
}
