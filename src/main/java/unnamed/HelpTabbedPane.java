/*
 * Extends a tabbed pane that keeps tab names in add order and binds each tab's title, icon and
 * tooltip to value cells through three WidgetUpdateHelpers. Every bind call re-attaches all the
 * cells of that kind registered so far. toPageIndex turns a name's position into a visible tab
 * index by skipping positions held as keys in indexByKey. The selected index is remembered in a
 * static map shared by all panes and keyed by instance id and name. restoreSelection applies that
 * remembered index once tabs exist.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;

public final class HelpTabbedPane extends JTabbedPane implements HelpTopicSource
{

    public HelpTabbedPane( final ContextId instanceUid, final Object name )
    {
        tabNames = new ArrayList();
        tabPublishers = new HashMap();
        tabBinding = new WidgetUpdateHelper();
        iconPublishers = new HashMap();
        iconBinding = new WidgetUpdateHelper();
        indexByKey = new TreeMap();
        identity = Pair.create(instanceUid, name);
        // The listener is added last, after every field it may use is set.
        addChangeListener( new TabSelectionListener(this) );
    }

    public final void bindTitle( final String page, final ValueCell model )
    {
        // Binding the same page again replaces its earlier cell. The helper is then re-attached to
        // the full set of title cells, not only the new one.
        tabPublishers.put(page, model);
        tabBinding.attachAll(
            (Subscribable[]) tabPublishers.values().toArray(new Subscribable[0]), this,
            new TabTitleUpdater(this) );
    }

    public final void bindIcon( final String key, final ValueCell icon )
    {
        iconPublishers.put(key, icon);
        iconBinding.attachAll( (Subscribable[]) iconPublishers.values().toArray(new Subscribable[0]), this,
                         new TabComponentUpdater(this) );
    }

    /**
     * Hides the named tab while the flag is true and shows it again when it turns false; the
     * same machinery as bindIcon, with the flag negated.
     */
    public final void bindTabHidden( final String key, final ValueCell hidden )
    {
        bindIcon(key, NegationOperator.negate(hidden));
    }

    /**
     * The named tab's tooltip follows the model's text; a model without a value clears it.
     */
    public final void bindTabTooltip( final String key, final ValueCell tooltip )
    {
        tooltipPublishers.put(key, tooltip);
        // The tooltip map and helper are initialised where they are declared, so they exist before
        // the constructor body runs.
        tooltipBinding.attachAll( (Subscribable[]) tooltipPublishers.values().toArray(new Subscribable[0]), this,
                         new TooltipRefresher(this) );
    }

    /** Applies each bound tooltip to its tab, when that tab is currently shown. */
    private static final class TooltipRefresher implements Refreshable2
    {
        private final HelpTabbedPane pane;

        TooltipRefresher( final HelpTabbedPane pane )
        {
            this.pane = pane;
        }

        public final void refresh()
        {
            for ( final Iterator i = pane.tooltipPublishers.entrySet().iterator(); i.hasNext(); )
            {
                final Map.Entry entry = (Map.Entry) i.next();
                // A name that was never added gives -1 from indexOf, and a position held in
                // indexByKey gives -1 from toPageIndex. Either way the bounds check skips it.
                final int index = pane.toPageIndex(pane.tabNames.indexOf(entry.getKey()));
                final ValueCell model = (ValueCell) entry.getValue();
                if ( index >= 0 && index < pane.getTabCount() )
                    pane.setToolTipTextAt(index, model.hasValue() ? String.valueOf(model.getValue()) : null);
            }
        }
    }

    /**
     * Example: with keys 1 and 3 in indexByKey, position 4 maps to page 2 because two keys lie
     * below it, while position 3 maps to -1.
     */
    protected final int toPageIndex( final int index )
    {
        if ( indexByKey.containsKey( NumberUtil.boxInt(index) ) )
            return -1;
        else
            return index - indexByKey.headMap( NumberUtil.boxInt(index) ).size();
    }

    public final void restoreSelection()
    {
        // ready is set even when no selection was remembered for this identity.
        ready = true;
        final Integer selectedIndex = (Integer)selectionMemory.get(identity);
        if ( selectedIndex != null )
            setSelectedIndex( selectedIndex.intValue() );
    }

    /**
     * Called once all tabs are added: the same as restoreSelection.
     */
    public final void tabsUpdated()
    {
        restoreSelection();
    }

    /** The same as restoreSelection, under the name MainPanel uses. */
    public final void layoutTabs()
    {
        restoreSelection();
    }

    public final void addTab( final String s, final Component component )
    {
        tabNames.add(s);
        // A component that is not a HelpTopicSource still gets its tab. Only a warning is printed
        // to standard error.
        if ( !( component instanceof HelpTopicSource ) )
            System.err.println((new StringBuffer()).append("HelpTopic Missing for ").append(s).toString());
        super.addTab( s, component);
    }

    public final void selectByKey( final Object v )
    {
        int index = tabNames.indexOf( v );
        index = toPageIndex(index);
        // An unknown name, or one whose position is held in indexByKey, leaves the selection
        // unchanged.
        if ( index >= 0 )
            super.setSelectedIndex(index);
    }

    public final HelpTopic getTopicSource()
    {
        // Gives null when no tab is selected.
        final Component c = getSelectedComponent();
        if ( c instanceof HelpTopicSource )
            return ( (HelpTopicSource)c ).getTopicSource();
        else
            return null;
    }

    // Title of the tab at the given index, taken from its bound publisher when that has a value
    String getTabTitle( final int index )
    {
        // Positions are in tabNames order. A position out of range gives the default tab title.
        if ( index >= 0 && index < tabNames.size() )
        {
            final String name = (String)tabNames.get(index);
            final ValueCell model = (ValueCell)tabPublishers.get(name);
            // Until its bound cell has a value, a tab's title is its plain name.
            if ( model == null || !model.hasValue() )
                return name;
            return (String)model.getValue();
        }
        return Strings.DEFAULT_TAB_TITLE.format(new String[0]);
    }

    void insertTabAt( final String title, final Icon icon, final Component component, final String tip, final int index )
    {
        super.insertTab(title, null, component, null, index);
    }

    static String tabTitleOf( final HelpTabbedPane pane, final int index )
    {
        return pane.getTabTitle(index);
    }

    static void insertTabInto( final HelpTabbedPane pane, final String title, final Icon icon, final Component component, final String tip, final int index )
    {
        pane.insertTabAt(title, icon, component, tip, index);
    }

    /**
     * Static, so remembered selections are shared by every pane that has the same identity pair.
     */
    static final Map selectionMemory = new HashMap();
    final Pair identity;
    boolean ready;
    List tabNames;
    final Map tabPublishers;
    private final WidgetUpdateHelper tabBinding;
    final Map iconPublishers;
    private final WidgetUpdateHelper iconBinding;
    /**
     * Sorted, so headMap in toPageIndex can count the keys below a position.
     */
    final SortedMap indexByKey;
    final Map tooltipPublishers = new HashMap();
    private final WidgetUpdateHelper tooltipBinding = new WidgetUpdateHelper();

}
