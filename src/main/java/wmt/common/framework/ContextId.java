package wmt.common.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Checks;
import unnamed.HexCodec;

/**
 * Interned context identifiers: each context string maps to one registered instance, and common
 * aliases point at existing instances.
 */
public final class ContextId implements Comparable, LocationDescriptor {

	private static final Pattern contextPattern;
    private static final Map registry;
    public static final ContextId SLOT_1;
    public static final ContextId ODU_1;
    public static final ContextId SLOT_1A;
    public static final ContextId SLOT_1B;
    public static final ContextId SLOT_2;
    public static final ContextId SLOT_3;
    public static final ContextId SLOT_4;
    public static final ContextId SLOT_5;
    public static final ContextId SLOT_6;
    public static final ContextId SLOT_7;
    public static final ContextId SLOT_8;
    public static final ContextId SLOT_9;
    public static final ContextId SLOT_10;
    public static final ContextId SLOT_11;
    public static final ContextId SLOT_12;
    public static final ContextId PROT_0;
    private static ContextId PROT_1;
    private static ContextId PROT_2;
    private static ContextId PROT_3;
    private static ContextId PROT_4;
    private static ContextId PROT_5;
    private static ContextId PROT_6;
    private static ContextId PROT_7;
    private static ContextId PROT_8;
    private static ContextId PROT_9;
    private static ContextId RING_0;
    private static ContextId RING_1;
    private static ContextId RING_2;
    private static ContextId RING_3;
    private static ContextId RING_4;
    private static ContextId RING_5;
    private static ContextId RING_6;
    private static ContextId RING_7;
    private static ContextId RING_8;
    private static ContextId RING_9;
    public static final ContextId TERMINAL;
    public static final ContextId IDU;
    public static final ContextId INVALID;
    private final String contextString;
    private String prefix;
    private int index;
    private Mode suffix;

    /**
     * Used only for INVALID: an empty string with no prefix, no number and no suffix.
     */
    private ContextId() {
        suffix = Mode.EMPTY;
        contextString = "";
        prefix = "";
        index = 0x80000000;
        register();
    }

    private ContextId(String id) {
        suffix = Mode.EMPTY;
        Checks.requireNonNull(id);
        // Input is lowercased before matching. Registration happens before prefix and index are
        // parsed.
        Checks.checkArgument(contextPattern.matcher(id.toLowerCase(Locale.US)).matches(), (new StringBuffer()).append("Illegal context id format ('").append(id).append("')!").toString());
        contextString = id.toLowerCase(Locale.US);
        register();
        Matcher matcher;
        (matcher = contextPattern.matcher(contextString)).find();
        if(!ContextId.assertionsDisabled && matcher.groupCount() != 2 && matcher.groupCount() != 3)
            throw new AssertionError();
        prefix = matcher.group(1);
        String number;
        if((number = matcher.group(2)).equals(""))
        {
            // Integer.MIN_VALUE marks "no number", as in "terminal". A parsed index must never
            // equal it.
            index = 0x80000000;
        } else
        {
            index = Integer.parseInt(number);
            if(!ContextId.assertionsDisabled && index == 0x80000000)
                throw new AssertionError();
        }
        if(matcher.groupCount() == 3)
            suffix = Mode.fromString(matcher.group(3));
    }

    private void register() {
        if(!ContextId.assertionsDisabled && registry.containsKey(contextString))
            throw new AssertionError((new StringBuffer()).append("Cannot add a context string twice ").append(contextString).toString());
        else
            registry.put(contextString, this);
    }

    public static ContextId fromContext(LocationDescriptor dirtystateprovider) {
        if(dirtystateprovider instanceof ContextId)
            return (ContextId)dirtystateprovider;
        else
            return fromString(dirtystateprovider.describe());
    }

    /**
     * Lookup order is exact string, then an a/b-suffixed slot or odu (created and registered),
     * then aliases after normalizing. For example, "RAC3" becomes "slot3". Unknown strings throw
     * IllegalArgumentException.
     */
    public static ContextId fromString(String id) {
        ContextId contextId;
        String normalized;
        if((contextId = (ContextId)registry.get(id)) != null)
            return contextId;
        if(isSuffixedContext(id))
        {
            if((contextId = (ContextId)registry.get(normalized = normalize(id.toLowerCase(Locale.US)))) != null)
                return contextId;
            return new ContextId(normalized);
        }
        if((contextId = (ContextId)registry.get(normalized = normalize(id.toLowerCase(Locale.US)))) == null)
            throw new IllegalArgumentException((new StringBuffer()).append("Invalid context string: '").append(normalized).append("'").toString());
        else
            return contextId;
    }

