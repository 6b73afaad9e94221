package unnamed;

import portal.publishers.Operation;

/**
 * Builds the DPP port bands of a RAC: the free port bands of its two channels (see
 * CountingOperation), limited by the path limit (see ChannelBundleOperation.build), as they are.
 */
final class DppPortsFactory implements OperandFactory {

    public final Operation create(Scope scope) {
        // Every call builds a new operation for the given scope.
        return new BandwidthLimitOperator(new CountingOperation(scope.first()), new CountingOperation(scope.second()), PublisherUtil.buildAuxPortCount(scope), false);
    }
}
