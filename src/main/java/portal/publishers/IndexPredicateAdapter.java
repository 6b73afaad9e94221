/*
 * Lets a row-value predicate be applied to row indexes; each Integer index is wrapped in a
 * RowValues with a null first argument before the test.
 */
package portal.publishers;

import unnamed.ObjectFilter;

final class IndexPredicateAdapter implements ObjectFilter {
    private ObjectFilter predicate;
    private NullOperation owner;

    IndexPredicateAdapter(NullOperation owner, ObjectFilter predicate) {
        this.owner = owner;
        this.predicate = predicate;
    }

    public final boolean applies(Object o) {
        Integer integer = (Integer) o;
        IndexPredicateAdapter p = this;
        RowValues rowValues = new RowValues(null, integer.intValue());
        return p.predicate.applies(rowValues);
    }
}
