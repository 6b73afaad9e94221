/*
 * Implements ViewFactory: each createView call builds a new SntpSettingsPanel from
 * scope.getConnection() alone, not from the whole scope.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SntpSettingsPanel;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class SntpSettingsViewFactory
implements ViewFactory
{
    SntpSettingsViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new SntpSettingsPanel( scope.getConnection() );
	}
}
