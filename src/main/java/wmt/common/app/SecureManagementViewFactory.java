package wmt.common.app;

import unnamed.MainPanel;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

/**
 * Builds the main panel for a scope; the owner and the component info are not used.
 */
final
class SecureManagementViewFactory
implements ViewFactory
{
    SecureManagementViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new MainPanel( scope );
	}
}
