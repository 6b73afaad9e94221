package unnamed;

import portal.publishers.ValueCell;

/**
 * The cells a plugin's link type is chosen from: the link type, the selected rate (a Pair whose
 * first value is the TransmissionRate), the terminal's circuit type, and the capability table of
 * the rates each link type supports.
 */
final class LinkTypeModel
{
    /** The link type of the plugin (a LinkType2). */
    final ValueCell linkTypeCell;

    /** The selected rate, a Pair with the TransmissionRate first. */
    final ValueCell rateCell;

    /** The circuit type of the terminal (a CircuitType). */
    final ValueCell circuitTypeCell;

    /** The rates and payload sizes each link type supports. */
    final ObjectOperations rateTable;

    LinkTypeModel(Scope scope, ValueCell rateCell)
    {
        this.linkTypeCell = RouteOperation.getFlagPublisher(scope);
        this.rateCell = rateCell;
        this.circuitTypeCell = PublisherUtil.buildSharedBase(scope);
        this.rateTable = ObjectOperations.forScope(scope);
    }
}
