/*
 * Reads the band from the condition cell and the two decimals from the other cells each time
 * operate runs, and returns PublisherFactory3.scaledTermAlt of them, so the result follows the
 * cells' current values.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class ConditionalOperation implements Operation2
{
    private ValueCell condition;
    private ValueCell whenTrue;
    private ValueCell whenFalse;


    ConditionalOperation
    (
        final ValueCell condition,
        final ValueCell whenTrue,
        final ValueCell whenFalse
    )
    {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }


    public final Object operate()
    {
        return PublisherFactory3.scaledTermAlt(
            (FrequencyBandType) condition.getValue(),
            (Decimal) this.whenTrue.getValue(),
            (Decimal) this.whenFalse.getValue());
    }
}
