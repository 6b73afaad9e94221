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

/**
 * Builds a context menu for a ContextId: the allowed actions, then owner, reset and extra items
 * once all publishers are enabled.
 */
public final class ContextMenuBuilder
    implements ComponentFactory4
{

    public ContextMenuBuilder(JComponent jcomponent, Scope scope, String actions[], boolean addOwnerItem, boolean addExtrasItem)
    {
        updateBinder = new WidgetUpdateHelper();
        context = scope;
        actionNames = actions;
        showExtras = addExtrasItem;
        // Throws if no action names are given; the first action is the default and is shown bold.
        defaultAction = actions[0];
        canAddItem = addOwnerItem;
        enabledPublisher = DataSourceAdapter.createProvider(scope);
        statePublisher = AccountSource.forAccount(scope);
        rolePublisher = ComponentRegistry.forScope(scope);
        accessPublisher = SlotProtectionManager.getInstance(scope);
        ownerPublisher = new ModelStatus(scope);
        // The five publishers are bound to the component so allEnabled reflects them all.
        updateBinder.attachAll(new Subscribable[] {
            rolePublisher, accessPublisher, ownerPublisher, statePublisher, enabledPublisher
        }, jcomponent, new NoopCallback());
    }

    public final JComponent[] createComponents(ContextId contextid, TwoWayMap twowaymap)
    {
        ContextActionListener contextactionlistener = new ContextActionListener(this, contextid);
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < actionNames.length; i++)
        {
            String s = actionNames[i];
            JMenuItem jmenuitem;
            (jmenuitem = new JMenuItem()).setText(ActionManager.getInstance().getMenuItem(s).getDisplayName());
            jmenuitem.setActionCommand(s);
            jmenuitem.addActionListener(contextactionlistener);
            JMenuItem jmenuitem1 = jmenuitem;
            if(!s.equals(defaultAction))
                jmenuitem1.setFont(jmenuitem1.getFont().deriveFont(Font.PLAIN));
            else
                jmenuitem1.setFont(jmenuitem1.getFont().deriveFont(Font.BOLD));
            // The item is built before the permission check, so disallowed actions are created and
            // then dropped.
            if(ActionManager.getInstance().isActionAllowed(s))
                arraylist.add(jmenuitem1);
        }

        if(updateBinder.allEnabled())
        {
            // The owner item needs the map that showOwnerView looks up, and an owner id to look up.
            if(canAddItem && twowaymap != null && findOwnerAd(contextid) != null)
            {
                JMenuItem jmenuitem1;
                (jmenuitem1 = new JMenuItem(Messages.OWNER_MENU_ITEM.format(new String[0]))).setFont(jmenuitem1.getFont().deriveFont(Font.PLAIN));
                jmenuitem1.addActionListener(new ActionDispatchListener(this, contextid, twowaymap));
                if(UserAccount.create().hasAnyFlag(new int[] {
    UserAccount.FLAG_READ, UserAccount.FLAG_WRITE
}))
                {
                    arraylist.add(new JSeparator());
                    arraylist.add(jmenuitem1);
                }
            }
            AdTree adtree = !ownerPublisher.getLabel().isUnset() ? findTreeNode(contextid) : null;
            // findTreeNode runs a second time for the same id here.
            ConfigurableOperand querysupport2 = adtree != null ? StatusPanel.resolveDetails(context.withScope(findTreeNode(contextid))) : null;
            boolean flag = true;
            if(querysupport2 != null && UserAccount.create().hasAnyFlag(new int[] {
    UserAccount.FLAG_READ, UserAccount.FLAG_WRITE
}))
            {
                JMenuItem jmenuitem2 = new JMenuItem(Messages.RESET_MENU_ITEM.format(new String[0]));
                jmenuitem2.setEnabled(false);
                jmenuitem2.setFont(jmenuitem2.getFont().deriveFont(Font.PLAIN));
                // With a reset item added, its separator also serves the extras item below it.
                flag = false;
                arraylist.add(new JSeparator());
                arraylist.add(jmenuitem2);
                (new WidgetUpdateHelper()).attach(querysupport2, jmenuitem2, new MenuItemEnabler(this, querysupport2, jmenuitem2));
                jmenuitem2.addActionListener(new ConfirmResetListener(this, querysupport2));
            }
            JMenuItem jmenuitem3;
            if(showExtras)
            {
                boolean cryptoReader = UserAccount.create().hasAnyFlag(new int[] {
                    UserAccount.FLAG_READ
                }) && UserAccount.create().hasCryptoFlag();
                // The extras item is only for terminal/IDU or slot contexts, and only for read
                // accounts that also hold the crypto flag.
                if(!contextid.isTerminalOrIdu() && !contextid.isSlot() || !cryptoReader)
                {
                    jmenuitem3 = null;
                } else
                {
                    boolean restricted = UserAccount.create().getAccountMode() == AccountMode.RESTRICTED;
                    JMenuItem jmenuitem4 = new JMenuItem(contextid.isTerminalOrIdu() ? Messages.TERMINAL_MENU_ITEM.format(new String[0]) : Messages.SLOT_MENU_ITEM.format(new String[0]));
                    // All terminal/IDU contexts share the TERMINAL counter; slots use their own.
                    ContextId countercontext = contextid.isTerminalOrIdu() ? ContextId.TERMINAL : contextid;
                    portal.publishers.ValueCheck counter = context.withFramework(countercontext).immediateScalar(syviza.definition.MibDefinitions.COUNTER, Decimal.ZERO);
                    ValueCell enableState = context.root().scalar(syviza.definition.MibDefinitions.ENABLE_STATE);
                    ValueCell protectionState = SlotProtectionManager.getProtectionCell(context.withFramework(contextid));
                    ValueCell slotState;
                    if(restricted)
                        slotState = portal.publishers.ConstantCells.DISABLED;
                    else
                    if(contextid.isSlot())
                        slotState = BooleanOps.combine(new portal.publishers.CellPublisher(context.root().tableAll(new syviza.definition.ObjectDef[] {
                            syviza.definition.MibDefinitions.SLOT_TABLE
                        }), contextid.getIndex() - 1, syviza.definition.MibDefinitions.SLOT_TABLE), ComponentRegistry.forFilter(context.withFramework(contextid), new UnclosedFilter(this)));
                    else
                        slotState = portal.publishers.ConstantCells.ENABLED;
                    ValueCell linkState = LinkStatus.forScope(context);
                    (new WidgetUpdateHelper()).attachAll(new Subscribable[] {
                        enableState, protectionState, slotState, linkState
                    }, jmenuitem4, new ExtraItemEnabler(this, protectionState, slotState, restricted, jmenuitem4, enableState, linkState));
                    ViewFactory3 counterlistener = new ViewFactory3(this, counter);
                    // The second argument is 100, as passed to createPoller.
                    ChartPublisherSet poller = context.root().commiter(counterlistener, 100);
                    portal.publishers.EditableField command = contextid.isSlot() ? (portal.publishers.EditableField)context.root().scalarForKey(syviza.definition.MibDefinitions.SLOT_COMMAND, new ObjectIdentifier2(contextid.getIndex())) : null;
                    jmenuitem4.setFont(jmenuitem4.getFont().deriveFont(Font.PLAIN));
                    jmenuitem4.addActionListener(new ExtraItemListener(this, contextid, linkState, poller, command));
                    jmenuitem3 = jmenuitem4;
                }
            } else
            {
                jmenuitem3 = null;
            }
            if(jmenuitem3 != null)
            {
                if(flag)
                    arraylist.add(new JSeparator());
                arraylist.add(jmenuitem3);
            }
        }
        return (JComponent[])arraylist.toArray(new JComponent[arraylist.size()]);
    }

    /**
     * Walks up through primary protection contexts until one should be shown, or returns null when
     * the selection level is none.
     */
    final ContextId findOwnerAd(ContextId contextid)
    {
        AdTree adtree;
        if((adtree = findTreeNode(contextid)) == null)
            return null;
        if(adtree.getAd().isTerminalOrIdu())
            return adtree.getAd();
        ProtectionInfo protectioninfo = accessPublisher.getProtectionInfoByChild2(contextid);
        MessageLevel messagelevel = protectioninfo.getSelection();
        // Only the first step checks a slot's enabled state; later steps treat it as enabled.
        boolean flag = contextid.isSlot() ? rolePublisher.resolveContext(contextid).isEnabled() : true;
        for(; contextid != null && !ColorMixer.shouldShow(messagelevel, flag);)
        {
            if(!messagelevel.isNotNone())
                contextid = null;
            else
            if((contextid = protectioninfo.getPrimaryContext()) != null)
            {
                protectioninfo = accessPublisher.getProtectionInfoByChild2(contextid);
                messagelevel = protectioninfo.getSelection();
            }
            flag = true;
        }

        return contextid;
    }

    private AdTree findTreeNode(ContextId contextid)
    {
        for(Iterator iterator = ((List)statePublisher.getValue()).iterator(); iterator.hasNext();)
        {
            AdTree adtree = (AdTree)iterator.next();
            // Returns the top-level tree holding the id, not the node itself.
            if(adtree.getDescendants().contains(contextid) || adtree.getAd() == contextid)
                return adtree;
        }
        return null;
    }

    /**
     * Does nothing until the enabled publisher has settled.
     */
    public final void openDetails(ContextId contextid)
    {
        if(enabledPublisher.isSettled())
            ActionManager.getInstance().dispatchAction(defaultAction, new ContextBinding(contextid, (Map)enabledPublisher.getValue()), this);
    }

    static void showOwnerView(ContextMenuBuilder contextmenubuilder, ContextId contextid, TwoWayMap twowaymap)
    {
        // If the owner id has no entry in the map, mapentry is null and getTarget throws.
        ViewHost mapentry = twowaymap.lookup(contextmenubuilder.findOwnerAd(contextid));
        // TargetNavigator/NavigationSource are named nowhere else: read as bringing the owner's view host
        // (the component the map holds for the owner id) into view.
        javax.swing.JComponent target = mapentry.getComponent();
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
