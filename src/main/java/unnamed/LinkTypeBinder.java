package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

/**
 * Builds the cells of a plugin's link type choice over its model: the link type itself, which
 * keeps a rate cell on a rate the link type supports, the payload size of the selected rate and
 * link type, the "not supported" flag of a rate for the circuit type, and the link type map of a
 * value.
 */
public final class LinkTypeBinder
{
    final LinkTypeModel model;

    public LinkTypeBinder(Scope scope, ValueCell rateCell)
    {
        this.model = new LinkTypeModel(scope, rateCell);
    }

    /**
     * The link type; setting one moves the rate cell onto a rate that the link type supports.
     */
    public final ValueCell linkType(ValueCell rate)
    {
        return new PublisherWrapper(new AddressSetOperation(this, model.rateTable, rate));
    }

    /**
     * The payload size of the selected rate on the current link type.
     */
    public final ValueCell payloadSize()
    {
        return new OperationNode(new LookupOperation(this), model.rateTable.getDispatcher(), model.rateCell,
            model.linkTypeCell);
    }

    /**
     * True when the rate that the cell holds is not applicable to the circuit type.
     */
    public final ValueCell unsupported(ValueCell rate)
    {
        return new OperationNode(new NegatedCheckOperation(this, rate), rate, model.circuitTypeCell);
    }

    /**
     * A map from the Ethernet link type to the value of the cell.
     */
    public final ValueCell ethernetMap(ValueCell value)
    {
        return new OperationNode(new MapBuilderOperation(this, value), value);
    }
}