    /**
     * True only for slot or odu keys and their a/b forms. "prot0" and "terminal" are false.
     */
    public static boolean isValid(String id) {
        if(isSlotOrOduKey(id) || isSuffixedContext(id))
            return true;
        else
            return false;
    }

    private static boolean isSlotOrOduKey(String id) {
        ContextId contextId;
        if((contextId = (ContextId)registry.get(id)) == null)
            contextId = (ContextId)registry.get(normalize(id.toLowerCase(Locale.US)));
        if(contextId != null && (contextId.isSlot() || contextId.isOdu()))
            return true;
        else
            return false;
    }

    private static boolean isSuffixedContext(String id) {
        if((id.endsWith("a") || id.endsWith("b")) && isSlotOrOduKey(id.substring(0, id.length() - 1)))
            return true;
        else
            return false;
    }

    /**
     * Strips a leading "inua", then maps "rac"/"dac" to "slot". For example, "dac5" becomes
     * "slot5".
     */
    private static String normalize(String id) {
        if(id.startsWith("inua"))
            id = id.substring(4);
        if(id.startsWith("rac"))
            id = (new StringBuffer()).append("slot").append(id.substring(3)).toString();
        else
        if(id.startsWith("dac"))
            id = (new StringBuffer()).append("slot").append(id.substring(3)).toString();
        return id;
    }

    public String toString() {
        if(contextString == null)
            return "<none>";
        else
            return contextString;
    }

    /**
     * Equality goes through compareTo, so a descriptor or string naming the same context is equal.
     * An unparsable one gives false.
     */
    public boolean equals(Object obj) {
        try {
            if(obj != null && compareTo(obj) == 0)
                return true;
            else
                return false;
        }
        catch(IllegalArgumentException ex) {
            return false;
        }
    }

    /**
     * Orders by prefix alphabetically, then by index numerically, then by suffix. So "slot2" comes
     * before "slot10", and unnumbered ids come before numbered ones with the same prefix.
     */
    public int compareTo(Object obj) {
        if(obj == null)
            return 1;
        ContextId other;
        if(obj instanceof ContextId)
            other = (ContextId)obj;
        else
        if(obj instanceof LocationDescriptor)
            other = fromString(((LocationDescriptor)obj).describe());
        else
            other = fromString(obj.toString());
        if(this == other)
            return 0;
        if(prefix.equals(other.prefix))
        {
            if(index == other.index)
                return suffix.getValue().compareTo(other.suffix.getValue());
            if(index < other.index)
                return -1;
            return index <= other.index ? 0 : 1;
        } else
        {
            return prefix.compareTo(other.prefix);
        }
    }

    public int hashCode() {
        return (((contextString != null ? contextString.hashCode() : 0) * 31 + (prefix == null ? 0 : prefix.hashCode())) * 31 + index) * 31 + (suffix != null ? suffix.hashCode() : 0);
    }

    public static boolean containsContext(LocationDescriptor[] arrayOfDirtyStateProvider, LocationDescriptor dirtystateprovider) {
        LocationDescriptor descriptors[] = arrayOfDirtyStateProvider;
        for(int i = 0; i < descriptors.length; i++)
        {
            LocationDescriptor element = descriptors[i];
            // A null entry matches only a null target.
            if(dirtystateprovider != null && element != null ? fromContext(dirtystateprovider).equals(fromContext(element)) : dirtystateprovider == element)
                return true;
        }

        return false;
    }

    /**
     * "idu" and "terminal" display as "NCC". "slot3" displays as "Slot 3".
     */
    public String getDisplayName() {
        String name;
        if((name = HexCodec.capitalize(prefix)).equals("Idu") || name.equals("Terminal"))
            return "NCC";
        if(index == 0x80000000)
            return name;
        else
            return (new StringBuffer()).append(name).append(" ").append(index).toString();
    }

    /**
     * Unknown strings are returned unchanged instead of throwing.
     */
    public static String canonicalize(String id) {
        try {
            return fromString(id).toString();
        }
        catch(IllegalArgumentException ex) {
            return id;
        }
    }

    public String describe() {
        return contextString;
    }

    public boolean isRingOrProtection() {
        if(prefix.startsWith("ring") || prefix.startsWith("prot"))
            return true;
        else
            return false;
    }

    public boolean isProtection() {
        return prefix.startsWith("prot");
    }

    /**
     * The number in the id, as in 3 for "slot3"; Integer.MIN_VALUE when it has none.
     */
    public int getIndex() {
        return index;
    }

    public int getNumber() {
        return index;
    }

    public boolean hasIndex() {
        return index != 0x80000000;
    }

    public boolean isIndexed() {
        return hasIndex();
    }

