/*
 * Operation reporting whether a table has rows: operate boxes size2() > 0 through
 * DisplayFlags.box, so an empty table gives false.
 */
package unnamed;

import portal.publishers.Operation2;

final class HasItemsOperation implements Operation2 {
    private portal.publishers.Table source;

    HasItemsOperation(portal.publishers.Table table) {
        source = table;
    }

    public final Object operate() {
        HasItemsOperation hasItemsOperation = this;
        return DisplayFlags.box(source.size2() > 0);
    }
}
