package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.TransmissionRate;

/**
 * Reads the line length range that ObjectOperations allows for the rate and link type that two
 * cells hold now. (The allowed impedances and line encodings are read by CapacityLookupOperator.)
 */
final class CapacityValuesOperation implements Operation2
{
    static final int LENGTH_RANGE = 2;

    private ObjectOperations capacityModel;
    private ValueCell rateSource;
    private ValueCell typeSource;

    CapacityValuesOperation(ObjectOperations objectOperations, ValueCell rateSource, ValueCell typeSource, int kind)
    {
        this.capacityModel = objectOperations;
        this.rateSource = rateSource;
        this.typeSource = typeSource;
    }

    public final Object operate()
    {
        TransmissionRate rate = (TransmissionRate) this.rateSource.getValue();
        LinkType2 type = (LinkType2) this.typeSource.getValue();
        return this.capacityModel.rangeOf(rate, type);
    }
}
