/*
 * Implements ViewFactory: each createView call builds a new RoutingSettingsPanel around the
 * caller's scope. The factory holds no fields, so nothing carries over between calls.
 */
package wmt.common.app;

import portal.config.networking.RoutingSettingsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class NetworkingViewFactory
implements ViewFactory
{
    NetworkingViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new RoutingSettingsPanel( scope );
	}
}
