/*
 * Describes a position in a terminal by terminal type, signal kind, a positive index and an ODU
 * mode, with fixed constants for the slots, NCC and fans of four terminal types. Every new
 * instance goes into a static registry under ContextId.fromContext unless that key is already
 * present. fromKey resolves keys back and builds ODU variants on demand when only a base location
 * is registered. A location lazily creates and caches its S_ALT_TYPE counterpart and its mode
 * variants, so repeated requests return the same object, each with a parent pointing back.
 * Equality and hashing use terminal type, kind, index and mode only.
 */
package wmt.common.framework;

import java.util.HashMap;
import java.util.Map;

import unnamed.Checks;
import unnamed.TerminalType;

public final class PhysicalLocation implements Comparable, LocationDescriptor {

    /**
     * Declared before the constants because each constant's constructor writes here; placed after
     * them it would still be null at that point. Keeps the first instance stored per key.
     */
    private static Map registry = new HashMap();

    /**
     * Each constant has Mode.EMPTY and no parent; the LARGE constants cover ten slots and two
     * fans, the others fewer.
     */
    public final static PhysicalLocation chassisSlot1 = new PhysicalLocation(TerminalType.SMALL, SignalType.S_TYPE, 1);
    public final static PhysicalLocation chassisSlot2 = new PhysicalLocation(TerminalType.SMALL, SignalType.S_TYPE, 2);
    public final static PhysicalLocation chassisSlot3 = new PhysicalLocation(TerminalType.SMALL, SignalType.S_TYPE, 3);
    public final static PhysicalLocation chassisSlot4 = new PhysicalLocation(TerminalType.SMALL, SignalType.S_TYPE, 4);
    public final static PhysicalLocation chassisNcc1 = new PhysicalLocation(TerminalType.SMALL, SignalType.C2_TYPE, 1);
    public final static PhysicalLocation chassisFan1 = new PhysicalLocation(TerminalType.SMALL, SignalType.F_TYPE, 1);

