package unnamed;

import portal.publishers.ValueCell;

/**
 * The connection options one context offers, as the list of ConnectionTypeOptions that the port
 * group and connectable operations of a ConditionResolver read.
 */
final class ConnectionOptionItems {
    private final ValueCell items;

    ConnectionOptionItems(ValueCell items) {
        this.items = items;
    }

    /**
     * The list of ConnectionTypeOptions.
     */
    public final ValueCell getItems() {
        return this.items;
    }
}
