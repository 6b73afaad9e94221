/*
 * Builds menu items listing the IP addresses of the contexts paired with a given context. The
 * constructor ties a row-check value, read as a map from context to address pair, and the
 * protection manager to one availability helper. createComponents produces items only when both
 * are available: it walks the paired contexts, gathers the addresses of those with a map entry,
 * drops duplicates while keeping first-seen order, and gives each item the shared listener with
 * the address text as its action command.
 */
package unnamed;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import portal.config.networking.StaticRouteRowCheck;
import portal.publishers.NoopCallback;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * This builder constructs menu items for the IP addresses of the
 * contexts paired with a given context.
 */
public final class MenuBuilder
    implements ComponentFactory4 {

    /**
     *  Resolves the paired contexts.
     */
    private final SlotProtectionManager protectionManager;


    /** Mapping of context to control IP addresses.*/
    private final portal.publishers.ValueModel counts;

 /** Handles the selection of an address item.
  * 
  */
    private static final ActionListener itemListener =
            new ActionCommandListener();

    
    /** Tracks whether the source values are available.*/
    private final WidgetUpdateHelper availability;    
    
    
    /** Create a new MenuBuilder instance.
     * 
     * @param container places the UI elements
     * @param context the target for management commands
     */
    public MenuBuilder(final JComponent container, final Scope context) {
        this.availability = new WidgetUpdateHelper();
        this.counts = StaticRouteRowCheck.createRowCheck(context);
        this.protectionManager = SlotProtectionManager.getInstance(context);
        // The no-op callback means nothing is triggered when availability changes; the helper is
        // only polled when createComponents runs.
        this.availability.attachAll(new Subscribable[]{
            this.counts, this.protectionManager}, container, new NoopCallback());
    }

    public JComponent[] createComponents(final ContextId context, 
            final TwoWayMap names) {

        final List items = new ArrayList();
        // If either source is unavailable, no items are built and an empty array is returned
        // rather than partial items.
        if (this.availability.allEnabled()) {
            final List addresses = new ArrayList();
            final List siblings = 
                SlotProtectionManager.collectPaired(
                        this.protectionManager, context);
            for (final Iterator iSlot = siblings.iterator();
            iSlot.hasNext(); ) {
                //Get the slot ID and get the corresponding IP address...
                final ContextId target = (ContextId) iSlot.next();
                // Paired contexts without a map entry are skipped, so a context with no known
                // addresses adds nothing.
                if (!((Map) this.counts.getValue()
                        ).containsKey(target)) {
                    continue;
                }
                final IpAddressPair address = (IpAddressPair) 
                        ((Map) this.counts.getValue()
                        ).get(target);
                for (final Iterator iAddress = address.getAll().iterator();
                iAddress.hasNext();) {
                    final IpAddress current = 
                        (IpAddress) iAddress.next();
                    // The list check keeps only the first occurrence of each address in its
                    // original order; an address shared by two paired contexts appears once.
                    if (!addresses.contains(current)) {
                        addresses.add(current);
                    }
                } 
            }
            for (final Iterator iAddress = addresses.iterator(); 
            iAddress.hasNext();) {
                final IpAddress current = (IpAddress) iAddress
                        .next();
                // The label is a localized prefix, the address text and a closing parenthesis,
                // while the action command is the bare address, so the single shared listener can
                // tell items apart.
                final JMenuItem item = 
                    new JMenuItem(Strings.addressItemPrefix.format(new String[]{})
                        + current.toString() + ")");
                item.addActionListener(itemListener);
                item.setActionCommand(current.toString());
                item.setFont(PortalLookAndFeel.getUserTextFont());
                items.add(item);
            }
        }
        // With no items the result is an empty array, never null.
        final JComponent[] result = (JComponent[]) items.toArray(new JComponent[
                                                                items.size()]);
        return result;           
    }

    

  }
