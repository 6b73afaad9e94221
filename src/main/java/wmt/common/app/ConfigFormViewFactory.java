/*
 * Implements ViewFactory: every createView call returns a new ConfigFormPanel built on the
 * caller's scope. The factory holds no fields, so nothing carries over between calls.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;
import wmt.common.gui.views.ConfigFormPanel;

final
class ConfigFormViewFactory
implements ViewFactory
{
    ConfigFormViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new ConfigFormPanel( scope );
	}
}
