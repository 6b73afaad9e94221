package wmt.common.app;

import unnamed.ComponentViewPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

/**
 * Builds the component view panel for a scope; the owner and component info are not used.
 */
final
class DdrPluginViewFactory
implements ViewFactory
{
    DdrPluginViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new ComponentViewPanel( scope );
	}
}
