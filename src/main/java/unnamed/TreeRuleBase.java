package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Stateful;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

/**
 * Base class for rules that pick a node in the slot/protection tree.
 * <p>
 * {@link TreeRuleBase#canApply} decides whether the rule accepts
 * a ContextId.  {@link TreeRuleBase#findNode} uses
 * {@link TreeRuleBase#canApply} to walk the tree, first upwards
 * and then downwards, and returns the first node the rule accepts.
 */
public abstract class TreeRuleBase {

    static {
        new AllowRule();
        new WarmupRule();
    }

    public static final TreeRuleBase ALLOW_ALL = new AssertingRule();
    public static final TreeRuleBase DISPLAY_ONLY = new NotSpecialRule();
    public static final TreeRuleBase INSTALLED_ONLY = new ContextVisibilityRule();
    public static final TreeRuleBase SELECTED_ONLY = new VisibilityRule();
    public static final TreeRuleBase ROOT_ONLY = new ConflictRule();
    public static final TreeRuleBase ACTIVE_ONLY = new DelegatingRule();
    public static final TreeRuleBase DEFAULT_ONLY = new AncestorRule();

    /**
     * Test applied to each node in the tree.
     *
     * @param id  The ContextId of the node to be tested.
     * @param flags  Protection information for the nodes.
     * @param selected  Registry that resolves ContextIds to components.
     *
     * @return  Whether the requested node meets the criterion
     * represented by this TreeRuleBase.
     */
    protected abstract boolean matches(ContextId id, SlotProtectionManager flags, ComponentRegistry selected);

    /**
     * Checks that the node is eligible at all, then applies
     * this rule's criterion.
     *
     * @param id  The ContextId of the node to be tested.
     * @param flags  Protection information for the nodes.
     * @param selected  Registry that resolves ContextIds to components.
     * @param onAction  Expected to be null.
     * @return  Whether the requested ContextId meets the caller's criterion.
     *
     */
    public boolean canApply(ContextId id, SlotProtectionManager flags, ComponentRegistry selected, Stateful onAction) {
        // Eligibility is checked before the assertion, so an ineligible node returns false
        // whatever onAction is.
        if (!(TreeRuleBase.isEligible(id, flags, selected))) {
            return false;
        }

        assert (onAction == null);
        return matches(id, flags, selected);
    }

