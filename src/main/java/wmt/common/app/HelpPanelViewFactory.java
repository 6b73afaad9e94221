/*
 * Implements ViewFactory: each createView call builds a HelpPanelBuilder from the scope's
 * connection, the result of scope.getScope() and HelpTopics.PANEL_TOPIC, then returns that builder
 * as the PanelProvider.
 */
package wmt.common.app;

import portal.help.HelpTopics;

import unnamed.HelpPanelBuilder;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class HelpPanelViewFactory
implements ViewFactory
{
    HelpPanelViewFactory( final PluginViewFactory owner )
    {
    }

	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new HelpPanelBuilder( scope.getConnection(), scope.getScope(), HelpTopics.PANEL_TOPIC );
	}
}
