/*
 * Each createView call returns a new AlarmActionsPanel for the given scope; the logical component
 * and the PluginViewFactory given to the constructor are ignored.
 */
package wmt.common.app;

import portal.alarms.alarmactions.AlarmActionsPanel;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class AlarmActionsFactory
    implements ViewFactory
{

    public final PanelProvider createView(Scope scope, LogicalComponent2 component)
    {
        return new AlarmActionsPanel(scope);
    }

    AlarmActionsFactory(PluginViewFactory pluginFactory)
    {
    }
}
