/*
 * Builds the components of a right-click menu for a ContextId. It adds one item per allowed
 * action, with the default action in bold. When all five publishers watched by the constructor are
 * enabled, it may also add an owner item, a disabled-at-start reset item and a terminal or slot
 * item, each after a separator. Tree lookups read a List of AdTrees from statePublisher.
 * findOwnerAd climbs protection information to find the owner id that showOwnerView looks up in
 * the view-host map. The listeners it installs call back into this builder.
 */
package unnamed;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import portal.publishers.NoopCallback;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.UserAccount;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

public final class ContextMenuBuilder
    implements ComponentFactory4
{

    /**
     * actions must hold at least one name, because its first entry becomes the default action.
     */
    public ContextMenuBuilder(JComponent component, Scope scope, String actions[], boolean addOwnerItem, boolean addExtrasItem)
    {
        updateBinder = new WidgetUpdateHelper();
        context = scope;
        actionNames = actions;
        showExtras = addExtrasItem;
        defaultAction = actions[0];
        canAddItem = addOwnerItem;
        enabledPublisher = DataSourceAdapter.createProvider(scope);
        statePublisher = AccountSource.forAccount(scope);
        rolePublisher = ComponentRegistry.forScope(scope);
        accessPublisher = SlotProtectionManager.getInstance(scope);
        ownerPublisher = new ModelStatus(scope);
        // The five publishers are bound to the given component, and updateBinder.allEnabled later
        // decides whether any item beyond the actions is offered.
        updateBinder.attachAll(new Subscribable[] {
            rolePublisher, accessPublisher, ownerPublisher, statePublisher, enabledPublisher
        }, component, new NoopCallback());
    }

    public final JComponent[] createComponents(ContextId contextId, TwoWayMap viewHosts)
    {
        // A single listener serves every action item, which tells them apart by the action command
        // set on each.
        ContextActionListener actionListener = new ContextActionListener(this, contextId);
        ArrayList items = new ArrayList();
        for(int i = 0; i < actionNames.length; i++)
        {
            String actionName = actionNames[i];
            JMenuItem actionItem;
            (actionItem = new JMenuItem()).setText(ActionManager.getInstance().getMenuItem(actionName).getDisplayName());
            actionItem.setActionCommand(actionName);
            actionItem.addActionListener(actionListener);
            if(!actionName.equals(defaultAction))
                actionItem.setFont(actionItem.getFont().deriveFont(Font.PLAIN));
            else
                actionItem.setFont(actionItem.getFont().deriveFont(Font.BOLD));
            // Each item is built in full, but only actions the ActionManager allows reach the
            // menu.
            if(ActionManager.getInstance().isActionAllowed(actionName))
                items.add(actionItem);
        }

        if(updateBinder.allEnabled())
        {
            // The owner item needs the map that showOwnerView looks up, and an owner id to look up.
            if(canAddItem && viewHosts != null && findOwnerAd(contextId) != null)
            {
                JMenuItem ownerItem;
                (ownerItem = new JMenuItem(Messages.OWNER_MENU_ITEM.format(new String[0]))).setFont(ownerItem.getFont().deriveFont(Font.PLAIN));
                ownerItem.addActionListener(new ActionDispatchListener(this, contextId, viewHosts));
                // The owner item is shown only to accounts with the read or write flag.
                if(UserAccount.create().hasAnyFlag(new int[] {
    UserAccount.FLAG_READ, UserAccount.FLAG_WRITE
}))
                {
                    items.add(new JSeparator());
                    items.add(ownerItem);
                }
            }
            // The tree is looked up only when the owner label is set, and it is looked up again to
            // scope the reset operand.
            AdTree tree = !ownerPublisher.getLabel().isUnset() ? findTreeNode(contextId) : null;
            ConfigurableOperand resetOperand = tree != null ? StatusPanel.resolveDetails(context.withScope(findTreeNode(contextId))) : null;
            // The reset item's separator also serves the extras item, so the extras item adds its
            // own separator only when no reset item was added.
            boolean needsSeparator = true;
            if(resetOperand != null && UserAccount.create().hasAnyFlag(new int[] {
    UserAccount.FLAG_READ, UserAccount.FLAG_WRITE
}))
            {
                JMenuItem resetItem = new JMenuItem(Messages.RESET_MENU_ITEM.format(new String[0]));
                // Starts disabled; any later change comes from the update wiring attached to
                // resetOperand just below.
                resetItem.setEnabled(false);
                resetItem.setFont(resetItem.getFont().deriveFont(Font.PLAIN));
                needsSeparator = false;
                items.add(new JSeparator());
                items.add(resetItem);
                (new WidgetUpdateHelper()).attach(resetOperand, resetItem, new MenuItemEnabler(this, resetOperand, resetItem));
                resetItem.addActionListener(new ConfirmResetListener(this, resetOperand));
            }
            JMenuItem extrasItem;
            if(showExtras)
            {
                boolean cryptoReader = UserAccount.create().hasAnyFlag(new int[] {
                    UserAccount.FLAG_READ
                }) && UserAccount.create().hasCryptoFlag();
                // The extras item needs a terminal, IDU or slot context, plus an account with both
                // the read flag and the crypto flag. A slot context without the crypto flag, for
                // example, gets no extras item.
                if(!contextId.isTerminalOrIdu() && !contextId.isSlot() || !cryptoReader)
                {
                    extrasItem = null;
                } else
                {
                    boolean restricted = UserAccount.create().getAccountMode() == AccountMode.RESTRICTED;
                    JMenuItem terminalOrSlotItem = new JMenuItem(contextId.isTerminalOrIdu() ? Messages.TERMINAL_MENU_ITEM.format(new String[0]) : Messages.SLOT_MENU_ITEM.format(new String[0]));
                    // Terminals read the counter from the shared ContextId.TERMINAL context, while
                    // slots read it from their own id.
                    ContextId countercontext = contextId.isTerminalOrIdu() ? ContextId.TERMINAL : contextId;
                    portal.publishers.ValueCheck counter = context.withFramework(countercontext).immediateScalar(syviza.definition.MibDefinitions.COUNTER, Decimal.ZERO);
                    ValueCell enableState = context.root().scalar(syviza.definition.MibDefinitions.ENABLE_STATE);
                    ValueCell protectionState = SlotProtectionManager.getProtectionCell(context.withFramework(contextId));
                    ValueCell slotState;
                    // Restricted mode forces a constant disabled slot state. A slot otherwise
                    // combines its slot-table cell with the registry filter, reading row
                    // getIndex() - 1, so slot index 3 reads row 2. Terminals get a constant
                    // enabled state.
                    if(restricted)
                        slotState = portal.publishers.ConstantCells.DISABLED;
                    else
                    if(contextId.isSlot())
                        slotState = BooleanOps.combine(new portal.publishers.CellPublisher(context.root().tableAll(new syviza.definition.ObjectDef[] {
                            syviza.definition.MibDefinitions.SLOT_TABLE
                        }), contextId.getIndex() - 1, syviza.definition.MibDefinitions.SLOT_TABLE), ComponentRegistry.forFilter(context.withFramework(contextId), new UnclosedFilter(this)));
                    else
                        slotState = portal.publishers.ConstantCells.ENABLED;
                    ValueCell linkState = LinkStatus.forScope(context);
                    (new WidgetUpdateHelper()).attachAll(new Subscribable[] {
                        enableState, protectionState, slotState, linkState
                    }, terminalOrSlotItem, new ExtraItemEnabler(this, protectionState, slotState, restricted, terminalOrSlotItem, enableState, linkState));
                    ViewFactory3 counterlistener = new ViewFactory3(this, counter);
                    ChartPublisherSet poller = context.root().commiter(counterlistener, 100);
                    // A command field exists only for slots, keyed by the slot index. Terminals
                    // pass null.
                    portal.publishers.EditableField command = contextId.isSlot() ? (portal.publishers.EditableField)context.root().scalarForKey(syviza.definition.MibDefinitions.SLOT_COMMAND, new ObjectIdentifier2(contextId.getIndex())) : null;
                    terminalOrSlotItem.setFont(terminalOrSlotItem.getFont().deriveFont(Font.PLAIN));
                    terminalOrSlotItem.addActionListener(new ExtraItemListener(this, contextId, linkState, poller, command));
                    extrasItem = terminalOrSlotItem;
                }
            } else
            {
                extrasItem = null;
            }
            if(extrasItem != null)
            {
                if(needsSeparator)
                    items.add(new JSeparator());
                items.add(extrasItem);
            }
        }
        return (JComponent[])items.toArray(new JComponent[items.size()]);
    }

    /**
     * Returns null when no tree holds the id, and the root's id at once when that root is a
     * terminal or IDU. Otherwise it follows protection primary contexts upward until
     * ColorMixer.shouldShow accepts the current selection.
     */
    final ContextId findOwnerAd(ContextId contextId)
    {
        AdTree tree;
        if((tree = findTreeNode(contextId)) == null)
            return null;
        if(tree.getAd().isTerminalOrIdu())
            return tree.getAd();
        ProtectionInfo protection = accessPublisher.getProtectionInfoByChild2(contextId);
        MessageLevel selection = protection.getSelection();
        boolean slotEnabled = contextId.isSlot() ? rolePublisher.resolveContext(contextId).isEnabled() : true;
        // The loop ends with null when the selection is none or there is no primary context.
        for(; contextId != null && !ColorMixer.shouldShow(selection, slotEnabled);)
        {
            if(!selection.isNotNone())
                contextId = null;
            else
            if((contextId = protection.getPrimaryContext()) != null)
            {
                protection = accessPublisher.getProtectionInfoByChild2(contextId);
                selection = protection.getSelection();
            }
            // The slot-enabled check applies only to the starting id; every later step treats its
            // context as enabled.
            slotEnabled = true;
        }

        return contextId;
    }

    /**
     * Returns the top-level tree, not the matching subtree. A descendant matches with equals and
     * the top-level id by reference.
     */
    private AdTree findTreeNode(ContextId contextId)
    {
        for(Iterator iterator = ((List)statePublisher.getValue()).iterator(); iterator.hasNext();)
        {
            AdTree tree = (AdTree)iterator.next();
            if(tree.getDescendants().contains(contextId) || tree.getAd() == contextId)
                return tree;
        }
        return null;
    }

    /**
     * Nothing is dispatched until enabledPublisher has settled, and its value is then used as the
     * Map for the binding.
     */
    public final void openDetails(ContextId contextId)
    {
        if(enabledPublisher.isSettled())
            ActionManager.getInstance().dispatchAction(defaultAction, new ContextBinding(contextId, (Map)enabledPublisher.getValue()), this);
    }

    /**
     * createComponents adds the owner item only when viewHosts is non-null and findOwnerAd finds
     * an owner, which this lookup relies on.
     */
    static void showOwnerView(ContextMenuBuilder builder, ContextId contextId, TwoWayMap viewHosts)
    {
        ViewHost mapentry = viewHosts.lookup(builder.findOwnerAd(contextId));
        // TargetNavigator/NavigationSource are named nowhere else: read as bringing the owner's view host
        // (the component the map holds for the owner id) into view.
        javax.swing.JComponent target = mapentry.getComponent();
        // Scrolls the host component's whole bounds into view.
        target.scrollRectToVisible(new java.awt.Rectangle(0, 0, target.getWidth(), target.getHeight()));
    }

    final Scope context;
    private final String actionNames[];
    private final boolean showExtras;
    private String defaultAction;
    private final boolean canAddItem;
    private final ComponentRegistry rolePublisher;
    private final SlotProtectionManager accessPublisher;
    private final ValueCell statePublisher;
    private WidgetUpdateHelper updateBinder;
    private final ValueHolder6 ownerPublisher;
    ValueCell enabledPublisher;
}
