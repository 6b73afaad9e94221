/*
 * Builds a traffic view over several data series, with one tab-set entry per series. For each
 * series it creates a detail chart, a range overview whose flow state is bound to a control panel,
 * and a tabbed grid and selections view, then ties them together in a ViewSynchronizer added to
 * the tab set. The static showSynchronizer places one synchronizer's views into the top and bottom
 * panels and the switcher. All instances share one static local calendar provider.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import portal.ui.widgets.ControlPanelBinder;
import wmt.common.framework.DeviceType;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.CalendarPeriod;
import wmt.common.gui.views.ToggleGroupPanel;

public final class SensorViewPanel
{

    public SensorViewPanel (DataSeries seriesList[], ContextPair2 contextPairs[], DeviceType deviceType)
    {
        switcher = new ViewPanel();
        topPanel = new JPanel(new BorderLayout());
        bottomPanel = new JPanel(new BorderLayout());
        placeholderLabel = new JLabel(Strings.placeholderText.format(new String[0]));
        contentPanel = new ToggleGroupPanel(new BorderLayout());
        tabSet = new SelectionPanel();
        placeholderLabel.setVisible(false);
        definitions = deviceType;
        // seriesList and contextPairs are read in step, so contextPairs needs at least as many
        // entries as seriesList, or an ArrayIndexOutOfBoundsException follows.
        for (int i = 0; i < seriesList.length; i++)
        {
            DataSeries series = seriesList[i];
            ContextPair2 ov = contextPairs[i];
            DefaultSensorSet positioner = new DefaultSensorSet(calendarProvider);
            // The three TrafficPanels differ in flow builder and DisplayFlags. The detail and grid
            // panels use the device-specific builder with a detail period, while the range panel
            // uses a plain builder with an overview period.
            TrafficPanel detailPanel = new TrafficPanel(series, PortFlowBuilder.forDevice(ov, definitions), positioner, new DisplayFlags(false, true, true, CalendarPeriod.detail));
            TimelineView chartView = detailPanel.getView();
            DefaultSensorSet rangePositioner = new DefaultSensorSet(calendarProvider);
            PortFlowBuilder flowBuilder = PortFlowBuilder.of(ov);
            TrafficPanel rangePanel = new TrafficPanel(series, flowBuilder, rangePositioner, new DisplayFlags(true, true, false, CalendarPeriod.overview));
            // Only the range panel's flow builder state is bound to the shared content panel, and
            // its FlowChangeListener is given both that builder and the range panel.
            new ControlPanelBinder().attach(flowBuilder.getState(), contentPanel, new FlowChangeListener(this, flowBuilder, rangePanel));
            TimelineView rangeView = rangePanel.getView();
            TrafficPanel gridPanel = new TrafficPanel(series, PortFlowBuilder.forDevice(ov, definitions), new DefaultSensorSet(calendarProvider), new DisplayFlags(false, false, true, CalendarPeriod.detail));
            TabbedViewPanel tabbedView = new TabbedViewPanel(createView(series));
            tabbedView.addTab(Strings.gridTabLabel.format(new String[0]), new GridPanelBuilder(gridPanel.getBuilder()));
            tabbedView.addTab(Strings.selectionsTabLabel.format(new String[0]), new SelectionController2(series));
            NavigationPanel navigation = new NavigationPanel(Strings.navigationLabel.format(new String[0]) + ":");
            navigation.setLabelProvider(createView(series));
            tabSet.addItem(new ViewSynchronizer(chartView, rangeView, tabbedView, navigation), PortFlowBuilder.forDevice(ov, definitions));
        }

        // The action handler is added after the loop, once every synchronizer is in the tab set.
        tabSet.addEntry(new OwnerActionHandler(this));
    }

    private static TimelineFormatter createView (DataSeries series)
    {
        return new TimelineFormatter(calendarProvider, series, new DurationProvider());
    }

    public final void setDetailVisible (boolean visible)
    {
        // Passing true shows the placeholder and hides both the switcher content and the tab set,
        // while false does the reverse. After each call exactly one of the two sides is visible.
        placeholderLabel.setVisible(visible);
        switcher.getContentPanel().setVisible(!visible);
        tabSet.getView().setVisible(!visible);
    }

    public final JComponent wrapComponent (JComponent component)
    {
        ToggleGroupPanel panel = new ToggleGroupPanel(new FormLayout());
        // Each call adds the same shared placeholder, switcher content and tab set view. A Swing
        // component has only one parent, so a second call moves them into the newer panel.
        panel.add(component, new GridBagBuilder(0, 0, (byte)0).setInsets(0, 0, 0, 6).anchorCenter().build());
        panel.add(placeholderLabel, new GridBagBuilder(1, 0, (byte)0).setInsets(3, 0, 0, 6).anchorCenter().resetGridX().fillVerticalExpand().build());
        panel.add(switcher.getContentPanel(), new GridBagBuilder(1, 0, (byte)0).setGridPosition(1, 2).setInsets(1, 0, 0, 0).fillHorizontalExpand().build());
        panel.add(tabSet.getView(), new GridBagBuilder(0, 1, (byte)0).setInsets(0, 0, 0, 6).fillHorizontal().build());
        panel.add(new EmptyPanel(), new GridBagBuilder(0, 2, (byte)0).setVerticalWeight(0.0D, 0.001D).build());
        return panel;
    }

    public final void refreshLater ()
    {
        // Defers the refresh to the Swing event dispatch thread through a RefreshRunnable.
        SwingUtilities.invokeLater(new RefreshRunnable(this));
    }

    public final void refresh ()
    {
        tabSet.refreshAll();
    }

    // Replaces the top and bottom panel contents with the views of the given synchronizer.
    static void showSynchronizer (SensorViewPanel panel, ViewSynchronizer synchronizer)
    {
        panel.topPanel.removeAll();
        panel.topPanel.add(synchronizer.getSinkView(), "North");
        TimelineView chartview = synchronizer.getLeftView();
        panel.topPanel.add(chartview, "Center");
        // Calling validate and repaint after removeAll and add makes Swing lay out and redraw the
        // replaced contents; without them the old views can stay on screen.
        panel.topPanel.validate();
        panel.topPanel.repaint();
        panel.bottomPanel.removeAll();
        panel.bottomPanel.add(synchronizer.getLinkView().getHeader(), "North");
        panel.bottomPanel.add(synchronizer.getLinkView().getComponent(), "Center");
        panel.bottomPanel.validate();
        panel.bottomPanel.repaint();
        // The switcher's model is set last, after both panels show the synchronizer's views.
        panel.switcher.setModel(synchronizer);
    }

    private static final CalendarProvider calendarProvider = new LocalCalendarProvider();
    final ViewPanel switcher;
    final JPanel topPanel;
    final JPanel bottomPanel;
    private JLabel placeholderLabel;
    private ToggleGroupPanel contentPanel;
    SelectionPanel tabSet;
    private DeviceType definitions;

}
