/*
 * Implements ViewFactory: every createView call constructs a fresh SettingsPanel4 on the caller's
 * scope. The factory holds no fields, so nothing carries over between calls.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SettingsPanel4;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class SettingsPanel4ViewFactory
implements ViewFactory        
{
    SettingsPanel4ViewFactory( final PluginViewFactory owner )
    {
    }

    public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
    {
        // Construct the new panel.
        
        return new SettingsPanel4( scope );
    }
}