    public String asString() {
        return contextString;
    }

    public String getLabel() {
        return getDisplayName();
    }

    public Mode getMode() {
        return suffix;
    }

    /**
     * The id with the given suffix, as withSuffix gives it.
     */
    public ContextId getContext(Mode mode) {
        return withSuffix(mode);
    }

    public boolean isTerminal() {
        return this == TERMINAL;
    }

    public boolean isIdu() {
        return this == IDU;
    }

    public static String toCanonicalString(String id) {
        return canonicalize(id);
    }

    public boolean isSlot() {
        return prefix.startsWith("slot");
    }

    public boolean isOdu() {
        return prefix.startsWith("odu");
    }

    public boolean isRing() {
        return prefix.startsWith("ring");
    }

    public boolean isTerminalOrIdu() {
        if(this == IDU || this == TERMINAL)
            return true;
        else
            return false;
    }

    public int getSlotNumber() {
        return index;
    }

    /**
     * Valid only for slot prefixes. Returns null when no odu is registered, e.g. for slot11.
     */
    public ContextId getOdu() {
        if(!ContextId.assertionsDisabled && !"slot".equals(prefix))
            throw new AssertionError(prefix);
        else
            return (ContextId)registry.get((new StringBuffer()).append("odu").append(index).toString());
    }

    public static ContextId fromSlotNumber(int i) {
        return fromString((new StringBuffer()).append("slot").append(i).toString());
    }

    public String getSuffix() {
        return suffix.getValue();
    }

    public Mode getSuffixType() {
        return suffix;
    }

    /**
     * For example, slot1 with the a mode gives slot1a.
     */
    public ContextId withSuffix(Mode mode) {
        return fromString((new StringBuffer()).append(contextString).append(mode.getValue()).toString());
    }

    public boolean hasSuffix() {
        return suffix != Mode.EMPTY;
    }

    /**
     * Drops the single trailing suffix character.
     */
    public ContextId withoutSuffix() {
        String id;
        if(suffix == Mode.EMPTY)
            id = contextString;
        else
            id = contextString.substring(0, contextString.length() - 1);
        return fromString(id);
    }

    /**
     * Always ten positions, 0 to 9: ring ids when the level is hidden, prot ids otherwise.
     */
    public static ContextId[] getPositions(MessageLevel level) {
        List list = new ArrayList();
        for(int i = 0; i < 10; i++)
            list.add(fromString((new StringBuffer()).append(level.isHidden() ? "ring" : "prot").append(i).toString()));

        return (ContextId[])list.toArray(new ContextId[0]);
    }

    public ContextId getSlot() {
        if(!contextString.startsWith("odu"))
            return null;
        else
            return fromString((new StringBuffer()).append("slot").append(contextString.substring(3)).toString());
    }

