/*
 * Panel that shows an item list under an optional header label and tracks which connectable key is
 * selected in it. A filter publisher feeds the item panel, and the selection controller reaches
 * the panel through a subscription registry. With keyboard handling on, a key handler and a
 * refresh action are installed, and the refresh action listens for selection changes. In that mode
 * setFilter also restores the previous selection. setSelectedKey refreshes each listener added
 * through addRefreshListener after it changes the selection.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import portal.publishers.CompositePublisher2;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

public final class ComponentViewContainer
        extends ToggleGroupPanel
{
    private final ItemListPanel itemPanel;

    private final CompositePublisher2 filterPublisher =
            new CompositePublisher2();

    // handles selection
    private final SelectionController selection;

    /**
     * A HashSet, so a listener added twice is refreshed once, and the refresh order is
     * unspecified.
     */
    private Set listeners = new HashSet();
    /**
     * Null when keyboard handling is off; setFilter uses that to skip restoring the selection.
     */
    private final Refreshable refreshable;
    private JLabel label;

    /**
     * The filter and foo arguments are not read; this constructor always enables keyboard handling
     * and passes no title.
     */
    public ComponentViewContainer(Scope context, boolean filter, boolean foo, ComponentOptions options)
    {
        this(context, true, options, null);
    }

    private ComponentViewContainer(
            Scope context,
            boolean includeKeyboardEnabled,
            ComponentOptions options,
            JLabel title)
    {
        new MouseListenerList();
        label = new JLabel();

        // The filter publisher gets a value before the item panel is built with it.
        filterPublisher.setValue(new AlwaysAppliesFilter());

        selection = new SelectionController("hi");

        itemPanel = new ItemListPanel(context,
                filterPublisher,
                new SubscriptionRegistry(selection),
                options.withHeaderOnly());

        setLayout(new BorderLayout(6,6));
        // The header label takes the NORTH slot but stays hidden until setHeaderText is called.
        add(label , BorderLayout.NORTH);
        label.setVisible(false);

        // The item panel is added at CENTER, below the label in the BorderLayout.
        add(itemPanel.getComponent(), BorderLayout.CENTER);
        setBorder(new EmptyBorder(6, 6, 6, 6));

        setOpaque(true);
        // Focusable so that the key listener installed below can receive key events.
        setFocusable(true);

        // A key handler and a refresh action that listens for selection changes are installed only
        // in this mode.
        if (includeKeyboardEnabled)
        {
            addKeyListener(new KeyPressHandler2(this));
            this.refreshable = new RefreshAction9(this);
            selection.addChangeListener(refreshable);
        }
        else
        {
            refreshable = null;
        }
    }

    public final void setFilter(ObjectFilter filter,
            TreeRuleBase ruleSet)
    {
        // The selection is read before the new filter is set and then applied again when
        // refreshable exists.
        ConnectableKey selectionKey = null;

        if(selection != null)
        {
            selectionKey = (ConnectableKey)selection.getSelected();
        }
        this.filterPublisher.setValue(filter);

        if (selection != null && refreshable != null)
        {
            // re-apply the previous selection after the filter change
            this.selection.setSelected(selectionKey);
        }
    }

    public final ConnectableKey getSelectedKey()
    {
        return (ConnectableKey)selection.getSelected();
    }

    public final void addRefreshListener(
            Refreshable refreshListener)
    {
        this.listeners.add(refreshListener);
    }

    public final void setSelectedKey(ConnectableKey key)
    {
        if(selection != null)
        {
            selection.setSelected(key);

            // Listeners run only after the new selection is set, so each one sees the new key.
            for(Iterator itr = listeners.iterator(); itr.hasNext();)
            {
                Refreshable listener = (Refreshable)itr.next();

                listener.refresh();
            }
        }
    }

    /**
     * Fills in and shows the label that has stayed hidden since construction.
     */
    public final void setHeaderText(String text)
    {
        this.label.setText(text);
        this.label.setVisible(true);
        label.setFont(PortalLookAndFeel.getUserTextFont());
    }

    /**
     * Marks the item panel dirty when nothing is selected.
     */
    public final void  selectSomething()
    {
        // Writes the current key to standard output on every call.
        System.out.println("LogicalComponentViewContainer::selectSomething" + this.getSelectedKey());

        if(this.getSelectedKey() == null)
        {
            this.itemPanel.markDirty();
        }
    }

    public final void resize(int a, int b)
    {
        super.resize(a,b);
	}

    /**
     * Same result as getSelectedKey.
     */
    final ConnectableKey current()
    {
        return getSelectedKey();
    }

    /**
     * Sets the key again; listeners are refreshed (see setSelectedKey).
     */
    final void update(ConnectableKey key)
    {
        // Goes through setSelectedKey, so every registered listener is refreshed.
        setSelectedKey(key);
    }
}
