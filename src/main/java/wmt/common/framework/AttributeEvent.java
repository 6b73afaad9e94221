/*
 * Holds an ordered list of name/value pairs and a name-to-value map, both filled by setAttribute.
 * Readers fetch a value by name through the map, or walk the pairs in insertion order by index
 * through getEntryCount, getKey and getValue. Both stores stay null until the first attribute is
 * set, and every accessor treats that state as empty.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AttributeEvent extends EventObject {
    private final String type;
    /**
     * NamedValue pairs in insertion order; a repeated name adds another entry, so this list can be
     * longer than the map.
     */
    private List         entries;
    private Map          attributes;

    public AttributeEvent(Object o, String type) {
        super(o);
        this.type = type;
    }

    /**
     * Both stores are created together on first use, so the null checks elsewhere can test either
     * one. Setting "a" to 1 and then to 2 leaves two entries (a=1, a=2), while getAttribute("a")
     * returns 2 because the map keeps only the last value.
     */
    public final void setAttribute(String name, Object value) {
        if (this.entries == null) {
            this.entries = new ArrayList();
            this.attributes = new HashMap();
        }
        this.entries.add(new NamedValue(this, name, value));
        this.attributes.put(name, value);
    }

    public final Object getAttribute(String name) {
        if (this.attributes != null) {
            return this.attributes.get(name);
        }
        return null;
    }

    public final int getEntryCount() {
        if (this.entries != null) {
            return this.entries.size();
        }
        return 0;
    }

    /**
     * Returns null when no attribute has ever been set; once entries exist, an index outside
     * 0..getEntryCount()-1 reaches List.get and throws IndexOutOfBoundsException.
     */
    public final String getKey(int n) {
        final NamedValue entry;
        if ((entry = this.getEntry(n)) != null) {
            return entry.getName();
        }
        return null;
    }

    public final Object getValue(int n) {
        final NamedValue entry;
        if ((entry = this.getEntry(n)) != null) {
            return entry.getValue();
        }
        return null;
    }

    private NamedValue getEntry(int n) {
        if (this.entries != null) {
            return (NamedValue)this.entries.get(n);
        }
        return null;
    }

    /**
     * Equality needs the same runtime class, equal entry lists (order and duplicates included),
     * equal maps and equal type names; the event source inherited from EventObject is not
     * compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final AttributeEvent attributeEvent = (AttributeEvent)o;
        if (this.entries != null) {
            if (!this.entries.equals(attributeEvent.entries)) {
                return false;
            }
        }
        else if (attributeEvent.entries != null) {
            return false;
        }
        if (this.attributes != null) {
            if (!this.attributes.equals(attributeEvent.attributes)) {
                return false;
            }
        }
        else if (attributeEvent.attributes != null) {
            return false;
        }
        if (this.type != null) {
            if (!this.type.equals(attributeEvent.type)) {
                return false;
            }
        }
        else if (attributeEvent.type != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines type, entries and attributes with multiplier 29, using 0 for any null, over the
        // same fields equals compares, so equal events hash alike.
        return (((this.type != null) ? this.type.hashCode() : 0) * 29 + ((this.entries != null) ? this.entries.hashCode() : 0)) * 29 + ((this.attributes != null) ? this.attributes.hashCode() : 0);
    }
}
