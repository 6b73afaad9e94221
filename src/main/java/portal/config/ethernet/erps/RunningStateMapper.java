package portal.config.ethernet.erps;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;

import syviza.definition.TestState;

/**
 * Reads a test state as a running flag: true while the test is in progress. Setting the flag
 * starts the test (in progress) or ends it (complete).
 */
final class RunningStateMapper implements Operation {

    private final ValueCell testState;

    RunningStateMapper(EthernetOamPanel owner, ValueCell testState) {
        this.testState = testState;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { testState };
    }

    public final Object operate() {
        return DisplayFlags.box(TestState.IN_PROGRESS.equals(testState.getValue()));
    }

    public final void inverse(Object value) {
        testState.setValue(((Boolean) value).booleanValue() ? TestState.IN_PROGRESS : TestState.COMPLETE);
    }
}
