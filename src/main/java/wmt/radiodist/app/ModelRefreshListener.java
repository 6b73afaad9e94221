/*
 * Model-change listener that ignores the event's contents and asks the owning builder to refresh
 * its views on each attribute change.
 */
package wmt.radiodist.app;

import wmt.common.framework.AttributeEvent;

final class ModelRefreshListener implements wmt.common.framework.ModelChangeListener
{
    /**
     * The byte argument is never read.
     */
    private ModelRefreshListener( RadioWmtBuilderInternal owner, byte unused )
    {
        builder = owner;
    }

    public final void modelChanged( AttributeEvent event )
    {
        RadioWmtBuilderInternal.refreshViews( builder );
    }

    ModelRefreshListener( RadioWmtBuilderInternal owner )
    {
        this( owner, (byte) 0 );
    }

    private RadioWmtBuilderInternal builder;
}
