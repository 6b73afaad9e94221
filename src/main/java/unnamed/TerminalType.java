/*
 * Defines the fixed terminal types and their slot layouts. resolve picks a type from a config
 * item's hidden flag and a slot count, and each concrete type supplies its physical locations
 * through createSlots. getSlots checks those locations for duplicates, sorts them and caches the
 * result. Lookups by index and kind, or by context id, search that cached array and throw
 * IllegalArgumentException when nothing matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.EventOID;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.SignalType;

public abstract class TerminalType
{

    public static final TerminalType SMALL = new InuEvent();
    public static final TerminalType LARGE = new DefaultEventSet();
    public static final TerminalType COMPACT = new IduEventCommand();
    public static final TerminalType WIDE = new SignalTypeDescriptor();
    private final String name;
    /**
     * Holds the description followed by the short name in parentheses; description D with name N
     * gives "D (N)".
     */
    private final String fullName;
    /**
     * Built on the first getSlots call and reused afterwards, so every caller gets the same array.
     */
    private PhysicalLocation slots[];
    private int totalSlots;
    private int reservedSlots;

    /**
     * For hidden items, 5 slots gives WIDE and 3 or 4 gives COMPACT. Other items with up to 5
     * slots give SMALL and those with up to 12 give LARGE; a shown item with 8 slots gives LARGE.
     * The count checks are assertions only, so with assertions off a hidden item with 7 slots
     * gives COMPACT.
     */
    public static TerminalType resolve(ConfigItem configItem, int i)
    {
        // A null item is always rejected, unlike the slot count checks, which hold only under
        // assertions.
        if(configItem == null)
            throw new IllegalArgumentException();
        assert i > 0;
        if(configItem.isHidden())
        {
            if(i == 5)
                return WIDE;
            assert i == 3 || i == 4 : (new StringBuffer()).append("Unknown IDU type (").append(i).append(" slots)").toString();
            return COMPACT;
        }
        if(i <= 5)
            return SMALL;
        assert i <= 12;
        return LARGE;
    }

    /**
     * The counts are checked only by assertions: total must exceed reserved, and reserved and
     * capacity must be positive.
     */
    private TerminalType(String shortName, String description, EventOID eventOid, int totalSlots, int reservedSlots, int capacity, byte marker)
    {
        Checks.requireNonNull(shortName, description);
        assert totalSlots > 0 && totalSlots > reservedSlots;
        assert reservedSlots > 0;
        assert capacity > 0;
        name = shortName;
        fullName = (new StringBuffer()).append(description).append(" (").append(shortName).append(")").toString();
        this.totalSlots = totalSlots;
        this.reservedSlots = reservedSlots;
    }

    /**
     * True only for the two types that resolve picks for hidden items.
     */
    public final boolean isExpandable()
    {
        return this == COMPACT || this == WIDE;
    }

    public final String getName()
    {
        return name;
    }

    public final String getFullName()
    {
        return fullName;
    }

    public final PhysicalLocation[] getSlots()
    {
        if(slots == null)
        {
            // Duplicates, judged by equals, are rejected before sorting; Collections.sort needs
            // the locations to be mutually comparable.
            PhysicalLocation created[] = createSlots();
            List slotList = new ArrayList();
            int i = 0;
            while(i < created.length) 
            {
                PhysicalLocation slot = created[i];
                if(slotList.contains(slot))
                    throw new IllegalArgumentException((new StringBuffer()).append("Slot ").append(slot).append(" is already present!").toString());
                slotList.add(slot);
                i++;
            }
            Collections.sort(slotList);
            slots = (PhysicalLocation[])slotList.toArray(new PhysicalLocation[slotList.size()]);
        }
        return slots;
    }

    protected abstract PhysicalLocation[] createSlots();

    /**
     * A type named N prints as TerminalType.N; the method is not final, so subclasses may replace
     * it.
     */
    public String toString()
    {
        return (new StringBuffer()).append("TerminalType.").append(name).toString();
    }

    public final int getReservedSlots()
    {
        return reservedSlots;
    }

    /**
     * Total minus reserved; 6 total and 1 reserved give 5. The result is positive whenever the
     * constructor's assertions held.
     */
    public final int getAvailableSlots()
    {
        return totalSlots - reservedSlots;
    }

    /**
     * Fans are numbered after the available slots, so fan n sits in slot offset + n.
     */
    public final int getFanOffset()
    {
        return getAvailableSlots();
    }

    /**
     * Scans the sorted slots for the index. A matching kind returns the slot itself, and a request
     * for S_ALT_TYPE returns the derived location of the first slot with that index, so later
     * slots with the same index are not reached.
     */
    public final PhysicalLocation findSlot(SignalType signalType, int i)
    {
        PhysicalLocation all[] = getSlots();
        int j = 0;
        while(j < all.length) 
        {
            PhysicalLocation slot = all[j];
            if(slot.getIndex() == i)
            {
                if(slot.getKind() == signalType)
                    return slot;
                if(signalType == SignalType.S_ALT_TYPE)
                    return slot.getDerivedLocation();
            }
            j++;
        }
        throw new IllegalArgumentException((new StringBuffer()).append("Unknown physical location! ").append(this).append(", ").append(signalType).append(", ").append(i).toString());
    }

    /**
     * ODU context ids are compared with the alternate key of each slot's derived location, and
     * slots without one are skipped. Other ids are compared with the slot's own key.
     */
    public final PhysicalLocation findSlotByLocation(ContextId contextId)
    {
        PhysicalLocation all[] = getSlots();
        int i = all.length;
        for(int j = 0; j < i; j++)
        {
            PhysicalLocation slot = all[j];
            if(contextId.isOdu())
            {
                if(slot.getDerivedLocation() != null && contextId.equals(ContextId.fromString(slot.getDerivedLocation().getAltLookupKey())))
                    return slot.getDerivedLocation();
                continue;
            }
            if(slot.toKey().equals(contextId))
                return slot;
        }

        throw new IllegalArgumentException((new StringBuffer()).append("Unknown physical location! ").append(this).append(", ").append(contextId).toString());
    }

TerminalType(String shortName, String description, EventOID eventOid, int totalSlots, int reservedSlots, 
      int capacity)
{
    // Passes a zero marker byte, which the private constructor does not use.
    this(shortName, description, eventOid, totalSlots, reservedSlots, capacity, (byte)0);
}
}
