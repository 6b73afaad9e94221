/*
 * An immutable value of four components: ODU type, CTU mode, slot and active state. It is built
 * from a textual context name, from a ContextId's string form, or by decoding one int with each
 * component's own decoder. encode ORs the component codes back into one int. equals and hashCode
 * cover all four components, so contexts built by different routes compare equal whenever their
 * parts match. A mode other than ctuA can originate only from the int constructor.
 */
package unnamed;

public final class SlotContext {

    /**
     * Both constants are the terminal context on SLOT_0 and differ only in active state, so
     * primary.withOutbound() equals secondary.
     */
    public static final SlotContext primary;
    public static final SlotContext secondary;
    private final OduType type;
    private final CtuMode mode;
    private final SlotType slot;
    private final ActiveState direction;

    static {
        primary = new SlotContext(OduType.TERMINAL, CtuMode.ctuA, SlotType.SLOT_0, ActiveState.ACTIVE);
        secondary = new SlotContext(OduType.TERMINAL, CtuMode.ctuA, SlotType.SLOT_0, ActiveState.INACTIVE);
    }

    /**
     * All creation funnels through here; the four components go to Checks.requireNonNull before
     * being stored, and equals, hashCode and encode call methods on each of them.
     */
    private SlotContext(OduType oduType, CtuMode ctuMode, SlotType slotType, ActiveState activeState) {
        Checks.requireNonNull(oduType, ctuMode, slotType, activeState);
        type = oduType;
        mode = ctuMode;
        slot = slotType;
        direction = activeState;
    }

    /**
     * The same int is passed to all four decoders, each reading its own part through fromCode,
     * fromMask or fromBits.
     */
    public SlotContext(int i) {
        this(OduType.fromCode(i), CtuMode.fromCode(i), SlotType.fromMask(i), ActiveState.fromBits(i));
    }

    /**
     * Only the ContextId's toString text matters; it must be one of the names fromName accepts, or
     * fromName throws.
     */
    public static SlotContext fromDescriptor(wmt.common.framework.ContextId contextId, boolean active) {
        return fromName(contextId.toString(), active);
    }

