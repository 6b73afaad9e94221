/*
 * Implements ViewFactory by building a new LineConfigPanel around the caller's scope on each
 * createView call. The factory keeps no state between calls.
 */
package wmt.common.app;

import unnamed.LineConfigPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class LineConfigViewFactory
implements ViewFactory
{
    LineConfigViewFactory( final PluginViewFactory owner )
    {
    }

	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new LineConfigPanel( scope );
	}
}
