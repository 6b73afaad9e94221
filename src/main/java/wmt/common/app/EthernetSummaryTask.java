package wmt.common.app;

import portal.config.ethernet.erps.PortListModel;
import portal.diagnostics.ethernet.EthernetComponentFactory;
import portal.diagnostics.ethernet.PortGroupPanel;
import portal.diagnostics.ethernet.ViewMode;

import unnamed.CeCounterOperation;
import unnamed.Scope;
import unnamed.ScopeResolver;
import unnamed.SizeLevel;

import wmt.common.framework.ContextId;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory, ConfEditLauncher

final class EthernetSummaryTask
    implements ScopeResolver
{

    /**
     * Works on the parent's child scope, which may differ from the scope given. The connection is
     * set on the factory before populate, because populating builds components through that
     * factory. Edits are routed to a launcher bound to that scope's context id.
     */
    public final Object resolve(Scope scope)
    {
    	EthernetSummaryTask ethernetsummarytask = this;
        EthernetComponentFactory ethernetcomponentfactory = new EthernetComponentFactory();
        Scope scope1 = scope.enclosing().unwrapped();
        ContextId contextid = scope1.getContextId();
        PortGroupPanel portgrouppanel = new PortGroupPanel(null, new PortListModel(false, ethernetcomponentfactory), new PortListModel(true, ethernetcomponentfactory), (new CeCounterOperation()).withQuality(SizeLevel.SMALL), true, false, 3, true, ViewMode.normal_small, false);
        portgrouppanel.setUpdateCallback(new ConfEditLauncher(ethernetsummarytask, contextid));
        ethernetcomponentfactory.setConnection(scope1);
        portgrouppanel.populate(scope1);
        return portgrouppanel.getPanel();
    }

    EthernetSummaryTask(PluginViewFactory pluginviewfactory)
    {
    }

}