    /**
     * Names are matched ignoring case; active gives ACTIVE when true, INACTIVE otherwise. Mode
     * is always ctuA.
     */
    public static SlotContext fromName(String s, boolean active) {
        // Each name is matched whole apart from case, so slot1 never matches slot10 and the order
        // of the tests does not change the result; a null name throws NullPointerException at the
        // first test.
        ActiveState activeState = active ? ActiveState.ACTIVE : ActiveState.INACTIVE;
        // slot1 to slot12 give type SLOT on the slot of the same number, e.g. fromName("Slot7",
        // true) is SLOT, ctuA, SLOT_7, ACTIVE.
        if (s.equalsIgnoreCase("slot1")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        // The a and b suffixes switch the type to ODUA or ODUB and keep SLOT_1; odu1a and odu1b
        // below build the same values, so slot1a and odu1a give equal contexts.
        if (s.equalsIgnoreCase("slot1a")) {
            return new SlotContext(OduType.ODUA, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        if (s.equalsIgnoreCase("slot1b")) {
            return new SlotContext(OduType.ODUB, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        if (s.equalsIgnoreCase("slot2")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_2, activeState);
        }
        if (s.equalsIgnoreCase("slot3")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_3, activeState);
        }
        if (s.equalsIgnoreCase("slot4")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_4, activeState);
        }
        if (s.equalsIgnoreCase("slot5")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_5, activeState);
        }
        if (s.equalsIgnoreCase("slot6")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_6, activeState);
        }
        if (s.equalsIgnoreCase("slot7")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_7, activeState);
        }
        if (s.equalsIgnoreCase("slot8")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_8, activeState);
        }
        if (s.equalsIgnoreCase("slot9")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_9, activeState);
        }
        if (s.equalsIgnoreCase("slot10")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_10, activeState);
        }
        if (s.equalsIgnoreCase("slot11")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_11, activeState);
        }
        if (s.equalsIgnoreCase("slot12")) {
            return new SlotContext(OduType.SLOT, CtuMode.ctuA, SlotType.SLOT_12, activeState);
        }
        // odu1 to odu10 give type ODU on the matching slot; there is no odu11 or odu12.
        if (s.equalsIgnoreCase("odu1")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        if (s.equalsIgnoreCase("odu1a")) {
            return new SlotContext(OduType.ODUA, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        if (s.equalsIgnoreCase("odu1b")) {
            return new SlotContext(OduType.ODUB, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        if (s.equalsIgnoreCase("odu2")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_2, activeState);
        }
        if (s.equalsIgnoreCase("odu3")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_3, activeState);
        }
        if (s.equalsIgnoreCase("odu4")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_4, activeState);
        }
        if (s.equalsIgnoreCase("odu5")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_5, activeState);
        }
        if (s.equalsIgnoreCase("odu6")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_6, activeState);
        }
        if (s.equalsIgnoreCase("odu7")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_7, activeState);
        }
        if (s.equalsIgnoreCase("odu8")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_8, activeState);
        }
        if (s.equalsIgnoreCase("odu9")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_9, activeState);
        }
        if (s.equalsIgnoreCase("odu10")) {
            return new SlotContext(OduType.ODU, CtuMode.ctuA, SlotType.SLOT_10, activeState);
        }
        // idu and terminal both sit on SLOT_0, with types CTU and TERMINAL.
        if (s.equalsIgnoreCase("idu")) {
            return new SlotContext(OduType.CTU, CtuMode.ctuA, SlotType.SLOT_0, activeState);
        }
        if (s.equalsIgnoreCase("terminal")) {
            return new SlotContext(OduType.TERMINAL, CtuMode.ctuA, SlotType.SLOT_0, activeState);
        }
        // prot0 to prot9 give type PROT on SLOT_0 to SLOT_9, the contexts isProtection reports
        // true for.
        if (s.equalsIgnoreCase("prot0")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_0, activeState);
        }
        if (s.equalsIgnoreCase("prot1")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        if (s.equalsIgnoreCase("prot2")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_2, activeState);
        }
        if (s.equalsIgnoreCase("prot3")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_3, activeState);
        }
        if (s.equalsIgnoreCase("prot4")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_4, activeState);
        }
        if (s.equalsIgnoreCase("prot5")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_5, activeState);
        }
        if (s.equalsIgnoreCase("prot6")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_6, activeState);
        }
        if (s.equalsIgnoreCase("prot7")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_7, activeState);
        }
        if (s.equalsIgnoreCase("prot8")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_8, activeState);
        }
        if (s.equalsIgnoreCase("prot9")) {
            return new SlotContext(OduType.PROT, CtuMode.ctuA, SlotType.SLOT_9, activeState);
        }
        // ring0 to ring9 follow the same numbering with type RING.
        if (s.equalsIgnoreCase("ring0")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_0, activeState);
        }
        if (s.equalsIgnoreCase("ring1")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_1, activeState);
        }
        if (s.equalsIgnoreCase("ring2")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_2, activeState);
        }
        if (s.equalsIgnoreCase("ring3")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_3, activeState);
        }
        if (s.equalsIgnoreCase("ring4")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_4, activeState);
        }
        if (s.equalsIgnoreCase("ring5")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_5, activeState);
        }
        if (s.equalsIgnoreCase("ring6")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_6, activeState);
        }
        if (s.equalsIgnoreCase("ring7")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_7, activeState);
        }
        if (s.equalsIgnoreCase("ring8")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_8, activeState);
        }
        if (s.equalsIgnoreCase("ring9")) {
            return new SlotContext(OduType.RING, CtuMode.ctuA, SlotType.SLOT_9, activeState);
        } else {
            // Any other name ends here with an IllegalArgumentException that quotes it.
            throw new IllegalArgumentException((new StringBuffer()).append("Unknown context id '").append(s).append("'").toString());
        }
    }

    /**
     * Bitwise OR of the four component codes, the form the int constructor takes apart again.
     */
    public final int encode() {
        return type.getCode() | mode.getCode() | slot.getCode() | direction.getCode();
    }

    /**
     * Compares component by component and stops at the first difference; only another SlotContext
     * can be equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotContext)) {
            return false;
        }
        SlotContext other = (SlotContext) obj;
        if (!type.equals(other.type)) {
            return false;
        }
        if (!mode.equals(other.mode)) {
            return false;
        }
        if (!slot.equals(other.slot)) {
            return false;
        }
        return direction.equals(other.direction);
    }

    public final int hashCode() {
        // Folds the four component hashes with multiplier 29 over the same fields equals compares,
        // so equal contexts hash alike.
        return ((type.hashCode() * 29 + mode.hashCode()) * 29 + slot.hashCode()) * 29 + direction.hashCode();
    }

    public final String toString() {
        return (new StringBuffer()).append("[ ").append(type).append(", ").append(mode).append(", ").append(slot).append(", ").append(direction).append(" ]").toString();
    }

    /**
     * A terminal context is labelled by its type alone; any other context is labelled by its type
     * followed by its slot.
     */
    public final String getLabel() {
        if (type == OduType.TERMINAL) {
            return type.toString();
        } else {
            return (new StringBuffer()).append(type).append("").append(slot).toString();
        }
    }

    /**
     * True exactly when the direction is ACTIVE, so primary is inbound while secondary and every
     * withOutbound result are not.
     */
    public final boolean isInbound() {
        if (direction == ActiveState.ACTIVE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for a protection context.
     */
    public final boolean isProtection() {
        return type == OduType.PROT;
    }

    /**
     * Returns a new context with the same type, mode and slot and INACTIVE direction; this one is
     * left unchanged.
     */
    public final SlotContext withOutbound() {
        return new SlotContext(type, mode, slot, ActiveState.INACTIVE);
    }


}
