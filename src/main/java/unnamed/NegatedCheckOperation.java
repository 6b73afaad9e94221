/*
 * Yields the boxed negation of whether the rate in the value cell applies to the model's circuit
 * type. An applicable rate gives false. Both casts fail if the cells hold other types.
 */
package unnamed;

import wmt.common.framework.TransmissionRate;

final class NegatedCheckOperation
    implements portal.publishers.Operation2
{

    private portal.publishers.ValueCell valueSource;
    private LinkTypeBinder binder;

    NegatedCheckOperation(LinkTypeBinder binder, portal.publishers.ValueCell vc)
    {
        this.binder = binder;
        this.valueSource = vc;
    }

    public final Object operate()
    {
        boolean flag = ((TransmissionRate)this.valueSource.getValue()).isApplicable((CircuitType)this.binder.model.circuitTypeCell.getValue());
        return DisplayFlags.box(!flag);
    }

}
