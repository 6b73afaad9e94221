/*
 * Implements ViewFactory: each createView call builds a new FilterListPanel and hands it only
 * scope.root(), not the whole scope it was given.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;
import wmt.common.gui.views.FilterListPanel;

final
class FilterListViewFactory
implements ViewFactory
{
    FilterListViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new FilterListPanel( scope.root() );
	}
}
