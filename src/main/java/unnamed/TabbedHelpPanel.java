/*
 * Tabbed container that acts as one publisher for all its tabs. addTab places a component in the
 * tab pane and appends a publisher to a parallel list. subscribe, unsubscribe, start2, stop and
 * close each forward to every listed publisher in the order the tabs were added. The help topic
 * comes from the selected tab's component when that component supplies topics.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public final class TabbedHelpPanel extends JPanel
    implements Publisher, portal.help.HelpTopicSource
{

    private JTabbedPane tabs;
    /**
     * Publishers in tab order; this list, not the tab pane, decides which publishers the lifecycle
     * calls reach.
     */
    private List tabHandlers;

    public TabbedHelpPanel()
    {
        tabs = new JTabbedPane();
        tabHandlers = new ArrayList();
        tabs.setBorder(BorderFactory.createEmptyBorder());
        setLayout(new BorderLayout());
        add(tabs, "Center");
        // Tab changes are reported to a ChangeRefresher built with this panel.
        tabs.addChangeListener(new ChangeRefresher(this));
    }

    /**
     * The publisher need not be the component itself; the two are matched only by position.
     */
    public final void addTab(String s, Component component, Publisher publisher)
    {
        tabs.add(s, component);
        tabHandlers.add(publisher);
    }

    public final void subscribe(ListenerForwarder forwarder)
    {
        int i = getTabCount();
        for(int j = 0; j < i; j++)
            getTab(j).subscribe(forwarder);

    }

    public final void unsubscribe(ModelRegistry registry)
    {
        int i = getTabCount();
        for(int j = 0; j < i; j++)
            getTab(j).unsubscribe(registry);

    }

    public final void start2()
    {
        int i = getTabCount();
        for(int j = 0; j < i; j++)
            getTab(j).start2();

    }

    public final void stop()
    {
        int i = getTabCount();
        for(int j = 0; j < i; j++)
            getTab(j).stop();

    }

    public final void close()
    {
        int i = getTabCount();
        for(int j = 0; j < i; j++)
            getTab(j).close();

    }

    private int getTabCount()
    {
        return tabHandlers.size();
    }

    private Publisher getTab(int i)
    {
        return (Publisher)tabHandlers.get(i);
    }

    /**
     * Gives null when the selected tab's component is not a HelpTopicSource.
     */
    public final portal.help.HelpTopic getTopicSource()
    {
label0:
        {
            Component component = tabs.getComponentAt(tabs.getSelectedIndex());
            if(!(component instanceof portal.help.HelpTopicSource))
                break label0;
            return ((portal.help.HelpTopicSource)component).getTopicSource();
        }
        return null;
    }
}
