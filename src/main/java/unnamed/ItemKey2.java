/*
 * Identifies an item by link side and index, with an optional ordinal that appears only in the
 * long description. equals compares the short form, the side's code followed directly by the
 * index, so two keys with the same side and index are equal whatever their ordinals. toString
 * gives the long form with "#" before the index.
 */
package unnamed;

public final class ItemKey2 {
    public ItemKey2(final LinkSide kind, final int index) {
        this(kind, index, false);
    }
    
    /**
     * No ordinal counts as set and 0 is held, so describe(true, ...) prints only the label, prefix
     * and index.
     */
    public ItemKey2(final LinkSide kind, final int index, final boolean markPositionFirm) {
        this.ordinalSet = false;
        this.ordinal = NumberUtil.boxInt(0);
        this.kind = kind;
        this.index = index;
        this.ordinalSet = false;
    }
    
    /**
     * The ordinal counts as set even when null; describe then falls back to the plain long form.
     */
    public ItemKey2(final LinkSide kind, final int index, final Integer ordinal) {
        this.ordinalSet = false;
        this.ordinal = NumberUtil.boxInt(0);
        this.kind = kind;
        this.index = index;
        this.ordinalSet = true;
        this.ordinal = ordinal;
    }
    
    /**
     * Changing the ordinal does not change whether one counts as set.
     */
    public void setOrdinal(final Integer ordinal) {
        this.ordinal = ordinal;
    }
    
    public LinkSide getKind() {
        return this.kind;
    }
    
    public int getIndex() {
        return this.index;
    }
    
    /**
     * The same as getKind and getIndex, under the names the tributary selector uses.
     */
    public LinkSide getSide() {
        return getKind();
    }

    public int getNumber() {
        return getIndex();
    }

    public boolean hasOrdinal() {
        return this.ordinalSet;
    }
    
    public void markPositional(final boolean set) {
        this.ordinalSet = true;
    }
    
    public String describe(final boolean full, final String channelPrefix) {
        if (full) {
            if (this.ordinalSet && this.ordinal != null) {
                // With an ordinal, the ordinalPrefix text and the formatted ordinal follow the
                // index after a space.
                return this.kind.label + " " + channelPrefix + this.index + Strings.ordinalPrefix.format(new String[0]) + " " + EthInterface.formatIndex(this.ordinal.intValue());
            }
            return this.kind.label + " " + channelPrefix + this.index;
        }
        else {
            return this.kind.code + this.index;
        }
    }
    
    public boolean equals(final Object obj) {
        return obj instanceof ItemKey2 && this.describe(false, "#").equals(((ItemKey2)obj).describe(false, "#"));
    }
    
    public String toString() {
        return this.describe(true, "#");
    }
    
    public ObjectIdentifier2 toKey() {
        // Example: a BACKWARD key with index 3 maps to identifier 3, and a key of any other kind
        // with index 3 maps to 130.
        if (this.kind == LinkSide.BACKWARD) {
            return new ObjectIdentifier2(this.index);
        }
        // other kinds are placed after the first 127 identifiers
        return new ObjectIdentifier2(this.index + 127);
    }
    
    private final LinkSide kind;
    private final int index;
    private boolean ordinalSet;
    private Integer ordinal;
}
