package unnamed;

import portal.publishers.Operation;

/**
 * Builds the maximum DPP port bands of a RAC: the free port bands of its two channels (see
 * CountingOperation), each reduced by the path limit, with the ETHERNET_TDM size adjusted for the
 * maximum (see BandwidthLimitOperator).
 */
final class IcOperationFactory implements OperandFactory {

    public final Operation create(Scope scope) {
        // Every call builds a new operation for the given scope.
        return new BandwidthLimitOperator(new CountingOperation(scope.first()), new CountingOperation(scope.second()), PublisherUtil.buildAuxPortCount(scope), true);
    }
}
