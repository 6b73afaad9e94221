/*
 * On refresh, once every widget behind the helper is enabled, pushes account and server state to
 * the builder, then detaches the helper and hides the main window.
 */
package wmt.radiodist.app;

import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ProtectionType;
import unnamed.Refreshable2;
import unnamed.Scope;

final class UpdateAction implements Refreshable2
{
    private WidgetUpdateHelper gate;
    private Scope refreshCallback;

    UpdateAction( RadioWmtBuilderInternal owner, WidgetUpdateHelper helper, Scope scope )
    {
        builder = owner;
        gate = helper;
        refreshCallback = scope;
    }

    public final void refresh()
    {
        if ( gate.allEnabled() )
        {
            RadioWmtBuilderInternal.updateAccountState( builder, new AccountLogin(), builder.accountModel.isEnabled(), refreshCallback );
            // Server state is enabled only when the account is enabled and protection is not
            // SMALL; the second flag is true only for MEDIUM.
            RadioWmtBuilderInternal.updateServerState( builder, builder.accountModel.isEnabled()  && builder.serverModel.getValue() != ProtectionType.SMALL ,builder.serverModel.getValue() == ProtectionType.MEDIUM );
            gate.detach();
            builder.hideMainWindow();
        }
    }

    private RadioWmtBuilderInternal builder;
}
