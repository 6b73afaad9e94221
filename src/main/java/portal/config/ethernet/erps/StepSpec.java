package portal.config.ethernet.erps;

import unnamed.ResultFactory;

/**
 * One step of a selection chain: the operation registered under operationKey is run with the
 * argument. The argument also keys the rows cached for a chain.
 */
final class StepSpec {
    final ResultFactory operationKey;
    final Object argument;
    final Object key;

    StepSpec(ResultFactory operationKey, Object argument) {
        this.operationKey = operationKey;
        this.argument = argument;
        this.key = argument;
    }
}
