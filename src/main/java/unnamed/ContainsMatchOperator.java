/*
 * Answers whether any row of a choosable table holds, in any endpoint column listed in
 * CircuitPlanner.endpoints, a BundleConnectable whose context id equals the expected one; the
 * answer is boxed through DisplayFlags.
 */
package unnamed;

final class ContainsMatchOperator implements portal.publishers.Operation2 {
    private portal.publishers.ChoosableTable slots;
    private wmt.common.framework.ContextId expected;

    ContainsMatchOperator(portal.publishers.ChoosableTable choosableTable, wmt.common.framework.ContextId contextId) {
        this.slots = choosableTable;
        this.expected = contextId;
    }

    public final Object operate() {
        ContainsMatchOperator self = this;

        // Rows are counted with size2(); the first match returns true at once, and an empty table
        // or a scan with no match falls through to false.
        for (int i = 0; i < self.slots.size2(); i++) {
            PublisherPair endpoints[];
            int size = (endpoints = CircuitPlanner.endpoints).length;
            for (int j = 0; j < size; j++) {
                PublisherPair pair = endpoints[j];
                if (self.expected.equals(((BundleConnectable) self.slots.getValue(i, pair.first)).getContextId())) {
                    return DisplayFlags.box(true);
                }
            }

        }

        return DisplayFlags.box(false);
    }


}
