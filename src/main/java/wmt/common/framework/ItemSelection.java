/*
 * Keeps a current and a pending DeviceNode for a LocationRegistry and derives a flag from whether
 * they match and, when the owner's sameVm is set, whether selection is enabled. Each setter
 * reports whether something changed. Static helpers compare, match and hash ManagedComponent2
 * objects by ID, type and primary physical location.
 */
package wmt.common.framework;

import unnamed.Checks;

public class ItemSelection {

    private DeviceNode item, pendingItem;
    private LocationRegistry owner;
    private boolean enabled, lastState;

    private ItemSelection(LocationRegistry registry, byte unused) {
        owner = registry;

        item = null;
        pendingItem = null;

        enabled = true;
        lastState = false;
    }

    /**
     * Returns true if the item differs (null-safe) from the old one or refresh reports a flipped
     * flag.
     */
    public final boolean setItem(DeviceNode node) {
        boolean changed = !Checks.equalsNullSafe(item, node);
        item = node;
        if (!refresh() && !changed) {
            return false;
        }

        return true;
    }

    /**
     * Returns only whether the pending item changed; refresh still runs so lastState stays
     * current, but its result is ignored.
     */
    public final boolean setPendingItem(DeviceNode node) {
        boolean changed = !Checks.equalsNullSafe(pendingItem, node);
        pendingItem = node;
        refresh();

        return changed;
    }

    public final DeviceNode getItem() {
        return item;
    }

    /**
     * The flag is false only when item and pending match and, if owner.sameVm is true, enabled is
     * also set; e.g. matching items with sameVm true and enabled false give true. Returns whether
     * the flag differs from the previous refresh.
     */
    private boolean refresh() {
        boolean state;
        if (itemsMatch() && (owner.sameVm ? itemsMatch() && enabled : itemsMatch())) {
            state = false;
        } else {
            state = true;
        }

        boolean changed = lastState != state;

        if (item != null) {
            item.getPhysicalLocation().toKey();
        }

        lastState = state;

        return changed;
    }

    private boolean itemsMatch() {
        return Checks.equalsNullSafe(item, pendingItem);
    }

    public final boolean setEnabled(boolean flag) {
        enabled = flag;
        return refresh();
    }

    ItemSelection(LocationRegistry registry) {
        this(registry, (byte) 0);
    }

    public ItemSelection() {
    }

    /**
     * A first argument that is not a ManagedComponent2 gives -1 even when the second is not one
     * either; otherwise primary locations decide through PhysicalLocation.compareTo.
     */
    public static int compareByLocation(Object component, Object other) {
        if (!(component instanceof ManagedComponent2)) {
            return -1;
        }

        if (!(other instanceof ManagedComponent2)) {
            return 1;
        }

        ManagedComponent2 component1 = (ManagedComponent2) component;
        ManagedComponent2 otherComponent = (ManagedComponent2) other;

        PhysicalLocation loc1 = component1.getPrimaryPhysicalLocation();
        PhysicalLocation loc2 = otherComponent.getPrimaryPhysicalLocation();

        return loc1.compareTo(loc2);
    }

    public static boolean sameIdentity(Object obj, Object other) {
        if (!(obj instanceof ManagedComponent2) || !(other instanceof ManagedComponent2)) {
            return false;
        }

        ManagedComponent2 component1 = (ManagedComponent2) obj;
        ManagedComponent2 component2 = (ManagedComponent2) other;

        if (!component1.getID().equals(component2.getID())) {
            return false;
        }

        if (!component1.getType().equals(component2.getType())) {
            return false;
        }

        PhysicalLocation location1 = component1.getPrimaryPhysicalLocation();
        PhysicalLocation location2 = component2.getPrimaryPhysicalLocation();

        if (!Checks.equalsNullSafe(location1, location2)) {
            return false;
        }

        return true;
    }

    /**
     * Sums the ID hash, 29 times the type hash and 47 times the location hash, a null location
     * adding 0; these are the same three fields sameIdentity checks.
     */
    public static int identityHash(ManagedComponent2 obj) {
        int hash = obj.getID().hashCode() + 29 * obj.getType().hashCode();

        PhysicalLocation physicalLocation = obj.getPrimaryPhysicalLocation();
        hash = hash + 47 * (physicalLocation == null ? 0 : physicalLocation.hashCode());

        return hash;
    }
}
