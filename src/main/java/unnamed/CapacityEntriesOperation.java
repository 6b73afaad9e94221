package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Lists entries of ObjectOperations: the supported [link type, rate] pairs, the concatenated
 * ranges offered, or the connections of the range that a cell holds now.
 */
final class CapacityEntriesOperation implements Operation2
{
    static final int ENTRIES = 0;
    static final int OPTIONS = 1;
    static final int CONNECTIONS = 2;

    private ObjectOperations capacityModel;
    private ValueCell rangeSource;
    private int kind;

    CapacityEntriesOperation(ObjectOperations objectOperations, ValueCell rangeSource, int kind)
    {
        this.capacityModel = objectOperations;
        this.rangeSource = rangeSource;
        this.kind = kind;
    }

    public final Object operate()
    {
        if (this.kind == OPTIONS)
            return this.capacityModel.listOptions();
        if (this.kind == CONNECTIONS)
            return this.capacityModel.listConnections(this.rangeSource.getValue());
        return this.capacityModel.listEntries();
    }
}
