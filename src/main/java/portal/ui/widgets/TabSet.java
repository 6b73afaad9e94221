package portal.ui.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

import unnamed.NumberUtil;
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

    public final JComponent getComponent() {
        return panel;
    }

    public final void updateTabs() {
        rebuildTabs(this);
    }

    /**
     * Attaches the sources of every tab again, after a tab was added or its sources replaced;
     * the attached refresher then rebuilds the tabs.
     */
    static void refreshTabs(TabSet tabSet) {
        attachTabs(tabSet);
    }

    /**
     * The tabs are rebuilt from their sources. If no tab is visible, the panel is left empty and
     * the tabbed pane keeps its old tabs.
     */
    static void rebuildTabs(TabSet tabSet) {
        tabSet.panel.removeAll();
        List previouslyVisible = new ArrayList(tabSet.visibleTabs);
        tabSet.visibleTabs.clear();
        for (BoundPanel tab : (List<BoundPanel>) tabSet.tabs) {
            // Tabs without a visibility value keep their previous state
            boolean visible = tab.primary.hasValue()
                    ? ((Boolean) tab.primary.getValue()).booleanValue()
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
            tabSet.panel.add(((BoundPanel) tabSet.visibleTabs.get(0)).panel, BorderLayout.CENTER);
        } else {
            // The current selection is read before removeAll so that the same tab can be selected
            // again after the rebuild.
            Component selected = tabSet.tabbedPane.getSelectedComponent();
            tabSet.tabbedPane.removeAll();
            for (int i = 0; i < tabSet.visibleTabs.size(); i++) {
                BoundPanel tab = (BoundPanel) tabSet.visibleTabs.get(i);
                tabSet.tabbedPane.addTab(tab.getName(), tab.panel);
                if (tab.secondary.hasValue()) {
                    tabSet.tabbedPane.setEnabledAt(i, (Boolean) tab.secondary.getValue());
                }
                if (tab.tertiary.hasValue()) {
                    tabSet.tabbedPane.setToolTipTextAt(i, (String) tab.tertiary.getValue());
                }
                if (tab.getLabel().hasValue()) {
                    tabSet.tabbedPane.setTitleAt(i, (String) tab.getLabel().getValue());
                }
                if (selected == tab.panel) {
                    tabSet.tabbedPane.setSelectedComponent(selected);
                }
            }
            if (tabSet.selector != null && tabSet.selectedKey != null) {
                // The selector holds the index last selected in the tabbed pane, and the enabled
                // indexes count only the visible tabs, as the tabbed pane holds only visible tabs.
                int index = 0;
                List enabledIndexes = new ArrayList();
                for (BoundPanel tab : (List<BoundPanel>) tabSet.visibleTabs) {
                    if (tab.secondary.hasValue() && (Boolean) tab.secondary.getValue()) {
                        enabledIndexes.add(NumberUtil.boxInt(index));
                    }
                    index++;
                }
                int selectedIndex = tabSet.selector.getIntValue(tabSet.selectedKey);
                BoundPanel preferred = selectedIndex < tabSet.visibleTabs.size()
                        ? (BoundPanel) tabSet.visibleTabs.get(selectedIndex) : null;
                if (preferred != null && preferred.secondary.hasValue() && (Boolean) preferred.secondary.getValue()) {
                    tabSet.tabbedPane.setSelectedIndex(tabSet.selector.getIntValue(tabSet.selectedKey));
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
        for (BoundPanel tab : (List<BoundPanel>) tabSet.tabs) {
            sources.add(tab.primary);
            sources.add(tab.secondary);
            sources.add(tab.tertiary);
            sources.add(tab.getLabel());
        }
        tabSet.publisherHelper.attachAll((Subscribable[]) sources.toArray(new Subscribable[0]), tabSet.panel,
                new RefreshComboAction(tabSet));
    }
}
