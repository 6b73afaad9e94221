/*
 * Implements ViewFactory: each createView call builds a new PortSettingsPanel and hands it only
 * scope.root(), not the whole scope it was given.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;
import wmt.common.gui.views.PortSettingsPanel;

final
class PortSettingsViewFactory
implements ViewFactory
{
    PortSettingsViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new PortSettingsPanel( scope.root() );
	}
}
