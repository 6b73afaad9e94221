package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Lists entries of ObjectOperations: the concatenated ranges offered, or the connections of the
 * range that a cell holds now.
 */
final class CapacityEntriesOperation implements Operation2
{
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
        return this.capacityModel.listConnections(this.rangeSource.getValue());
    }
}
