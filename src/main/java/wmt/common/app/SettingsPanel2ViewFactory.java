/*
 * Implements ViewFactory by building a new SettingsPanel2 around the caller's scope on each
 * createView call. The factory keeps no state between calls.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SettingsPanel2;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class SettingsPanel2ViewFactory
implements ViewFactory
{
    SettingsPanel2ViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    return new SettingsPanel2( scope );
	}
}
