/*
 * Implements ViewFactory: each createView call builds a new portal.config.ncm.NcmConfigView on the
 * caller's scope, naming that class by its full package path.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class NcmViewFactory
implements ViewFactory
{
    NcmViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new portal.config.ncm.NcmConfigView( scope );
	}
}