    public final static PhysicalLocation shelfSlot1 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 1);
    public final static PhysicalLocation shelfSlot2 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 2);
    public final static PhysicalLocation shelfSlot3 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 3);
    public final static PhysicalLocation shelfSlot4 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 4);
    public final static PhysicalLocation shelfSlot5 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 5);
    public final static PhysicalLocation shelfSlot6 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 6);
    public final static PhysicalLocation shelfSlot7 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 7);
    public final static PhysicalLocation shelfSlot8 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 8);
    public final static PhysicalLocation shelfSlot9 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 9);
    public final static PhysicalLocation shelfSlot10 = new PhysicalLocation(TerminalType.LARGE, SignalType.S_TYPE, 10);
    public final static PhysicalLocation shelfNcc1 = new PhysicalLocation(TerminalType.LARGE, SignalType.C2_TYPE, 1);
    public final static PhysicalLocation shelfFan1 = new PhysicalLocation(TerminalType.LARGE, SignalType.F_TYPE, 1);
    public final static PhysicalLocation shelfFan2 = new PhysicalLocation(TerminalType.LARGE, SignalType.F_TYPE, 2);

    public final static PhysicalLocation rackSlot1 = new PhysicalLocation(TerminalType.COMPACT, SignalType.S_TYPE, 1);
    public final static PhysicalLocation rackSlot2 = new PhysicalLocation(TerminalType.COMPACT, SignalType.S_TYPE, 2);
    public final static PhysicalLocation rackSlot3 = new PhysicalLocation(TerminalType.COMPACT, SignalType.S_TYPE, 3);
    public final static PhysicalLocation rackNcc1 = new PhysicalLocation(TerminalType.COMPACT, SignalType.C2_TYPE, 1);
    public final static PhysicalLocation rackFan1 = new PhysicalLocation(TerminalType.COMPACT, SignalType.F_TYPE, 1);

    public final static PhysicalLocation cabinetSlot1 = new PhysicalLocation(TerminalType.WIDE, SignalType.S_TYPE, 1);
    public final static PhysicalLocation cabinetSlot2 = new PhysicalLocation(TerminalType.WIDE, SignalType.S_TYPE, 2);
    public final static PhysicalLocation cabinetSlot3 = new PhysicalLocation(TerminalType.WIDE, SignalType.S_TYPE, 3);
    public final static PhysicalLocation cabinetSlot4 = new PhysicalLocation(TerminalType.WIDE, SignalType.S_TYPE, 4);
    public final static PhysicalLocation cabinetNcc1 = new PhysicalLocation(TerminalType.WIDE, SignalType.C2_TYPE, 1);
    public final static PhysicalLocation cabinetFan1 = new PhysicalLocation(TerminalType.WIDE, SignalType.F_TYPE, 1);

    // reset after the predefined locations above have been created
    private static int instanceCount = 0;

    private final TerminalType terminalType;
    private final SignalType tabSpecBase;

    private final int index;
    private final String label;
    private final String lookupKey, altLookupKey;

    /**
     * Mode.EMPTY means no ODU mode; hasOdu tests for it.
     */
    private final Mode oduNumber;
    /**
     * Null for the constants; for derived and mode-variant locations, the location they were built
     * from.
     */
    private final PhysicalLocation parent;

    private PhysicalLocation derivedLocation;
    private Map children;

    private PhysicalLocation(TerminalType tt, SignalType kind, int i) {
        this(tt, kind, i, Mode.EMPTY, null);
    }

    /**
     * Counts the instance, rejects a null type or kind, and checks for a positive index only when
     * assertions are enabled.
     */
    private PhysicalLocation(TerminalType tt, SignalType kind, int i, Mode odu, PhysicalLocation parentLocation) {
        instanceCount++;

        this.children = new HashMap();

        Checks.requireNonNull(tt, kind);
        assert (i > 0);

        this.terminalType = tt;
        this.tabSpecBase = kind;
        this.index = i;
        this.oduNumber = odu;
        this.parent = parentLocation;

        // Index and kind are assigned above because buildKey's fan branch reads this.index and
        // this.tabSpecBase. For slots both keys are "slot" plus index plus mode value; an ODU
        // slot's alternate key starts with "odu" instead.
        this.lookupKey = buildKey(kind, "" + i + odu.getValue(), false);
        this.altLookupKey = buildKey(kind, "" + i + odu.getValue(), true);

        // Examples: slot 3 gives "Slot3"; an ALPHA ODU at slot 3 gives "Slot 3 ODU 1" on a
        // non-expandable terminal and "ODU 1" on an expandable one; fan 2 gives "Fan2" on LARGE
        // and "Fan" elsewhere.
        String text;
        if (kind == SignalType.S_TYPE) {
            text = "Slot" + i;
        } else if (kind == SignalType.S_ALT_TYPE) {
            String prefix;
            if (tt.isExpandable()) {
                prefix = "";
            } else {
                prefix = "Slot " + i + " ";
            }
            if (Mode.ALPHA == this.oduNumber) {
                text = prefix + "ODU 1";
            } else if (Mode.BETA == this.oduNumber) {
                text = prefix + "ODU 2";
            } else {
                text = prefix + "ODU";
            }
        } else if (kind == SignalType.C2_TYPE) {
            text = "NCC";
        } else if (kind == SignalType.F_TYPE) {
            if (tt == TerminalType.LARGE) {
                text = "Fan" + i;
            } else {
                text = "Fan";
            }
        } else {
            text = kind.getDescription() + " " + i;
        }

        // short form of the label, not used further
        final String shortLabel;
        if (kind == SignalType.C2_TYPE) {
            shortLabel = "c2";
        } else if (kind == SignalType.F_TYPE) {
            if (tt == TerminalType.LARGE) {
                shortLabel = "F" + i;
            } else {
                shortLabel = "F";
            }
        } else {
            shortLabel = "" + Integer.toString(i) + this.oduNumber.getValue();
        }

        this.label = text;

        // Registration runs after every field is set, so the key is built from a complete object;
        // an already registered equal key keeps its first instance.
        ContextId key = ContextId.fromContext(this);
        if (!registry.containsKey(key)) {
            registry.put(key, this);
        }
    }

    public final String getLabel() {
        return label;
    }

    public final SignalType getKind() {
        return tabSpecBase;
    }

    public final int getIndex() {
        return index;
    }

    public final String describe() {
        return lookupKey;
    }

    public final String getAltLookupKey() {
        return altLookupKey;
    }

    /**
     * Compares index, kind, terminal type and mode; label, keys and parent play no part.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof PhysicalLocation)) {
            return false;
        }

        PhysicalLocation other = (PhysicalLocation) obj;

        if (this.index != other.index) {
            return false;
        }

        if (!this.tabSpecBase.equals(other.tabSpecBase)) {
            return false;
        }

        if (!this.terminalType.equals(other.terminalType)) {
            return false;
        }

        if (!Checks.equalsNullSafe(this.oduNumber, other.oduNumber)) {
            return false;
        }

        return true;
    }

    /**
     * Folds the same four fields as equals with multiplier 29; a null mode adds 0.
     */
    public final int hashCode() {
        int hash = terminalType.hashCode();
        hash = hash * 29 + tabSpecBase.hashCode();
        hash = hash * 29 + index;
        hash = hash * 29 + (oduNumber == null ? 0 : oduNumber.hashCode());

        return hash;
    }

    /**
     * Slot and ODU-slot kinds sort together by index, with kind breaking ties: slot 2 against ODU
     * slot 5 returns -3, and slot 4 against ODU slot 4 falls to kind order. Equal other kinds
     * compare by index, mixed kinds by kind order, and a non-PhysicalLocation argument gives 1.
     * Terminal type and mode are not consulted, so unequal locations can compare as 0.
     */
    public final int compareTo(Object obj) {
        if (!(obj instanceof PhysicalLocation)) {
            return 1;
        }

        PhysicalLocation other = (PhysicalLocation) obj;

        if ((this.tabSpecBase == SignalType.S_TYPE || this.tabSpecBase == SignalType.S_ALT_TYPE)
                && (other.tabSpecBase == SignalType.S_TYPE || other.tabSpecBase == SignalType.S_ALT_TYPE)) {

            if (this.index == other.index) {
                return this.tabSpecBase.compareTo(other.tabSpecBase);
            }

            return this.index - other.index;
        }

        if (this.tabSpecBase == other.tabSpecBase) {
            return this.index - other.index;
        }

        return this.tabSpecBase.compareTo(other.tabSpecBase);
    }

    public final boolean hasOdu() {
        return !(oduNumber == Mode.EMPTY);
    }

    public final String toString() {
        return "PhysicalLocation["
                + terminalType.getName()
                + "," + tabSpecBase.getDescription()
                + "," + index
                + oduNumber.getValue() + "]";
    }

    /**
     * Maps a slot to the ODU slot of the same index and back through the terminal's findSlot,
     * keeping this location's mode; other kinds return null.
     */
    public final PhysicalLocation getPeer() {
        if (tabSpecBase == SignalType.S_TYPE) {
            return resolveOn(terminalType.findSlot(SignalType.S_ALT_TYPE, index));
        }

        if (tabSpecBase == SignalType.S_ALT_TYPE) {
            return resolveOn(terminalType.findSlot(SignalType.S_TYPE, index));
        }

        return null;
    }

    private PhysicalLocation resolveOn(PhysicalLocation location) {
        if (hasOdu()) {
            return location.withOdu(oduNumber);
        }

        return location;
    }

    /**
     * For fans subtracts the terminal's available slot count, e.g. index 12 with 10 available
     * slots gives 2, the reverse of the addition buildKey makes for fan keys; other kinds pass
     * through unchanged.
     */
    public static int globalIndex(TerminalType terminalType, SignalType kind, int index) {
        if (kind == SignalType.F_TYPE) {
            return index - terminalType.getAvailableSlots();
        }

        return index;
    }

    /**
     * Fan keys ignore the suffix and add the available slot count to the index, e.g. fan 1 with 10
     * available slots gives "slot11"; NCC keys are "idu", or "terminal" for the alternate, and
     * unlisted kinds get "idu".
     */
    private String buildKey(SignalType kind, String suffix, boolean alt) {
        String key = null;
        if (kind == SignalType.S_TYPE) {
            key = "slot" + suffix;
        } else if (kind == SignalType.S_ALT_TYPE) {
            if (alt) {
                key = "odu" + suffix;
            } else {
                key = "slot" + suffix;
            }
        } else if (kind == SignalType.C2_TYPE) {
            if (alt) {
                key = "terminal";
            } else {
                key = "idu";
            }
        } else if (kind == SignalType.F_TYPE) {
            StringBuffer strbuf = new StringBuffer().append("slot");
            int i = this.index;
            if (this.tabSpecBase == SignalType.S_TYPE) {
            } else if (this.tabSpecBase == SignalType.F_TYPE) {
                i += terminalType.getAvailableSlots();
            } else {
                throw new IllegalArgumentException();
            }

            key = strbuf.append(i).toString();
        } else {
            key = "idu";
        }

        return key;
    }

    public final ContextId toKey() {
        return ContextId.fromContext(this);
    }

    /**
     * Tries the registry first. For an ODU key it resolves, recursively, the slot key with the
     * same suffix and takes its derived location; for another suffixed key it looks up the bare
     * key and applies the suffix mode through withOdu. Returns null when no base location is
     * registered.
     */
    public static PhysicalLocation fromKey(ContextId key) {
        PhysicalLocation location = (PhysicalLocation) registry.get(key);
        if (location != null) {
            return location;
        }

        if (key.isOdu()) {
            location = fromKey(
                    ContextId.fromSlotNumber(key.getSlotNumber()).withSuffix(key.getSuffixType()));
            if (location != null) {
                location = location.getDerivedLocation();
            }
        } else if (key.hasSuffix()) {
            location = (PhysicalLocation) registry.get(key.withoutSuffix());
            if (location != null) {
                location = location.withOdu(key.getSuffixType());
            }
        }

        return location;
    }

    /**
     * A location without a mode gets a new S_ALT_TYPE location at its index with itself as parent;
     * a mode variant instead takes its parent's derived location and applies its mode, so variants
     * share one derived base.
     */
    public final PhysicalLocation getDerivedLocation() {
        if (derivedLocation == null) {
            if (hasOdu()) {
                derivedLocation = parent.getDerivedLocation().withOdu(oduNumber);
            } else {
                derivedLocation = new PhysicalLocation(terminalType, SignalType.S_ALT_TYPE, index, oduNumber, this);
            }
        }

        return derivedLocation;
    }

    public final PhysicalLocation getParent() {
        return parent;
    }

    /**
     * The child key is the lookup key plus the mode value, and the new child's mode is read back
     * from that key; each variant is built once per location and registered by the constructor.
     */
    public final PhysicalLocation withOdu(Mode odu) {
        ContextId key = ContextId.fromString(lookupKey + odu.getValue());

        PhysicalLocation location = (PhysicalLocation) children.get(key);
        if (location == null) {
            location = new PhysicalLocation(terminalType, tabSpecBase, index, key.getSuffixType(), this);
            children.put(key, location);
        }
        return (PhysicalLocation) children.get(key);
    }

    public final boolean isOdu() {
        return tabSpecBase == SignalType.S_ALT_TYPE;
    }

    /**
     * For a mode variant built by withOdu on a derived ODU location, the chain is variant, plain
     * ODU location, base slot, so parent.parent is the slot and gets the same mode; a plain ODU
     * location returns its slot parent and non-ODU locations return themselves.
     */
    public final PhysicalLocation getRootLocation() {
        if (!isOdu()) {
            return this;
        } else if (hasOdu()) {
            return parent.parent.withOdu(oduNumber);
        } else {
            return parent;
        }
    }
}