    /**
     * Returns null for non-slot ids and for slots with no odu, such as slot11 and slot12.
     */
    public ContextId findOdu() {
        if(!contextString.startsWith("slot"))
            return null;
        try {
            return fromString((new StringBuffer()).append("odu").append(contextString.substring(4)).toString());
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * True for a slot that has an odu registered, as findOdu finds it.
     */
    public boolean hasOutdoorUnit() {
        return findOdu() != null;
    }

    /**
     * True when an a-suffixed child of this id is registered, as slot1a is for slot1. Aliases such
     * as "terminala", which name this same id, are no child.
     */
    public boolean hasChild() {
        if(hasSuffix())
            return false;
        ContextId child = (ContextId)registry.get((new StringBuffer()).append(contextString).append(Mode.ALPHA.getValue()).toString());
        return child != null && child != this;
    }

    /**
     * True for either id of an a/b pair (slot1a, slot1b) and for the id the pair hangs under
     * (slot1).
     */
    public boolean isPaired() {
        return hasSuffix() || hasChild();
    }

    /**
     * The child id with the given suffix, as withSuffix gives it.
     */
    public ContextId getChild(Mode mode) {
        return withSuffix(mode);
    }

    /**
     * The context this one hangs under: slot1a gives slot1, odu3 gives slot3. Null for ids that
     * hang under no other.
     */
    public ContextId getParent() {
        if(hasSuffix())
            return withoutSuffix();
        if(isOdu())
            return getSlot();
        return null;
    }

    /**
     * True only for INVALID, the id with an empty string.
     */
    public boolean isEmpty() {
        return this == INVALID;
    }

    public String getId() {
        return contextString;
    }

    /**
     * Component filters check the component in a slot (an ODU through its slot, see
     * ComponentRegistry.matchesFilter); a context that is neither a slot nor an ODU has no such
     * component, so the filters do not apply to it.
     */
    public boolean bypassesFilters() {
        return !isSlot() && !isOdu();
    }

    /**
     * Ring and protection groups are logical contexts: no component condition gates them.
     */
    public boolean bypassesConditions() {
        return isRingOrProtection();
    }

    /**
     * Slots and their ODUs are the contexts that slot protection pairs, so their components are
     * looked up through the slot protection manager.
     */
    public boolean usesSlotProtection() {
        return isSlot() || isOdu();
    }

    /**
     * True for an id without a number, such as terminal or idu: a single context where an indexed
     * one is one of several (StatusCellView expects index 0 for it).
     */
    public boolean isSingle() {
        return !hasIndex();
    }

    /**
     * False only for the b side of an a/b pair; an unpaired id and the a side count as primary.
     */
    public boolean isPrimary() {
        return suffix != Mode.BETA;
    }

    /**
     * True for a physical context (a slot, an ODU, the IDU or the terminal), which resolves
     * directly to a physical location; false for ring and protection groups, which are logical.
     */
    public boolean isLocal() {
        return !isRingOrProtection();
    }

    /**
     * True for an id that is not one of an a/b pair: its connections are its own, not shared with
     * a partner.
     */
    public boolean isStandalone() {
        return !isPaired();
    }

    /**
     * True for a slot: the card in it is a managed unit that reports its own primary and
     * secondary status (StatusPanel polls them to decide on its detail panel).
     */
    public boolean isManaged() {
        return isSlot();
    }

    /**
     * True for a slot or an ODU: the component registry resolves these (an ODU through its slot)
     * to a row of the slot status table, other ids to no row.
     */
    public boolean isResolvable() {
        return isSlot() || isOdu();
    }

    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !ContextId.class.desiredAssertionStatus();
    }

    static  {
        // The groups are the letter prefix, an optional number and an optional a/b suffix.
        contextPattern = Pattern.compile("([a-z]+)(\\d*)([ab]?)");
        registry = new HashMap();
        SLOT_1 = new ContextId("slot1");
        ODU_1 = new ContextId("odu1");
        SLOT_1A = new ContextId("slot1a");
        SLOT_1B = new ContextId("slot1b");
        SLOT_2 = new ContextId("slot2");
        new ContextId("odu2");
        SLOT_3 = new ContextId("slot3");
        new ContextId("odu3");
        SLOT_4 = new ContextId("slot4");
        new ContextId("odu4");
        SLOT_5 = new ContextId("slot5");
        new ContextId("odu5");
        SLOT_6 = new ContextId("slot6");
        new ContextId("odu6");
        SLOT_7 = new ContextId("slot7");
        new ContextId("odu7");
        SLOT_8 = new ContextId("slot8");
        new ContextId("odu8");
        SLOT_9 = new ContextId("slot9");
        new ContextId("odu9");
        SLOT_10 = new ContextId("slot10");
        new ContextId("odu10");
        SLOT_11 = new ContextId("slot11");
        SLOT_12 = new ContextId("slot12");
        PROT_0 = new ContextId("prot0");
        PROT_1 = new ContextId("prot1");
        PROT_2 = new ContextId("prot2");
        PROT_3 = new ContextId("prot3");
        PROT_4 = new ContextId("prot4");
        PROT_5 = new ContextId("prot5");
        PROT_6 = new ContextId("prot6");
        PROT_7 = new ContextId("prot7");
        PROT_8 = new ContextId("prot8");
        PROT_9 = new ContextId("prot9");
        RING_0 = new ContextId("ring0");
        RING_1 = new ContextId("ring1");
        RING_2 = new ContextId("ring2");
        RING_3 = new ContextId("ring3");
        RING_4 = new ContextId("ring4");
        RING_5 = new ContextId("ring5");
        RING_6 = new ContextId("ring6");
        RING_7 = new ContextId("ring7");
        RING_8 = new ContextId("ring8");
        RING_9 = new ContextId("ring9");
        TERMINAL = new ContextId("terminal");
        IDU = new ContextId("idu");
        INVALID = new ContextId();
        ContextId protectionAndRings[] = (new ContextId[] {
            PROT_0, PROT_1, PROT_2, PROT_3, PROT_4, RING_0, RING_1, RING_2, RING_3, RING_4, 
            PROT_5, PROT_6, PROT_7, PROT_8, PROT_9, RING_5, RING_6, RING_7, RING_8, RING_9
        }
        );
        // These aliases resolve to existing instances and are not registered through the
        // constructor.
        registry.put("inu", IDU);
        registry.put("inua", IDU);
        registry.put("unknown", IDU);
        registry.put("terminala", TERMINAL);
        registry.put("invalid", INVALID);
    }
}
