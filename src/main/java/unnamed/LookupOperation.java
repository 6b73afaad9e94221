package unnamed;

import wmt.common.framework.TransmissionRate;

final class LookupOperation
    implements portal.publishers.Operation2
{

    LookupOperation(LinkTypeBinder binder)
    {
        this.binder = binder;
    }

    /**
     * The rate cell must hold a Pair whose first value is a TransmissionRate, or the cast
     * fails.
     */
    public final Object operate()
    {
        return this.binder.model.rateTable.lookup((TransmissionRate)((Pair)this.binder.model.rateCell.getValue())._x, (LinkType2)this.binder.model.linkTypeCell.getValue());
    }

    private LinkTypeBinder binder;
}
