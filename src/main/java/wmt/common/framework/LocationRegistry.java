package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Checks;

import wmt.common.app.AppPrefs;

/**
 * Tracks several data objects, indexed by a 'location' (PhysicalLocation object). Some locations are
 * considered enabled while others are not. Two types of objects are stored: physical and logical
 * components.
 */
public final class LocationRegistry {
    /**
     * sameVm is fixed when the registry is built and is the inverse of the always-ready
     * preference.
     */
    public LocationRegistry() {
        sameVm = !AppPrefs.isAlwaysReady();
    }

    /**
     * Initializes this registry with a specified set of locations. Duplicate locations are not
     * inserted. Newly added locations are marked dirty.
     *
     * @param locations a list of all the locations
     */
    public final void setLocations(PhysicalLocation[] locations) {
        // Null elements are rejected, and duplicates collapse into the set.
        Checks.requireNonNullElements(locations, false);
        // keySet is a live view, so retainAll below removes entries from locationStates itself.
        Set knownLocations = locationStates.keySet();
        final Set newLocations = new HashSet(Arrays.asList(locations));

        // Mark newly added locations as dirty
        final Set addedLocations = new HashSet(newLocations);
        // Added locations are computed before knownLocations is pruned, so only truly new ones are
        // marked dirty. Removed locations are not marked dirty.
        addedLocations.removeAll(knownLocations);
        for (Iterator iterator = addedLocations.iterator(); iterator.hasNext(); ) {
            markDirty((PhysicalLocation) iterator.next());
        }

        // Drop keys for removed locations and add keys for any new locations
        knownLocations.retainAll(newLocations);
        // After this, newLocations holds only keys not yet present, so existing states are kept
        // and not replaced.
        newLocations.removeAll(knownLocations);
        for (Iterator iterator = newLocations.iterator(); iterator.hasNext(); ) {
            PhysicalLocation location = (PhysicalLocation) iterator.next();
            locationStates.put(location, new ItemSelection(this));
        }
    }

    //
    // Dirty Markings
    //

    private void markDirty(PhysicalLocation l) {
        dirtyLocations.add(l);
    }

    //
    // Getting states
    //

    public final PhysicalLocation[] getLocations() {
        // Returned in natural sort order, so PhysicalLocation must be Comparable.
        List locations = new ArrayList(locationStates.keySet());
        Collections.sort(locations);
        return (PhysicalLocation[])
                locations.toArray(new PhysicalLocation[locations.size()]);
    }

    private ItemSelection getState(PhysicalLocation location) {
        Checks.requireNonNull(location);
        final ItemSelection state =
                (ItemSelection) locationStates.get(location);
        if (state != null) {
            return state;
        } else {
            // Any location not set through setLocations is rejected here and not created on
            // demand.
            throw new IllegalArgumentException("Unknown location " + location);
        }
    }

    //
    // Updating states for locations
    //

    public final void updatePhysical(DeviceNode[] components) {
        // Every known location is updated: one with no matching component gets null, and that may
        // count as a change.
        Checks.requireNonNullElements(components, false);
        Set keys = locationStates.keySet();
        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            PhysicalLocation loc = (PhysicalLocation) iterator.next();
            DeviceNode component = findComponent(components, loc);
            ItemSelection state = getState(loc);
            if (state.setItem(component)) {
                markDirty(loc);
                physicalChanged = true;
            }
        }

    }

    private static DeviceNode findComponent(DeviceNode[] components, PhysicalLocation loc) {
        for (int i = 0; i < components.length; i++) {
            DeviceNode c = components[i];
            // Matches by reference, not equals, so a component is found only if it holds the same
            // location instance used as the key.
            if (c.getPhysicalLocation() == loc) {
                return c;
            }
        }

        return null;
    }

    /**
     * Unlike updatePhysical, the array is not checked for nulls, so a null element throws on
     * getPhysicalLocation.
     */
    public final void updateLogical(DeviceNode[] components) {
        Set keys = locationStates.keySet();
        for (Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            PhysicalLocation loc = (PhysicalLocation) iterator.next();
            DeviceNode component = findComponent(components, loc);
            ItemSelection state = getState(loc);
            if (state.setPendingItem(component)) {
                markDirty(loc);
                logicalChanged = true;
            }
        }

    }

    public final DeviceNode getComponent(PhysicalLocation location) {
        return getState(location).getItem();
    }

    /**
     * Enable or disable a location.
     *
     * @return true if a change was made (location is dirty)
     */
    public final boolean setFlag(PhysicalLocation location, boolean enabled) {
        boolean changed = getState(location).setEnabled(enabled);
        if (changed) {
            markDirty(location);
        }
        return changed;
    }

    //
    // Dirty checking
    //

    public final boolean hasDirty() {
        if (!dirtyLocations.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public final Set getDirtyLocations() {
        // Returns a copy, so callers may keep it after clearDirty.
        return new HashSet(dirtyLocations);
    }

    /**
     * Clears both change flags as well as the dirty set; they are always reset together.
     */
    public final void clearDirty() {
        dirtyLocations.clear();
        physicalChanged = false;
        logicalChanged = false;
    }

    public final boolean isPhysicalChanged() {
        return physicalChanged;
    }

    public final boolean isLogicalChanged() {
        return logicalChanged;
    }

    // Initialized in ctor
    final boolean sameVm;

    // Stores the state for each location
    private final Map locationStates = new HashMap();

    // Tracks locations that are dirty for the purpose of scanning
    private final Set dirtyLocations = new HashSet();

    // Whether physical or logical components changed since the last clearDirty
    private boolean physicalChanged = false;
    private boolean logicalChanged = false;
}
