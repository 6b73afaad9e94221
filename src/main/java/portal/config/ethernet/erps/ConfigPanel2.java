/*
 * Builds the tabbed Ethernet configuration screen: a border panel holding one help-aware tab pane,
 * filled with editors that all share one caching scope derived from the outer scope. In a
 * multi-scope view the port editor is split into two tabs bound to the scope's first and second
 * parts, and the panel and tab pane are bound to the slot type protections. Otherwise there is a
 * single port tab. Tabs are added in a fixed order and the remembered selection is restored once
 * all exist. accept lets other code pick a tab by key.
 */
package portal.config.ethernet.erps;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.help.HelpTopics;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import unnamed.DateFormatter2;
import unnamed.EmptyPanel;
import unnamed.HelpTabbedPane;
import unnamed.ListConsumer;
import unnamed.PanelFactory;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.Strings;

public final class ConfigPanel2 implements ListConsumer
{
    /**
     * Static, so every instance hands the same lock object to its tab pane.
     */
    static private final Object LOCK = new Object();

    private final JPanel panel;
    private final HelpTabbedPane actions;
    private TpidTaggingPanel editor;

    private final FilterFactory details;
    private final PortVlanEditor navigator;
    private final OamSettingsPanel summary;
    private final EthernetConfigPanel4 status;
    private final PolicerPanel counters;
    private final PortConfigPanel statistics;
    private final ConfigPanel[] links;
    private final GevSettingsPanel tools;
    private final StpPortPanel chart;
    private final ComponentGroupBinder widget;

    public ConfigPanel2(Scope outerScope)
    {
        panel = PanelFactory.createBorderPanel();
        new JLabel(Strings.placeholderText.format(new String[0]));
        widget = new ComponentGroupBinder();

        // All child panels below receive this one scope rather than outerScope itself.
        Scope scope = outerScope.withCaching();

        chart = new StpPortPanel(scope, HelpTopics.STP_PORT);
        tools = new GevSettingsPanel(scope);
        summary = new OamSettingsPanel(scope);
        statistics = new PortConfigPanel(scope,scope.isMultiScope());
        editor = new TpidTaggingPanel(scope);
        editor.refresh(scope);
        navigator = new PortVlanEditor(scope);
        actions = new HelpTabbedPane(scope.getFramework(),LOCK);


        panel.add(actions);

        status = new EthernetConfigPanel4(scope, HelpTopics.ETHERNET_CONFIG);

        counters = new PolicerPanel(scope, HelpTopics.POLICER_CONFIG);
        navigator.bind(scope);

        // links holds two editors in a multi-scope view, the first flagged true and the second
        // false, and one otherwise; its length decides the port tab titles further down.
        if(scope.isMultiScope())
        {
            links = new ConfigPanel[]{ new ConfigPanel( scope.first(), scope, true, HelpTopics.PORT_TAB ), new ConfigPanel( scope.second(), scope, false, HelpTopics.PORT_TAB )};
        }
        else
        {
            links = new ConfigPanel[]{ new ConfigPanel( scope, scope, true, HelpTopics.PORT_TAB )};
        }

        details = new FilterFactory(scope, HelpTopics.FILTER);


        // Only multi-scope views bind the panel and tab pane to the type protections cell;
        // single-scope views leave them unbound.
        if(scope.isMultiScope())
        {
            ValueCell types = SlotProtectionManager.getTypeProtections(scope);
            widget.bind(types,panel,actions);
        }

        actions.add(new DateFormatter2(new EmptyPanel(), summary.getEditorComponent(), HelpTopics.OAM_SETTINGS).getComponent(),Strings.tabTitleOne.format(new String[0]));
        actions.add(new DateFormatter2(new EmptyPanel(), tools.getEditorComponent(), HelpTopics.GEV_SETTINGS).getComponent(),Strings.tabTitleTwo.format(new String[0]));
        actions.add(new DateFormatter2(new EmptyPanel(), statistics.getEditorComponent(), HelpTopics.PORT_CONFIG).getComponent(),Strings.tabTitleThree.format(new String[0]));

        final IsolationVlanPanel isolationPanel = new IsolationVlanPanel(scope, navigator, HelpTopics.ISOLATION_VLAN);
        actions.add(isolationPanel.getComponent(), PortVlanEditor.TITLE);

        // Two editors get ingress and egress suffixes on the port title; a single editor gets the
        // plain title.
        if( links.length == 2)
        {
            actions.add(links[0].getEditorComponent(), Strings.portTabTitle.format(new String[0]) + " ["+Strings.ingressLabel.format(new String[0])+"]");
            actions.add(links[1].getEditorComponent(), Strings.portTabTitle.format(new String[0]) + " ["+Strings.egressLabel.format(new String[0])+"]");
        }
        else
        {
            actions.add(links[0].getEditorComponent(), Strings.portTabTitle.format(new String[0]) );
        }
        actions.add(counters.getEditorComponent(), Strings.groupsTitle.format(new String[0]) );
        actions.add(status.getEditorComponent(),Strings.filterTitle.format(new String[0]));
	actions.add(new CfmDomainPanel(scope, HelpTopics.CFM_DOMAIN).getRootComponent(), Strings.oamTitle.format(new String[0]));

        ErpsConfigPanel erpsPanel = new ErpsConfigPanel(scope, HelpTopics.ERPS_CONFIG);
        actions.add(erpsPanel.getComponent(), Strings.isolationTitle.format(new String[0]));

        actions.add(chart.getEditorComponent(),Strings.statusTitle.format(new String[0]));

        actions.add(details.getEditorComponent(),Strings.countersTitle.format(new String[0]));


        // Runs after every tab is added so the remembered selection can be found among them.
        actions.restoreSelection();
        summary.bind(scope);
    }

    public JPanel getPanel()
    {
        return this.panel;
    }

    /**
     * Only the first element is used as a tab key; an empty list leaves the selection unchanged.
     */
    public void accept(List argument)
    {
        if (argument.size() > 0)
        {
            actions.selectByKey(argument.get(0));
        }
    }
}
