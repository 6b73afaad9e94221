package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

import unnamed.Numbers;
import unnamed.ValueStore;

import portal.publishers.Subscribable;

/**
 * Defines tab pane with tabs that respond to changes in sources.
 */
public final class TabSet implements ComponentHolder {
    final JPanel panel = new JPanel(new BorderLayout());
    final JTabbedPane tabbedPane = new JTabbedPane();
    final List tabs = new ArrayList();
    final WidgetUpdateHelper publisherHelper = new WidgetUpdateHelper();
    final List visibleTabs = new ArrayList();
    ValueStore selector = null;
    String selectedKey;
    ChangeListener changeListener;

    /**
     * Defines tab pane with tabs that respond to changes in sources.
     */
    public TabSet() {
        this(null, null);
    }

    /**
     * Defines tab pane with tabs that respond to changes in sources.
     *
     * @param selector             Selector for default tab.
     * @param selectedKey          Key whose index in the selector gives the default tab.
     */
    public TabSet(ValueStore selector, String selectedKey) {
        this.selector = selector;
        this.selectedKey = selectedKey;
        changeListener = new SelectedIndexListener(this);
    }

    /**
     * Returns the component of this widget.
     *
     * @return The panel holding the tabs.
     */
    public final JComponent getEditorComponent() {
        return panel;
    }

    /**
     * The tabs are rebuilt from their sources. If no tab is visible, the panel is left empty and
     * the tabbed pane keeps its old tabs.
     */
    static void rebuildTabs(TabSet tabSet) {
        tabSet.panel.removeAll();
        List previouslyVisible = new ArrayList(tabSet.visibleTabs);
        tabSet.visibleTabs.clear();
        for (TabEntry tab : (List<TabEntry>) tabSet.tabs) {
            // Tabs without a visibility value keep their previous state
            boolean visible = TabEntry.getVisibleSource(tab).hasValue()
                    ? ((Boolean) TabEntry.getVisibleSource(tab).getValue()).booleanValue()
                    : previouslyVisible.contains(tab);
            if (visible) {
                tabSet.visibleTabs.add(tab);
            }
        }
        if (tabSet.visibleTabs.isEmpty()) {
            return;
        }
        // The listener is detached during the rebuild, so removeAll and addTab do not report
        // selection changes; it is attached again at the end.
        tabSet.tabbedPane.removeChangeListener(tabSet.changeListener);
        if (tabSet.visibleTabs.size() == 1) {
            // A single visible tab is shown directly, without a tab strip.
            tabSet.tabbedPane.removeAll();
            tabSet.panel.add(TabEntry.getComponent((TabEntry) tabSet.visibleTabs.get(0)), BorderLayout.CENTER);
        } else {
            // The current selection is read before removeAll so that the same tab can be selected
            // again after the rebuild.
            Component selected = tabSet.tabbedPane.getSelectedComponent();
            tabSet.tabbedPane.removeAll();
            for (int i = 0; i < tabSet.visibleTabs.size(); i++) {
                TabEntry tab = (TabEntry) tabSet.visibleTabs.get(i);
                tabSet.tabbedPane.addTab(tab.getTitle(), TabEntry.getComponent(tab));
                if (TabEntry.getEnabledSource(tab).hasValue()) {
                    tabSet.tabbedPane.setEnabledAt(i, (Boolean) TabEntry.getEnabledSource(tab).getValue());
                }
                if (TabEntry.getTooltipSource(tab).hasValue()) {
                    tabSet.tabbedPane.setToolTipTextAt(i, (String) TabEntry.getTooltipSource(tab).getValue());
                }
                if (tab.getTitleSource().hasValue()) {
                    tabSet.tabbedPane.setTitleAt(i, (String) tab.getTitleSource().getValue());
                }
                if (selected == TabEntry.getComponent(tab)) {
                    tabSet.tabbedPane.setSelectedComponent(selected);
                }
            }
            if (tabSet.selector != null && tabSet.selectedKey != null) {
                // The indexes count every tab, not just the visible ones, but they are applied to
                // the tabbed pane, which holds only visible tabs.
                int index = 0;
                List enabledIndexes = new ArrayList();
                for (TabEntry tab : (List<TabEntry>) tabSet.tabs) {
                    if (TabEntry.getEnabledSource(tab).hasValue() && (Boolean) TabEntry.getEnabledSource(tab).getValue()) {
                        enabledIndexes.add(Numbers.box(index));
                    }
                    index++;
                }
                int selectedIndex = tabSet.selector.indexOf(tabSet.selectedKey);
                TabEntry preferred = (TabEntry) tabSet.tabs.get(selectedIndex);
                if (TabEntry.getEnabledSource(preferred).hasValue() && (Boolean) TabEntry.getEnabledSource(preferred).getValue()) {
                    tabSet.tabbedPane.setSelectedIndex(tabSet.selector.indexOf(tabSet.selectedKey));
                } else if (enabledIndexes.size() > 0) {
                    // If the preferred tab is not enabled, the first enabled tab is selected
                    // instead. If no tab is enabled, the selection from above is kept.
                    tabSet.tabbedPane.setSelectedIndex((Integer) enabledIndexes.get(0));
                }
            }
            tabSet.panel.add(tabSet.tabbedPane, BorderLayout.CENTER);
        }
        tabSet.tabbedPane.addChangeListener(tabSet.changeListener);
        tabSet.panel.revalidate();
        tabSet.panel.repaint();
    }

    /**
     * Four sources are attached per tab: visible, enabled, tooltip and title. A change in any of
     * them rebuilds the tab set.
     */
    static void attachTabs(TabSet tabSet) {
        List sources = new ArrayList();
        for (TabEntry tab : (List<TabEntry>) tabSet.tabs) {
            sources.add(TabEntry.getVisibleSource(tab));
            sources.add(TabEntry.getEnabledSource(tab));
            sources.add(TabEntry.getTooltipSource(tab));
            sources.add(tab.getTitleSource());
        }
        tabSet.publisherHelper.attachAll((Subscribable[]) sources.toArray(new Subscribable[0]), tabSet.panel,
                new TabRefresher(tabSet));
    }
}
