/*
 * Resolves a scope into a freshly built port-group panel for its slot. It finds the slot scope
 * from the enclosing scope, then builds a PortGroupPanel from two PortListModels that share one
 * EthernetComponentFactory. It attaches a ConfEditLauncher as the update callback, connects the
 * factory and populates the panel before returning the panel's component. Nothing is kept between
 * calls, and the constructor argument is unused.
 */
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

    public final Object resolve(Scope scope)
    {
    	EthernetSummaryTask task = this;
        EthernetComponentFactory componentFactory = new EthernetComponentFactory();
        // Every later step uses this slot scope (the enclosing scope, unwrapped), not the scope
        // argument itself.
        Scope slotScope = scope.enclosing().unwrapped();
        ContextId contextId = slotScope.getContextId();
        // Both list models receive the same componentFactory, so the single setConnection call
        // below serves both.
        PortGroupPanel portPanel = new PortGroupPanel(null, new PortListModel(false, componentFactory), new PortListModel(true, componentFactory), (new CeCounterOperation()).withQuality(SizeLevel.SMALL), true, false, 3, true, ViewMode.normal_small, false);
        // The callback carries this task and the slot's context id, both fixed at the time the
        // panel is built.
        portPanel.setUpdateCallback(new ConfEditLauncher(task, contextId));
        // The shared factory is given the slot scope before populate is called on the panel.
        componentFactory.setConnection(slotScope);
        portPanel.populate(slotScope);
        return portPanel.getPanel();
    }

    EthernetSummaryTask(PluginViewFactory pluginFactory)
    {
    }

}
