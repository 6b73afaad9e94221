package portal.publishers;

import unnamed.ObjectFilter;

/**
 * The key that RowMatcher matches on: the key column of the first reference row whose key the
 * blank filter does not reject, or the default key when there is none.
 */
final class MatchKeyOperation implements Operation2 {
    private final Table reference;
    private final Checkable keyColumn;
    private final ObjectFilter blank;
    private final Object defaultKey;

    MatchKeyOperation(Table reference, Checkable keyColumn, ObjectFilter blank, Object defaultKey) {
        this.reference = reference;
        this.keyColumn = keyColumn;
        this.blank = blank;
        this.defaultKey = defaultKey;
    }

    public final Object operate() {
        for (int i = 0; i < this.reference.size2(); i++) {
            Object key = this.reference.getValue(i, this.keyColumn);
            if (!this.blank.applies(key)) {
                return key;
            }
        }
        return this.defaultKey;
    }
}
