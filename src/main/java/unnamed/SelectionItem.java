package unnamed;

import wmt.common.framework.SortedValueSet;

/**
 * A choice of a list: the value chosen, the text shown for it and the messages (such as a
 * warning that it does not apply) shown beside it.
 */
public final class SelectionItem {
    private final Object value;
    private final String label;
    private final SortedValueSet messages;

    public SelectionItem(Object value, String label, SortedValueSet messages) {
        this.value = value;
        this.label = label;
        this.messages = messages;
    }

    public final Object getValue() {
        return this.value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final SortedValueSet getMessages() {
        return this.messages;
    }

    /** Items are the same choice when their values are equal. */
    public final boolean equals(Object other) {
        if (!(other instanceof SelectionItem)) {
            return false;
        }
        Object otherValue = ((SelectionItem) other).value;
        return this.value == null ? otherValue == null : this.value.equals(otherValue);
    }

    public final int hashCode() {
        return this.value == null ? 0 : this.value.hashCode();
    }

    public final String toString() {
        return this.label;
    }
}
