/*
 * Identifies one object value by owner context, object definition, instance identifier and index,
 * plus flags for readability, access mode, caching, hiding and locking. Most factories pick
 * instance identifier 0 for editable definitions and 1 otherwise. They differ in the index (0,
 * 1000, 4000 or the caller's) and in whether the write side is active, and all of them go through
 * the two private constructors. No field changes after construction; withOwner and withHidden
 * return copies. equals compares hidden only for ring or protection owners and never compares
 * locked.
 */
package unnamed;

import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public final class ValueKey2 implements QueryOptions {
    private final ObjectDef definition;
    private final ObjectIdentifier2 key;
    private final int index;
    /**
     * Not declared final, but assigned only in the constructor.
     */
    private ContextId owner;
    private final boolean readable;
    private final AccessMode accessMode;
    private final boolean cached;
    private final boolean hidden;
    private final boolean locked;
    static private final boolean assertionsDisabled;

    public static ValueKey2 createFromContext(AdTree tree, ObjectDef definition) {
        // Delegates to createPrimary, which uses index 1000, sets readable and leaves the write
        // side inactive.
        return createPrimary(tree.getAd(), definition, new ObjectIdentifier2(definition.isEditable() ? 0 : 1));
    }

    public static ValueKey2 createPrimary(ContextId owner, ObjectDef definition, ObjectIdentifier2 key) {
        return new ValueKey2(owner, definition, key, 1000, true, false);
    }

    public static ValueKey2 createFallback(AdTree tree, ObjectDef definition) {
        // Index 4000 with the default instance and an inactive write side.
        return new ValueKey2(tree.getAd(), definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), 4000, false, false);
    }

    public static ValueKey2 createWithIndex(ContextId owner, ObjectDef definition, int index) {
        return new ValueKey2(owner, definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), index, false, false);
    }

    public static ValueKey2 createIndexed(ContextId owner, ObjectDef definition, ObjectIdentifier2 key, int index) {
        return new ValueKey2(owner, definition, key, index, false, false);
    }

    /**
     * The key of the tree's object at the given instance number, read at the given index.
     */
    public static ValueKey2 of(AdTree tree, ObjectDef definition, int instance, int index) {
        return createIndexedFromContext(tree, definition, new ObjectIdentifier2(instance), index);
    }

    public static ValueKey2 createIndexedFromContext(AdTree tree, ObjectDef definition, ObjectIdentifier2 key, int index) {
        // Unlike createIndexed, this sets the write side active.
        return new ValueKey2(tree.getAd(), definition, key, index, false, true);
    }

    public static ValueKey2 createIndexedChecked(ContextId owner, ObjectDef definition, ObjectIdentifier2 key, int index) {
        return new ValueKey2(owner, definition, key, index, false, true);
    }

    public static ValueKey2 createDefaultIndexed(ContextId owner, ObjectDef definition, int index) {
        // Uses the default instance for the definition with the write side active.
        return createIndexedChecked(owner, definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), 5000);
    }

    public static ValueKey2 createIndexedFromContextInt(AdTree tree, ObjectDef definition, int index) {
        return createIndexedFromContext(tree, definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), index);
    }

    public static ValueKey2 createZeroIndexed(AdTree tree, ObjectDef definition) {
        return new ValueKey2(tree.getAd(), definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), 0, false, true);
    }

    public static ValueKey2 createZeroActive(AdTree tree, ObjectDef definition) {
        // Active read and write with cached set; createZeroInactive is the counterpart with both
        // sides inactive and nothing cached.
        return new ValueKey2(tree.getAd(), definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), 0, false, AccessMode.readActiveWriteActive, true, false, false);
    }

    public static ValueKey2 createZeroInactive(AdTree tree, ObjectDef definition) {
        return new ValueKey2(tree.getAd(), definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), 0, false, AccessMode.readInactiveWriteInactive, false, false, false);
    }

    public static ValueKey2 createInactive(AdTree tree, ObjectDef definition, ObjectIdentifier2 key) {
        return new ValueKey2(tree.getAd(), definition, key, 0, false, AccessMode.readInactiveWriteInactive, false, false, false);
    }

    /**
     * An inactive-mode key for the owner's context with the given index.
     */
    public static ValueKey2 createInactive(ContextId owner, ObjectDef definition, ObjectIdentifier2 key, int index) {
        return new ValueKey2(owner, definition, key, index, false, AccessMode.readInactiveWriteInactive, false, false, false);
    }

    public static ValueKey2 createChecked(ContextId owner, ObjectDef definition, ObjectIdentifier2 key) {
        return new ValueKey2(owner, definition, key, 0, false, true);
    }

    public static ValueKey2 createDefault(AdTree tree, ObjectDef definition) {
        return createDefaultOwner(tree.getAd(), definition);
    }

    public static ValueKey2 createDefaultOwner(ContextId owner, ObjectDef definition) {
        // The default instance number 0 or 1 becomes the instance identifier through
        // createIndexOnly.
        return createIndexOnly(owner, definition, definition.isEditable() ? 0 : 1);
    }

    public static ValueKey2 createIndexOnly(ContextId owner, ObjectDef definition, int index) {
        // The int here becomes the instance identifier, while the key's index stays 0.
        return new ValueKey2(owner, definition, new ObjectIdentifier2(index), 0, false, false);
    }

    public static ValueKey2 createKeyOnly(ContextId owner, ObjectDef definition, ObjectIdentifier2 key) {
        return new ValueKey2(owner, definition, key, 0, false, false);
    }

    public static ValueKey2 createSized(AdTree tree, ObjectDef definition, int keyIndex, int index) {
        // keyIndex becomes the instance identifier and index becomes the key's index.
        return new ValueKey2(tree.getAd(), definition, new ObjectIdentifier2(keyIndex), index, false, false);
    }

    public static ValueKey2 createWritable(ContextId owner, ObjectDef definition) {
        return new ValueKey2(owner, definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), 0, false, true);
    }

    public static ValueKey2 createPlain(ContextId owner, ObjectDef definition, ObjectIdentifier2 key) {
        return new ValueKey2(owner, definition, key, 0, false, false);
    }

    public static ValueKey2 createPlainDefault(ContextId owner, ObjectDef definition) {
        return new ValueKey2(owner, definition, definition.isEditable() ? new ObjectIdentifier2(0) : new ObjectIdentifier2(1), 0, false, false);
    }

    public static ValueKey2 createVerified(ContextId owner, ObjectDef definition, ObjectIdentifier2 key) {
        return new ValueKey2(owner, definition, key, 0, false, true);
    }

    /**
     * writeActive selects readActiveWriteActive or readActiveWriteInactive, and cached, hidden and
     * locked are all false.
     */
    private ValueKey2(ContextId owner, ObjectDef definition, ObjectIdentifier2 key, int index, boolean readable, boolean writeActive) {
        this(owner, definition, key, index, readable, writeActive ? AccessMode.readActiveWriteActive : AccessMode.readActiveWriteInactive, false, false, false);
    }

    private ValueKey2(ContextId owner, ObjectDef definition, ObjectIdentifier2 key, int index, boolean readable, AccessMode accessMode, boolean cached, boolean hidden, boolean locked) {
        this.hidden = hidden;
        this.locked = locked;
        // Owner and definition must be non-null, checked only when assertions are enabled; key is
        // not checked.
        if(!assertionsDisabled && owner == null) {
            throw new AssertionError();
        }
        if(!assertionsDisabled && definition == null) {
            throw new AssertionError();
        }
        this.owner = owner;
        this.definition = definition;
        this.key = key;
        this.index = index;
        this.readable = readable;
        this.accessMode = accessMode;
        this.cached = cached;
    }

    public final ObjectIdentifier2 getCategory() {
        return key;
    }

    public final ObjectDef getDefinition() {
        return definition;
    }

    public final boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null || getClass() != o.getClass())
            return false;
        ValueKey2 other = (ValueKey2) o;
        // Hidden takes part only for ring or protection owners, and locked never does.
        if(owner.isRingOrProtection() && hidden != other.hidden)
            return false;
        if(index != other.index)
            return false;
        if(readable != other.readable)
            return false;
        if(accessMode != other.accessMode)
            return false;
        if(!owner.equals(other.owner))
            return false;
        if(!definition.equals(other.definition))
            return false;
        if(!key.equals(other.key))
            return false;
        if(cached != other.cached)
            return false;
        else
            return true;
    }

    public final int hashCode() {
        int hash;
        // Combines only the fields that equals always compares, leaving out hidden and locked, so
        // keys that are equal under equals hash alike.
        return hash = (((((definition.hashCode() * 31 + key.hashCode()) * 31 + index) * 31 + owner.hashCode()) * 31 + (readable ? 1 : 0)) * 31 + accessMode.hashCode()) * 31 + (cached ? 1 : 0);
    }

    /**
     * Reports whether the index is 0, not the cached field; the cached field is returned by
     * isExclusive.
     */
    public final boolean isCached() {
        if(index == 0)
            return true;
        else
            return false;
    }

    /**
     * Returns the index.
     */
    public final int getLimit() {
        return index;
    }

    public final String toString() {
        // Prints owner, definition name and instance only, so keys that differ in index or flags
        // print alike.
        return (new StringBuffer()).append(owner).append(".").append(definition.getName()).append(" instance").append(key).toString();
    }

    public final SlotContext getMainColumns() {
        // Both column sets come from the owner, chosen by the read-side or the write-side flag of
        // the access mode.
        return SlotContext.fromDescriptor(owner, accessMode.readActive);
    }

    public final SlotContext getJoinColumns() {
        return SlotContext.fromDescriptor(owner, accessMode.writeActive);
    }

    /**
     * Returns the readable flag, which is set only through createPrimary.
     */
    public final boolean isReadOnly() {
        return readable;
    }

    public final boolean isExclusive() {
        return cached;
    }

    /**
     * Copies every other field, including hidden and locked.
     */
    public final ValueKey2 withOwner(ContextId owner) {
        return new ValueKey2(owner, definition, key, index, readable, accessMode, cached, hidden, locked);
    }

    public final ValueKey2 withHidden(boolean hidden) {
        return new ValueKey2(owner, definition, key, index, readable, accessMode, cached, hidden, locked);
    }

    public final ContextId getFramework() {
        return owner;
    }

    public final boolean isHidden() {
        return hidden;
    }

    /**
     * Returns the locked flag, which every factory leaves false.
     */
    public final boolean isTemporary() {
        return locked;
    }

    static {
        assertionsDisabled = !ValueKey2.class.desiredAssertionStatus();
    }
}
