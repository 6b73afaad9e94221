/*
 * Builds a panel around a tab set named "NcmPerformanceView". The tab set holds one BoundPanel
 * titled from PERFORMANCE_TAB_TITLE, whose content is a PanelWidget's editor. After construction,
 * the BoundPanel's value sources are set to TRUE and to the filtered port source from
 * NcmPanelFactory for the same scope.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.config.ncm.NcmPanelFactory;
import portal.publishers.ConstantBinding;
import portal.ui.widgets.BoundPanel;
import portal.ui.widgets.TabSet;
import wmt.common.framework.DeviceType;
import wmt.common.gui.views.ToggleGroupPanel;

public final class PerformancePanel
    implements PanelProvider
{
    private final JPanel panel;
    private DeviceType context;
    private PanelWidget helper;
    private BoundPanel chart;
    private StateInfo handler;
    private TabSet view;

    public PerformancePanel(Scope scope, DeviceType context, StateInfo handler)
    {
        panel = new ToggleGroupPanel();
        view = new TabSet();
        this.context = context;
        this.handler = handler;
        new EthernetNcmPanel(scope, this.context);
        view = (new TabSet(null, "NcmPerformanceView"));
        helper = new PanelWidget(scope);
        // The tab's state is fixed by constant bindings (FALSE, TRUE and an empty string), so
        // nothing here changes it later.
        chart = new BoundPanel(view, Strings.PERFORMANCE_TAB_TITLE.format(new String[0]), helper.getEditorComponent(), ConstantBinding.FALSE, ConstantBinding.TRUE, ConstantBinding.EMPTY_STRING);
        // The tab set fills the centre of a BorderLayout with 6-pixel gaps.
        panel.setLayout(new BorderLayout(6, 6));
        panel.add(view.getEditorComponent(), "Center");
        // Must run after the BoundPanel exists, because it replaces the sources given to the
        // constructor.
        chart.setValueSources(ConstantBinding.TRUE, NcmPanelFactory.createFilteredPortSource(scope));
    }

    public final JPanel getPanel()
    {
        return panel;
    }
}