    static boolean isEligible(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {

// A node is never eligible if the ContextId is null
        if (id == null) {
            return false;
        }
// or if the device type of the slot is 'none'
        else if (id.isSlot() && (selected.resolveContext(id).getDevice() == DeviceType.noneType)) {
            return false;
        } // or if it is a ring/protection node whose protection info is not empty
        else if (id.isRingOrProtection() && !(flags.getProtectionInfo2(id)).hasSelection()) {
            return false;
        }
        return true;
    }

    static boolean isFolderNode(ComponentRegistry selected, ContextId id) {
        if (id.isSlot() && ((selected.resolveContext(id)).getDevice() == DeviceType.dacGe3Type)) {
            return true;
        } else {
            return false;
        }
    }

    static boolean isLeafNode(ComponentRegistry selected, ContextId id) {

        if (id.isSlot() && ((selected.resolveContext(id)).getDevice() == DeviceType.ncmType)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * The same as findNode, under the name the context refresher uses.
     */
    public final ContextId findMatching(ContextId srcId, SlotProtectionManager flags, ComponentRegistry selected, Stateful onAction) {
        return findNode(srcId, flags, selected, onAction);
    }

    /**
     * Tests the start node, then each ancestor in turn, then does a depth-first search below the
     * topmost ancestor reached. Returns null if none is accepted.
     */
    public final ContextId findNode(ContextId srcId, SlotProtectionManager flags, ComponentRegistry selected, Stateful onAction) {

        if (srcId == null) {
            return null;
        } else if (canApply(srcId, flags, selected, onAction)) {
            return (srcId);
        }

        // traverse up

        while (getParentNode(srcId, flags, selected) != null) {
            srcId = getParentNode(srcId, flags, selected);
            if (canApply(srcId, flags, selected, onAction)) {
                return srcId;
            }
        }

        // traverse down
        ContextId child;

        // srcId now holds the topmost ancestor, so the downward search covers that ancestor's
        // whole subtree.
        if ((child = findNodeInChildren(srcId, flags, selected, onAction)) != null) {
            return child;
        }
        return null;
    }

    private ContextId findNodeInChildren(ContextId src, SlotProtectionManager flags, ComponentRegistry selected, Stateful onAction) {
        ContextId result;

        // Depth first: a child is tested before its own subtree, and siblings are tested in array
        // order.
        for (ContextId cid : getChildNodes(src, flags, selected)) {
            if (canApply(cid, flags, selected, onAction)) {
                return cid;
            } else if ((result = findNodeInChildren(cid, flags, selected, onAction)) != null) {
                return result;
            }
        }
        return null;
    }

    static boolean hasOperableDescendant(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {
        if (id == null) {
            return false;
        } // Protection nodes: check both contexts of their protection info
        else if (id.isProtection()) {
            ProtectionInfo info = flags.getProtectionInfo2(id);
            return (hasOperableDescendant(info.getParentContext(), flags, selected)
                    || hasOperableDescendant(info.getRootContext(), flags, selected));
        } // Slots: ask the device type
        else if (id.isSlot()) {

            return ((selected.resolveContext(id)).getDevice().isSwitchable());
        } else {
            return false;
        }
    }

    static ContextId getParentNode(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {
        // Fan-group slots hang under the terminal node.
        if ((id.isSlot()) && ((selected.resolveContext(id)).getDevice().isFanGroup())) {

            return ContextId.TERMINAL;
        } // Otherwise use the protection info that holds this node as a child.
        else {
            ProtectionInfo info = flags.getProtectionInfoByChild2(id);
            // A parent exists only when the info is empty; otherwise null is returned and the node
            // is treated as a root.
            return (info.hasSelection() ? info.getPrimaryContext() : null);
        }
    }

    static ContextId[] getChildNodes(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {
        // Ring/protection nodes: the two contexts of their protection info
        if (id.isRingOrProtection()) {
            ProtectionInfo info = flags.getProtectionInfo2(id);
            // As in getParentNode, only empty protection info yields children.
            if (info.hasSelection()) {
                return new ContextId[]{info.getParentContext(), info.getRootContext()};
            } else {
                return new ContextId[0];
            }
        } // The terminal node: the IDU plus every fan-group status item
        else if (id == ContextId.TERMINAL) {
            List<ContextId> nodes = new ArrayList<ContextId>();
            nodes.add(ContextId.IDU);
            for (ModuleComponentInfo statusi : (List<ModuleComponentInfo>) selected.getStatusItems()) {
                if (statusi.getExpectedComponentType().isFanGroup()) {
                    nodes.add(statusi.getContextId());
                }
            }
            return nodes.toArray(new ContextId[0]);
        } // Other nodes have no child nodes
        else {
            return new ContextId[0];
        }
    }

    static boolean isResolvable(ContextId id) {
        if (id.isSlot() || id.isTerminalOrIdu()) {
            return true;
        } else {
            return false;
        }
    }

    public Stateful createView(Scope scope) {
        return null;
    }

    public final ContextId findFirst(final SlotProtectionManager flags, final ComponentRegistry selected, final Stateful onAction) {
        ContextId startNode;
        ContextId id;
        for (Iterator i = selected.getComponents().iterator(); i.hasNext();) {
            id = (ContextId) i.next();
            // Slots whose device type is 'none' are skipped as starting points; the first
            // component that yields a match wins.
            if (((selected.resolveContext(id)).getDevice() != DeviceType.noneType) && ((startNode = findNode(id, flags, selected, onAction)) != null)) {
                return startNode;
            }
        }

// fall back to searching from the terminal node
        return findNode(ContextId.TERMINAL, flags, selected, onAction);
    }

    static boolean isFolderProtection(ComponentRegistry selected, SlotProtectionManager flags, ContextId id) {
        ProtectionInfo info;
        if (id.isProtection() && (info = flags.getProtectionInfo2(id)).hasSelection() && info.getParentContext().isSlot()) {
            return isFolderNode(selected, info.getParentContext());
        }
        return false;
    }

    static boolean isNonSwitchableGroup(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {
        // Only used for ids that are neither slots nor terminal/IDU; for those the protection info
        // supplies the group type.
        if (!isResolvable(id) && !flags.getProtectionInfo2(id).getSelection().isSplit()) {
            return true;
        }
        return false;
    }

    static boolean isDetached(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {
        if (getChildNodes(id, flags, selected).length == 0 && getParentNode(id, flags, selected) == null) {
            return true;
        }
        return false;
    }

    static boolean isInActiveGroup(ContextId id, SlotProtectionManager flags) {
        return flags.getProtectionInfoByChild2(id).getSelection().isEnabled();
    }

    static boolean isLeafProtection(ComponentRegistry selected, SlotProtectionManager flags, ContextId id) {
        ProtectionInfo info;
        if (id.isProtection() && (info = flags.getProtectionInfo2(id)).hasSelection() && info.getParentContext().isSlot()) {
            return isLeafNode(selected, info.getParentContext());
        }
        return false;
    }

    static boolean parentHasOperableDescendant(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {
        return hasOperableDescendant(getParentNode(id, flags, selected), flags, selected);
    }

    static boolean isRootNode(ContextId id, SlotProtectionManager flags, ComponentRegistry selected) {
        if (getParentNode(id, flags, selected) == null) {
            return true;
        }
        return false;
    }
}
