package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

/**
 * Reads one of the capability answers of ObjectOperations for the rate and link type that two
 * cells hold now: the allowed impedances, the allowed line encodings or the line length range.
 */
final class CapacityValuesOperation implements Operation2
{
    static final int IMPEDANCES = 0;
    static final int ENCODINGS = 1;
    static final int LENGTH_RANGE = 2;

    private ObjectOperations capacityModel;
    private ValueCell rateSource;
    private ValueCell typeSource;
    private int kind;

    CapacityValuesOperation(ObjectOperations objectOperations, ValueCell rateSource, ValueCell typeSource, int kind)
    {
        this.capacityModel = objectOperations;
        this.rateSource = rateSource;
        this.typeSource = typeSource;
        this.kind = kind;
    }

    public final Object operate()
    {
        TransmissionRate rate = (TransmissionRate) this.rateSource.getValue();
        LinkType2 type = (LinkType2) this.typeSource.getValue();
        if (this.kind == LENGTH_RANGE)
            return this.capacityModel.rangeOf(rate, type);
        if (this.kind == ENCODINGS)
            return this.capacityModel.sortedValuesB(rate, type);
        return this.capacityModel.sortedValuesA(rate, type);
    }
}
