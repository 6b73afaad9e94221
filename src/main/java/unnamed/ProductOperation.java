package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

/**
 * Upper end of a band's range: the band with its two operand values, through
 * PublisherFactory3.scaledTerm.
 */
final class ProductOperation implements Operation2
{
    private ValueCell band;
    private ValueCell first;
    private ValueCell second;


    ProductOperation
    (
        final ValueCell band,
        final ValueCell first,
        final ValueCell second
    )
    {
        this.band = band;
        this.first = first;
        this.second = second;
    }


    public final Object operate()
    {
        // Values are read on each call. The band cell must hold a FrequencyBandType and both
        // operands a Decimal.
        return PublisherFactory3.scaledTerm(
            (FrequencyBandType) band.getValue(),
            (Decimal) this.first.getValue(),
            (Decimal) this.second.getValue());
    }
}
